/*
 * Chooses a store source by kind: the listed kinds yield the fragment itself, and any other kind
 * yields the store from StringUtils.requireActivityViewModelStore.
 */
package app.evtefen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import util.StringUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * ViewModel を取得するためのプロデューサー。
 * kind に応じて activity の ViewModelStore か Fragment 自身を返す。
 */
class ViewModelStoreProducer(
    val fragment: Fragment,
    val kind: Int
) : Lambda<Any>(0), Function0<Any> {

    fun viewModelStore(): ViewModelStore {
        return StringUtils.requireActivityViewModelStore(fragment, "requireActivity().viewModelStore")
    }

    override fun invoke(): Any {
        return when (kind) {
            // For example, kind 3 returns the fragment, while kind 5 falls through to
            // viewModelStore().
            3, 4, 7, 8, 9, 10, 12, 13, 14, 16, 18, 20, 22, 23, 27 -> fragment
            else -> viewModelStore()
        }
    }
}
