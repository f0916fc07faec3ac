/*
 * Supplies ViewModel creation extras from a lazily resolved owner: its defaults when it has a
 * default factory, and CreationExtras.Empty otherwise.
 */
package app.viewmodel2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory){
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
