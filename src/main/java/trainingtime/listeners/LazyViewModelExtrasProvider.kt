/*
 * Supplies CreationExtras for a ViewModel whose owner is resolved lazily, so the owner is created
 * only when extras are first needed.
 */
package trainingtime.listeners

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyViewModelExtrasProvider(
    private val lazy: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = lazy.value
        // Owners without a default factory contribute no extras, so CreationExtras.Empty is
        // returned rather than null.
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
