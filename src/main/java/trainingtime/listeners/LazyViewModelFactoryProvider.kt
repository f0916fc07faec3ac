/*
 * Picks the ViewModel factory for a lazily resolved owner, forcing the Lazy when invoked.
 */
package trainingtime.listeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<@JvmSuppressWildcards ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazy.value
        // An owner with a default factory supplies it; otherwise the elvis falls back to the
        // fragment's factory, so a plain ViewModelStoreOwner uses the fragment's.
        val factoryPromise = when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
            else -> null
        } ?: fragment.defaultViewModelProviderFactory
        return factoryPromise
    }
}
