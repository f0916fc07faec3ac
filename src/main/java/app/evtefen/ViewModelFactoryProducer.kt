/*
 * Picks the ViewModel factory when asked: the lazy owner's default factory if the owner offers
 * one, else the fragment's own default factory.
 */
package app.evtefen

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * デフォルトの ViewModelプロバイダーを取得する。
 */
class ViewModelFactoryProducer(
    val fragment: Fragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> {
                // The elvis falls back to the fragment's factory if the owner returns null, so a
                // null from the owner is never passed on.
                owner.defaultViewModelProviderFactory
                    ?: fragment.defaultViewModelProviderFactory
            }

            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
