/*
 * Binds a CymevoList entry to a list row. The name view gets cymevoDate, and the detail view gets
 * youbi joined with "(" and ")" through StringUtils, colored by youbiCd. setVariable and
 * setCymevoList store the entry, OR its dirty bit and request a rebind. executeBindings later
 * takes and clears the flags under the lock and writes the views. The setters and the binding pass
 * share dirtyFlags, so every access to it holds the binding's monitor.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ColorIds
import app.resources2.ViewIds
import jp.co.welrefen.base.entity.CymevoList
import kotlinx.coroutines.internal.f_2
import util.StringUtils

class CymevoListItemBinding private constructor(
    dataBinding: DataBindingComponent?,
    view: View,
    objects: Array<Any?>,
) : CymevoListBindingBase(dataBinding, view, objects[3] as RecyclerView) {

    /**
     * Starts with every bit set. Bit 1 is cymevoList and bit 2 is invalidateAll, and mask 3 covers
     * both.
     */
    var dirtyFlags: Long = -1L

    val nameView: TextView
    val detailView: TextView

    /**
     * Clears the tag of each mapped view and registers the root, then queues the first full bind
     * through invalidateAll; the view fields must be assigned before that call.
     */
    init {
        (objects[0] as LinearLayout).tag = null
        this.nameView = objects[1] as TextView
        this.nameView.tag = null
        this.detailView = objects[2] as TextView
        this.detailView.tag = null
        this.setRootTag(view)
        invalidateAll()
    }

    /**
     * Maps the layout into four slots. Slot 0 is the root LinearLayout, slots 1 and 2 are the text
     * views, and slot 3 is the RecyclerView placed there through includedViewIds.
     */
    constructor(view: View, dataBinding: DataBindingComponent?) : this(
        dataBinding,
        view,
        ViewDataBindingAccess.mapBindings(
            dataBinding, view, 4, null, includedViewIds
        )
    ) {
    }

    override fun hasPendingBindings() = synchronized(this) { dirtyFlags != 0L }

    /**
     * Assigns rather than ORs, so a pending bit 1 is dropped; executeBindings tests both bits with
     * the same mask, so nothing is lost.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2
        }
        this.requestRebind()
    }

    override fun onFieldChange(variableId: Int, variable: Any?, type: Int) = false

    /**
     * Only id 43 is handled, and any other id returns false. A non-null value of another type
     * fails the cast with ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (43 == variableId) {
            this.setCymevoList(variable as CymevoList?)
            true
        } else {
            false
        }
    }

    override fun setCymevoList(cymevoList: CymevoList?) {
        this.cymevoList = cymevoList

        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }

        this.notifyPropertyChanged(43)
        super.requestRebind()
    }

    /**
     * If neither bit is set the pass writes nothing. A null entry still runs the block and rebinds
     * the views with null values and the gray color.
     */
    override fun executeBindings() {
        val flag: Long
        val colorCode: String?
        val name: String?
        val ec: String? // May be null
        val objkaisaiList: CymevoList?
        synchronized(this) {
            flag = this.dirtyFlags
            this.dirtyFlags = 0
        }

        objkaisaiList = this.cymevoList

        if ((flag and 3) != 0L) {
            // youbiCd picks the detail color below: "0" gives PersianRed, "6" gives Cerulean, and
            // any other code, null included, gives DimGray.
            if (objkaisaiList != null) {
                colorCode = objkaisaiList.youbiCd
                name = objkaisaiList.cymevoDate
                ec = objkaisaiList.youbi
            } else {
                colorCode = null
                name = null
                ec = null
            }
            // Conditional color block.
            when (colorCode) {
                "0" -> this.detailView.setTextColor(ContextCompat.getColor(detailView.context, ColorIds.colorPersianRed))
                "6" -> this.detailView.setTextColor(ContextCompat.getColor(detailView.context, ColorIds.colorCerulean))
                else -> this.detailView.setTextColor(ContextCompat.getColor(detailView.context, ColorIds.colorDimGray))
            }

            f_2.w0(this.nameView, name)
            TextViewBindingAdapter.setText(
                this.detailView,
                StringUtils.appendSuffix(StringUtils.concat("(", ec), ")")
            )
        }
    }

    companion object {
        /**
         * Places the view with id held_race_rcv_child in slot 3, which the primary constructor
         * casts to RecyclerView for the base class.
         */
        val includedViewIds = SparseIntArray()

        init {
            includedViewIds.put(ViewIds.held_race_rcv_child, 3)
        }
    }

}
