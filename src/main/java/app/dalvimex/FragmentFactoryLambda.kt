/*
 * Chooses a ViewModel factory: the lazy owner's own default factory when it offers one, otherwise
 * the fragment's. Reading the owner forces the lazy to initialize.
 */
package app.dalvimex

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentFactoryLambda(
    val fragment: Fragment,
    val lazyViewModel: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazyViewModel.value
        // An owner lacking the interface casts to null.
        val hasDefaultViewModelProviderFactory =
            owner as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
