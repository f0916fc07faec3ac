/*
 * Supplies a ViewModelProvider.Factory on demand by passing the fragment and a descriptive label
 * to StringUtils.requireActivityFactory.
 */
package webview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import util.StringUtils

class ActivityFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return StringUtils.requireActivityFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }
}
