/*
 * Binds one OtherDateItem to a row with a thumbnail, a title and a date text. setOtherDateItem, or
 * setVariable with id 36, stores the item, sets dirty bit 1 under the lock and requests a rebind.
 * executeBindings snapshots and clears the bits, then writes all views when bit 1 or 2 is set. The
 * thumbnail is visible only for a selected item.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import app.resources2.StringIds
import jp.co.welrefen.base.entity.OtherDateItem
import kotlinx.coroutines.internal.f_2

class OtherDateItemBinding2 private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : OtherDateItemBinding(bindingComponent, root, bindings[3] as ImageView, bindings[0] as RelativeLayout, bindings[1] as TextView, bindings[2] as TextView) {
    var mDirtyFlags: Long = -1

    init {
        thumbnail.tag = null
        container.tag = null
        titleView.tag = null
        dateView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * All four slots come from binding tags, so no view id table is passed.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBindingAccess.mapBindings(component, view, 4, null, null))

    override fun setOtherDateItem(otherDateItem: OtherDateItem?) {
        this.otherDateItem = otherDateItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var visibility = 0
        var cymevoDate: String? = null
        var isSelected: Boolean
        var youbiCd: String? = null
        var youbi: String? = null
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val otherDateItem = this.otherDateItem
        if (dirtyFlags and 3L != 0L) {
            if (otherDateItem != null) {
                cymevoDate = otherDateItem.cymevoDate
                isSelected = otherDateItem.isSelected
                youbiCd = otherDateItem.youbiCd
                youbi = otherDateItem.youbi
            } else {
                isSelected = false
            }
            dirtyFlags = dirtyFlags or (if (isSelected) 8L else 4L)
            // Unselected or null items leave visibility at 8, GONE; selected ones keep 0, VISIBLE.
            if (!isSelected) {
                visibility = 8
            }
        }
        if (dirtyFlags and 3L != 0L) {
            thumbnail.visibility = visibility
            f_2.w0(titleView, cymevoDate)
            // A blank or null youbi clears the date; otherwise youbi fills the resource format
            // using the default locale, so a format such as "(%s)" with youbi "A" gives "(A)".
            if (youbi == null || youbi.isBlank()) {
                dateView.text = ""
            } else {
                val format = dateView.context.getString(StringIds.string_youbi_format)
                dateView.text = String.format(format, youbi)
            }
            // Runs after the date text is set and passes youbiCd, which stays null when the item
            // is null.
            f_2.p0(dateView, youbiCd)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Bit 2 alone means no variable changed, but the check on mask 3 in executeBindings still
     * forces a full write.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    public override fun onFieldChange(i: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        var handled = true
        if (36 == i) {
            setOtherDateItem(obj as OtherDateItem?)
        } else {
            handled = false
        }
        return handled
    }
}
