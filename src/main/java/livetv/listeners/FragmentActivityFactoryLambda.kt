/*
 * Supplies the host activity's default ViewModel factory; requireActivity throws
 * IllegalStateException when the fragment has no activity.
 */
package livetv.listeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentActivityFactoryLambda(
    val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
