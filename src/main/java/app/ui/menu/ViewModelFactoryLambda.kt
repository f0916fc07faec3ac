/*
 * Picks a ViewModel factory. It uses the lazily resolved owner's default factory when the owner
 * offers one, and otherwise falls back to the fragment's own default factory, so a plain store
 * owner still gets a factory.
 */
package app.ui.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        val owner = viewModelLazy.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
