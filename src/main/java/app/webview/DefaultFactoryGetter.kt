/*
 * Returns the host activity's default ViewModel factory; requireActivity throws if the fragment
 * isn't attached.
 */
package app.webview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
