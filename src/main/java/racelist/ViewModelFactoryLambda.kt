/*
 * Returns a lambda that uses the lazy owner's default ViewModel factory when it provides one, and
 * otherwise falls back to the fragment's own default factory.
 */
package racelist

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun factoryProducer(fragment: Fragment, viewModelLazy: Lazy<*>): () -> Any {
    return {
        val activity = viewModelLazy.value as ViewModelStoreOwner
        var factory: ViewModelProvider.Factory? = (if (activity is HasDefaultViewModelProviderFactory) activity.defaultViewModelProviderFactory else null)
        factory = factory ?: fragment.defaultViewModelProviderFactory
        // The fragment fallback always supplies a factory, so this assertion does not throw.
        factory!!
    }
}
