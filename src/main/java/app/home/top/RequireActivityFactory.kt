/*
 * Returns the host activity's default ViewModel factory; requireActivity throws when the fragment
 * is not attached to an activity.
 */
package app.home.top

import androidx.fragment.app.Fragment

class RequireActivityFactory(private val fragment: Fragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
