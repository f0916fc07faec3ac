/*
 * Chooses a ViewModelProvider.Factory when invoked: the Lazy owner's default factory if it
 * implements HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory. The
 * owner is read only inside invoke.
 */
package app.obdemex.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val lazyViewModel: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    @Override
    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazyViewModel.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner else null
        return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
