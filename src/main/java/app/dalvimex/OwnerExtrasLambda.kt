/*
 * Returns the lazy owner's default creation extras, or CreationExtras.Empty when the owner does
 * not implement HasDefaultViewModelProviderFactory, so callers always get a non-null value.
 */
package app.dalvimex

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasLambda(
    val lazyViewModel: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Resolves the owner now.
        val owner = lazyViewModel.value
        val hasDefaultViewModelProviderFactory =
            owner as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
