/*
 * Supplies CreationExtras on demand. It resolves the owner on each call and returns that owner's
 * default extras when it has a default factory, else CreationExtras.Empty.
 */
package app.evtefen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * ViewModel を生成する時に使う Extras を返す。
 */
class CreationExtrasProducer(
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    /**
     * ViewModelStoreOwner がオーナーとして使う defaultViewModelCreationExtras を返す。
     */
    override fun invoke(): CreationExtras {
        // The lazy owner is read at call time, not when the producer is built.
        val owner = ownerLazy.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> {
                owner.defaultViewModelCreationExtras
            }

            else -> {
                CreationExtras.Empty
            }
        }
    }
}
