/*
 * Supplies creation extras from the lazily resolved owner, falling back to CreationExtras.Empty
 * when the owner has no default factory.
 */
package app.race.odds

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
  private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  override fun invoke() = (ownerLazy.value as? HasDefaultViewModelProviderFactory)
    ?.defaultViewModelCreationExtras
    ?: CreationExtras.Empty
}
