/*
 * Returns the default CreationExtras of the lazily resolved owner, or CreationExtras.Empty when it
 * does not implement HasDefaultViewModelProviderFactory, so the ViewModel is then created without
 * extras.
 */
package app.ui.lambdas

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyOwnerExtrasLambda(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        val provider = owner as? HasDefaultViewModelProviderFactory
        return provider?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
