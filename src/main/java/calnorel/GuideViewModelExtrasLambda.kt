/*
 * Supplies the CreationExtras for a lazily obtained ViewModelStoreOwner: the owner's default
 * creation extras if it offers them, otherwise CreationExtras.Empty.
 */
package calnorel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class GuideViewModelExtrasLambda(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // The Lazy is read here, so the owner is resolved on the first invocation rather than at
        // construction.
        val owner: ViewModelStoreOwner = viewModelLazy.value
        val hasExtraCreationSupport = owner as? HasDefaultViewModelProviderFactory
        val extras = if (hasExtraCreationSupport != null) {
            hasExtraCreationSupport.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        return extras
    }
}
