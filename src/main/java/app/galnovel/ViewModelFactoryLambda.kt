/*
 * Returns the ViewModelProvider.Factory for a lazily resolved owner. Reading the Lazy creates the
 * owner, and the cast throws if it is not a ViewModelStoreOwner. The owner's default factory is
 * used when it has one, and otherwise the fragment's own default factory.
 */
package app.galnovel

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(val fragment: Fragment, val viewModelLazy: Lazy<*>) : () -> Any? {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = viewModelLazy.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
