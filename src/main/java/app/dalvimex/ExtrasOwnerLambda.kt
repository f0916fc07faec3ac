/*
 * Supplies the creation extras for a ViewModel from a lazily resolved owner. An owner that lacks a
 * default factory yields empty extras instead of failing.
 */
package app.dalvimex

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasOwnerLambda(
    val lazyViewModel: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading value creates the owner the first time.
        val owner = lazyViewModel.value
        val hasDefaultViewModelProviderFactory =
            owner as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
