/*
 * Returns the default creation extras of the lazily resolved ViewModelStoreOwner when it has a
 * default factory, and CreationExtras.Empty otherwise. Reading value resolves the Lazy.
 */
package app.home.top

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtras(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.let {
            return it.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
