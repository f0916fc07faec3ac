/*
 * Resolves a ViewModelProvider.Factory on demand. The owner Lazy is read only inside invoke, so
 * the owner is created no earlier than the first factory request.
 */
package app.lorrelor

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

// Prefers the owner's default factory and falls back to the fragment's own.
class FragmentOwnerFactoryFunction(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        val provider = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }
        // The provider is null only for an owner lacking HasDefaultViewModelProviderFactory, such
        // as a bare ViewModelStoreOwner, which then gets the fragment's factory.
        return provider ?: fragment.defaultViewModelProviderFactory
    }
}
