/*
 * Gives the creation extras for a lazily resolved owner: its default extras when it has a default
 * factory, otherwise CreationExtras.Empty.
 */
package app.galnovel.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

fun ownerCreationExtras(lazyOwner: Lazy<ViewModelStoreOwner>): CreationExtras {
    // Reading value resolves the lazy owner if that has not happened yet.
    val savedStateRegistryOwner = lazyOwner.value
    val defaultViewModelCreationExtras: CreationExtras
    if (savedStateRegistryOwner is HasDefaultViewModelProviderFactory) {
        defaultViewModelCreationExtras = savedStateRegistryOwner.defaultViewModelCreationExtras
    } else {
        defaultViewModelCreationExtras = CreationExtras.Empty
    }
    return defaultViewModelCreationExtras
}
