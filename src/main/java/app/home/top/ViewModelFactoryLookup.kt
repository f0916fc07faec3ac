/*
 * Resolves the lazy owner and returns its default ViewModel factory if it has one, otherwise the
 * fragment's, which gives the same result as ViewModelFactoryFallback.
 */
package app.home.top

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLookup(private val fragment: Fragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
        (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory?.let {
            return it
        }
        return fragment.defaultViewModelProviderFactory
    }
}
