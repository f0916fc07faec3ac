/*
 * Yields the lazy owner's default creation extras when it has a default factory and falls back to
 * CreationExtras.Empty, just as ViewModelCreationExtras does.
 */
package app.home.top

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLookup(private val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return (viewModelLazy.value as?  HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
