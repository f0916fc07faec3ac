/*
 * When invoked, resolves the lazy owner and returns its default creation extras, or
 * CreationExtras.Empty when the owner offers no default factory.
 */
package app.obdemex.support

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class LazyCreationExtrasLambda(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val ownerProducer = viewModelLazy.value
        return if (ownerProducer is HasDefaultViewModelProviderFactory) {
            ownerProducer.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
