/*
 * Supplies the hosting activity's default ViewModelProvider.Factory on demand; requireActivity
 * throws IllegalStateException while the fragment is detached.
 */
package app.obdemex.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentFactoryLambda2(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    @Override
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
