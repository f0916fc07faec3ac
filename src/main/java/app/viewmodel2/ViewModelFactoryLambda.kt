/*
 * Chooses a ViewModel factory from a lazily resolved owner. It uses the owner's default factory
 * when the owner provides one, and the fragment's default factory otherwise. The owner is only
 * resolved when the function is called.
 */
package app.viewmodel2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory){
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
