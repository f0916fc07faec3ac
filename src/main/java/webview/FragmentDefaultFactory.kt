/*
 * Supplies a ViewModelProvider.Factory on demand. It returns the lazily resolved owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory, and otherwise returns the
 * fragment's own default factory.
 */
package webview

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentDefaultFactory(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = viewModelLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        } else {
            // Owners that do not implement HasDefaultViewModelProviderFactory fall back to the
            // fragment's factory.
            fragment.defaultViewModelProviderFactory
        }
    }
}
