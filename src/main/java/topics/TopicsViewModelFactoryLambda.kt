/*
 * Chooses the ViewModel factory for a lazily obtained owner: its default factory when it
 * implements HasDefaultViewModelProviderFactory, and otherwise the given fragment's default
 * factory.
 */
package topics

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class TopicsViewModelFactoryLambda(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the Lazy here forces the owner only at invocation time.
        val owner: ViewModelStoreOwner = viewModelLazy.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
