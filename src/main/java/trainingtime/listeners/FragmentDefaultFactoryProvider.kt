/*
 * Supplies the hosting activity's default ViewModel factory, read anew on each call;
 * requireActivity throws if the fragment is detached.
 */
package trainingtime.listeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentDefaultFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
