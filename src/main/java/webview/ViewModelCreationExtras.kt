/*
 * Supplies CreationExtras on demand with the same logic as FragmentCreationExtras. It returns the
 * lazily resolved owner's default creation extras if the owner implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise.
 */
package webview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtras(private val viewModelLazy: Lazy<ViewModelStoreOwner>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The owner is resolved only when this is invoked.
        val owner = viewModelLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        } else {
            CreationExtras.Empty
        }
    }
}
