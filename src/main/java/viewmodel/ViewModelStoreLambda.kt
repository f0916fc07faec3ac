/*
 * Supplies the ViewModelStore of a lazily resolved ViewModelStoreOwner as a function value. invoke
 * dispatches on variant to invokeStore, which reads the owner's viewModelStore. The lazy owner is
 * only resolved when a store is first requested, so building this object does not touch the owner.
 */
package viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

public class ViewModelStoreLambda(
    public val lazy: Lazy<ViewModelStoreOwner>,
    public val variant: Int
) : (() -> ViewModelStore) {
    /**
     * Each branch, the else branch included, calls invokeStore, so variant does not change which
     * store is returned; for example variant 5 and variant 99 both end in invokeStore.
     */
    public override fun invoke(): ViewModelStore = when (variant) {
        28 -> invokeStore()
        27 -> invokeStore()
        26 -> invokeStore()
        25 -> invokeStore()
        24 -> invokeStore()
        23 -> invokeStore()
        22 -> invokeStore()
        21 -> invokeStore()
        20 -> invokeStore()
        19 -> invokeStore()
        18 -> invokeStore()
        17 -> invokeStore()
        16 -> invokeStore()
        15 -> invokeStore()
        14 -> invokeStore()
        13 -> invokeStore()
        12 -> invokeStore()
        11 -> invokeStore()
        10 -> invokeStore()
        9 -> invokeStore()
        8 -> invokeStore()
        7 -> invokeStore()
        6 -> invokeStore()
        5 -> invokeStore()
        4 -> invokeStore()
        3 -> invokeStore()
        2 -> invokeStore()
        1 -> invokeStore()
        0 -> invokeStore()
        else -> invokeStore()
    }

    /**
     * Every branch reads lazy.value.viewModelStore, so the result is the same store for any
     * variant, including values outside 0 to 28 that fall to else.
     */
    public fun invokeStore(): ViewModelStore = when (variant) {
        28 -> {
          // The first read of lazy.value runs the owner initializer; if that initializer throws,
          // the exception propagates out of invoke.
          lazy.value.viewModelStore
        }
        27 -> {
          lazy.value.viewModelStore
        }
        26 -> {
          lazy.value.viewModelStore
        }
        25 -> {
          lazy.value.viewModelStore
        }
        24 -> {
          lazy.value.viewModelStore
        }
        23 -> {
          lazy.value.viewModelStore
        }
        22 -> {
          lazy.value.viewModelStore
        }
        21 -> {
          lazy.value.viewModelStore
        }
        20 -> {
          lazy.value.viewModelStore
        }
        19 -> {
          lazy.value.viewModelStore
        }
        18 -> {
          lazy.value.viewModelStore
        }
        17 -> {
          lazy.value.viewModelStore
        }
        16 -> {
          lazy.value.viewModelStore
        }
        15 -> {
          lazy.value.viewModelStore
        }
        14 -> {
          lazy.value.viewModelStore
        }
        13 -> {
          lazy.value.viewModelStore
        }
        12 -> {
          lazy.value.viewModelStore
        }
        11 -> {
          lazy.value.viewModelStore
        }
        10 -> {
          lazy.value.viewModelStore
        }
        9 -> {
          lazy.value.viewModelStore
        }
        8 -> {
          lazy.value.viewModelStore
        }
        7 -> {
          lazy.value.viewModelStore
        }
        6 -> {
          lazy.value.viewModelStore
        }
        5 -> {
          lazy.value.viewModelStore
        }
        4 -> {
          lazy.value.viewModelStore
        }
        3 -> {
          lazy.value.viewModelStore
        }
        2 -> {
          lazy.value.viewModelStore
        }
        1 -> {
          lazy.value.viewModelStore
        }
        0 -> {
          lazy.value.viewModelStore
        }
        else -> {
          // Unlisted values, such as negative variants, land here and still return the owner's
          // store.
          lazy.value.viewModelStore
        }
      }
}
