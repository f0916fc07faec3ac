/*
 * Picks the ViewModelProvider.Factory for a lazily obtained owner. It prefers that owner's default
 * factory and falls back to the fragment's own default factory when the owner does not implement
 * HasDefaultViewModelProviderFactory.
 */
package calnorel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class GuideViewModelFactoryLambda(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = viewModelLazy.value
        val hasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? =
            owner as? HasDefaultViewModelProviderFactory
        val defaultFactory: ViewModelProvider.Factory? =
            hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
        // The interface property is non-null, so the fallback is used only when the cast fails.
        return defaultFactory ?: fragment.defaultViewModelProviderFactory
    }
}
