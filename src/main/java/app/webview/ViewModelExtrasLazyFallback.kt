/*
 * Gives the creation extras for a ViewModel: the lazily resolved owner's defaults if it has any,
 * otherwise CreationExtras.Empty.
 */
package app.webview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLazyFallback(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val storeOwner = ownerLazy.value
        val hasDefault = storeOwner as? HasDefaultViewModelProviderFactory
        return hasDefault?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
