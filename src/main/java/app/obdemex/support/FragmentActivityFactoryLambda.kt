/*
 * Supplies a ViewModel factory on demand by asking the fragment's activity. requireActivity throws
 * if the fragment is detached.
 */
package app.obdemex.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Returns the hosting activity's default ViewModelProvider.Factory.
 */
class FragmentActivityFactoryLambda(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
