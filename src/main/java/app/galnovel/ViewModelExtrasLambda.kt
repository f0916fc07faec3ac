/*
 * Returns the creation extras for a view model. Reading the Lazy resolves the owner, which must be
 * a ViewModelStoreOwner or the cast throws; its default extras are used when it has a default
 * factory, and otherwise CreationExtras.Empty.
 */
package app.galnovel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(val viewModelLazy: Lazy<*>) : () -> Any? {

    override fun invoke(): CreationExtras {
        val owner = viewModelLazy.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
