package app.valremex

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the owner's default factory, falling back to the fragment's own factory. */
fun viewModelFactoryProvider(fragment: Fragment, viewModelLazy: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory = {
                    viewModelLazy.value.run { if (this is HasDefaultViewModelProviderFactory) defaultViewModelProviderFactory else null } ?: fragment.defaultViewModelProviderFactory
                }
