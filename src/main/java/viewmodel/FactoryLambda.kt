/*
 * Chooses a ViewModelProvider.Factory: the lazily resolved owner's default factory if it
 * implements HasDefaultViewModelProviderFactory, else the fragment's default factory.
 */
package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

public class FactoryLambda(
    public val fragment: Fragment,
    public val lazy: Lazy<ViewModelStoreOwner>
) : (() -> ViewModelProvider.Factory) {
    public override fun invoke(): ViewModelProvider.Factory {
      // Resolves the owner on first invoke; later calls reuse it.
      val owner = lazy.value
      return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
          ?:
          fragment.defaultViewModelProviderFactory
    }
}
