/*
 * Binds an Int tutorial page value to two image views. imageView gets one of four page drawables,
 * and layerView gets one of two layer drawables. setValue and setVariable with id 3 store the
 * value, OR bit 1 and request a rebind, and invalidateAll sets bit 2. executeBindings takes and
 * clears the flags and redraws both images when either bit is set.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.resources2.DrawableIds
import kotlinx.coroutines.internal.f_2

class TutorialItemBinding private constructor(
    dataBinding: DataBindingComponent?,
    view: View,
    objects: Array<Any?>,
) : ItemTutorialBinding(dataBinding, view, objects[2] as ImageView) {

    var dirtyFlags: Long = -1
    val layerView: ImageView

    init {
        this.imageView.tag = null
        (objects[0] as ConstraintLayout).tag = null
        this.layerView = objects[1] as ImageView
        this.layerView.tag = null
        this.setRootTag(view)
        invalidateAll()
    }

    /**
     * Maps three slots. Slot 0 is the root ConstraintLayout, slot 1 is layerView, and slot 2 is
     * the image passed to the base class.
     */
    constructor(view: View, dataBinding: DataBindingComponent?) : this(
        dataBinding,
        view,
        ViewDataBinding.mapBindings(dataBinding, view, 3, null as ViewDataBinding.IncludedLayouts?, null)
    ) {
    }

    override fun hasPendingBindings() = synchronized(this) { dirtyFlags != 0L }

    /**
     * Replaces the -1 start with 2 when called from init.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        this.requestRebind()
    }

    override fun onFieldChange(variableId: Int, variable: Any?, type: Int): Boolean {
        return false
    }

    /**
     * Only id 3 is handled, and other ids return false. A non-null non-Int value fails the cast
     * with ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (3 == variableId) {
            this.setValue(variable as Int?)
            true
        } else {
            false
        }
    }

    override fun setValue(value: Int?) {
        this.value = value
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }

        this.notifyPropertyChanged(3)
        super.requestRebind()
    }

    override fun executeBindings() {
        val objflag: Long
        synchronized(this) {
            objflag = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val boxedValue = this.value
        var unboxedValue = 0
        val unchanged = (objflag and 3) == 0L
        if (!unchanged) {
            // safeUnbox turns a null value into 0, which selects item_tutorial_one and
            // image_layer21_tutorial.
            unboxedValue = ViewDataBinding.safeUnbox(boxedValue)
        }

        if ((objflag and 3) != 0L) {
            f_2.O(
                this.imageView,
                when {
                    // The page drawable is offset by one: 1 gives item_tutorial_two, 2 gives three
                    // and 3 gives four. Any other value, 0 and 4 included, gives
                    // item_tutorial_one.
                    unboxedValue != 1 -> {
                        when {
                            unboxedValue != 2 -> {
                                when {
                                    unboxedValue != 3 -> {
                                        DrawableIds.item_tutorial_one
                                    }
                                    else -> DrawableIds.item_tutorial_four
                                }
                            }
                            else -> DrawableIds.item_tutorial_three
                        }
                    }
                    else -> DrawableIds.item_tutorial_two
                }
            )
            f_2.O(
                this.layerView,
                when {
                    // Values below 2, 0 and negatives included, use layer21, and 2 or more use
                    // layer22. For example, value 3 gives item_tutorial_four with
                    // image_layer22_tutorial.
                    unboxedValue < 2 -> {
                        DrawableIds.image_layer21_tutorial
                    }
                    else -> DrawableIds.image_layer22_tutorial
                }
            )
        }
    }
}
