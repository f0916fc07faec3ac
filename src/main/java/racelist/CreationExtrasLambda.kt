/*
 * Returns a lambda that resolves the lazy value only when called, treats it as a
 * ViewModelStoreOwner, and yields its default creation extras, or empty extras if it has none.
 */
package racelist

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

fun creationExtras(viewModelLazy: Lazy<*>): () -> Any {
    return {
        val activity = viewModelLazy.value as ViewModelStoreOwner
        if (activity is HasDefaultViewModelProviderFactory) activity.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
