package app.lorrelor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

// Uses the owner's creation extras when it provides them, otherwise empty extras.
class LazyOwnerExtrasProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras = ownerLazy.value.let {
        // Owners that are not HasDefaultViewModelProviderFactory yield CreationExtras.Empty, so
        // the ViewModel gets no extras from them.
        if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
