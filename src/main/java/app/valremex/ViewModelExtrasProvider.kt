package app.valremex

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the creation extras of the lazily resolved owner, or empty extras. */
fun viewModelExtrasProvider(viewModelLazy: Lazy<ViewModelStoreOwner>): () -> CreationExtras =
    { viewModelLazy.value.run { if (this is HasDefaultViewModelProviderFactory) defaultViewModelCreationExtras else CreationExtras.Empty } }
