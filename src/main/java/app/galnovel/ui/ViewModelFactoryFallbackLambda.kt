/*
 * Chooses the factory for a view model held by a lazily resolved owner. It uses the owner's
 * default factory when the owner has one, and otherwise the fragment's own default factory.
 */
package app.galnovel.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun ownerViewModelFactory(fragment: Fragment, lazyOwner: Lazy<ViewModelStoreOwner>): ViewModelProvider.Factory {
    val viewModelProviderFactory: ViewModelProvider.Factory
    // An owner without a default factory yields null here, which selects the fragment's factory.
    val savedStateRegistryOwner = lazyOwner.value as? HasDefaultViewModelProviderFactory
    val ownerFactory: ViewModelProvider.Factory? = savedStateRegistryOwner?.defaultViewModelProviderFactory
    if (ownerFactory != null) {
        viewModelProviderFactory = ownerFactory
    } else {
        viewModelProviderFactory = fragment.defaultViewModelProviderFactory
    }
    return viewModelProviderFactory
}
