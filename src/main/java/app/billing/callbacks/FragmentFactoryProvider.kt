/*
 * Returns the hosting activity's default ViewModel factory; requireActivity throws when the
 * fragment is detached.
 */
package app.billing.callbacks

import androidx.fragment.app.Fragment

class FragmentFactoryProvider(private val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
