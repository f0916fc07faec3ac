/*
 * Gives ViewModel creation extras from a lazily resolved owner: its default extras when it has a
 * default factory, otherwise CreationExtras.Empty.
 */
package livetv.listeners

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasLambda(
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Reading ownerLazy here defers resolving the owner until extras are requested.
        val owner = ownerLazy.value
        return owner.let {
            if (it is HasDefaultViewModelProviderFactory) it else null
        }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
