/*
 * Supplies CreationExtras on demand from a lazily resolved ViewModelStoreOwner. It returns the
 * owner's default creation extras when the owner implements HasDefaultViewModelProviderFactory,
 * and CreationExtras.Empty otherwise.
 */
package webview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtras(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading value resolves the lazy owner on the first call.
        val owner = viewModelLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        } else {
            CreationExtras.Empty
        }
    }
}
