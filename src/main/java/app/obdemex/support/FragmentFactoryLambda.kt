/*
 * Produces a ViewModel factory only when invoked, so the owner behind viewModelLazy is not created
 * until the first factory request.
 */
package app.obdemex.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

/**
 * Returns the owner's default factory, or the fragment's when the owner has none.
 */
class FragmentFactoryLambda(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Per Lazy's contract, the first invoke creates the owner and later calls reuse the same
        // instance.
        val ownerProducer = viewModelLazy.value
        return if (ownerProducer is HasDefaultViewModelProviderFactory) {
            val defaultFactory = ownerProducer.defaultViewModelProviderFactory
            defaultFactory
                ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
