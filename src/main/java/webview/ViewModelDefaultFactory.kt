/*
 * Supplies a ViewModelProvider.Factory on demand and returns the same result as
 * FragmentDefaultFactory. It uses the lazily resolved owner's default factory if the owner
 * implements HasDefaultViewModelProviderFactory, and the fragment's default factory otherwise.
 */
package webview

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelDefaultFactory(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = viewModelLazy.value
        var factoryPromise: ViewModelProvider.Factory?
        if (owner is HasDefaultViewModelProviderFactory) {
            factoryPromise = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            // If the owner's factory comes back null, the fragment's factory replaces it, so a
            // non-null factory is returned.
            if (factoryPromise == null) {
                factoryPromise = fragment.defaultViewModelProviderFactory
            }
        } else {
            factoryPromise = fragment.defaultViewModelProviderFactory
        }
        return factoryPromise
    }
}
