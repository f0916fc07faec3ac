/*
 * Returns the hosting activity's default ViewModel factory; requireActivity throws if the fragment
 * has no activity yet.
 */
package app.ui.lambdas

import androidx.fragment.app.Fragment

class FragmentDefaultFactoryLambda(
    private val fragment: Fragment
) : () -> Any? {
    override fun invoke(): Any? {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
