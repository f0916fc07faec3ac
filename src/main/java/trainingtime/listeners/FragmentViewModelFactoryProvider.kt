/*
 * Returns the activity's default ViewModel factory for activity-scoped models; invoke only while
 * the fragment is attached, since requireActivity throws otherwise.
 */
package trainingtime.listeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
