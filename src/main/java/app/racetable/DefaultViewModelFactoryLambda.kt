/*
 * Returns the hosting activity's default ViewModel factory on each call; requireActivity throws if
 * the fragment has no activity.
 */
package app.racetable

import androidx.fragment.app.Fragment

class DefaultViewModelFactoryLambda(
    private val fragment: Fragment
) : () -> Any? {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
