/*
 * Supplies the view model factory for a lazily resolved store owner. It returns the owner's
 * default factory when the owner has one, and the fragment's own default factory otherwise.
 */
package homefeed.helpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on the first invoke.
        val storeOwner = viewModelLazy.value
        val factory =
            (if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory)
        return factory
    }
}
