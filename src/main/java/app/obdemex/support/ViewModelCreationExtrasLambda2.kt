/*
 * Builds CreationExtras on demand: the Lazy owner's default creation extras when it implements
 * HasDefaultViewModelProviderFactory, else CreationExtras.Empty.
 */
package app.obdemex.support

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelCreationExtrasLambda2(
    private val lazyViewModel: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    @Override
    override fun invoke(): CreationExtras {
        val owner = lazyViewModel.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) owner else null
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
