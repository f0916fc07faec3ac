/*
 * Supplies CreationExtras from a lazily resolved store owner: its default extras when it has them,
 * otherwise CreationExtras.Empty.
 */
package viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

public class CreationExtrasLambda(
    public val lazy: Lazy<ViewModelStoreOwner>
) : (() -> CreationExtras) {
    public override fun invoke(): CreationExtras {
      // The owner is resolved here on first call, not when this object is built.
      val owner = lazy.value
      return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
          ?: CreationExtras.Empty
    }
}
