/*
 * Binds a section row to its views: each setter stores a variable, sets a dirty bit and requests a
 * rebind, and executeBindings later reads and clears the bits under the same lock, then updates
 * only the views whose inputs changed. Bit 0x20 is set by invalidateAll and forces the click
 * listener, arrow image and label to be written. A click on the row goes through mCallback, which
 * is created in init with this binding as its callback.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.databinding.adapters.TextViewBindingAdapter
import app.analysis.BettingItem
import app.dataanalysis.DataAnalysisClickListener
import app.dataanalysis.OnClickListenerCallback
import app.resources2.DrawableIds
import app.resources2.ViewIds
import jp.co.welrefen.base.entity.SectionDataAnalysis
import kotlinx.coroutines.internal.f_2

/**
 * The binding class for Betting items
 */
class BettingItemBindingImpl private constructor(
    bindingComponent: DataBindingComponent?, root: View,
    bindings: Array<Any?>
) : SectionAnalysisBinding(
    bindingComponent, root, bindings[1] as RelativeLayout?,
    bindings[5] as ImageView?, bindings[3] as ImageView?, bindings[6] as LinearLayout?,
    bindings[2] as TextView?, bindings[4] as View?
), OnClickListenerCallback {

    /**
     * Bit set of pending changes: 0x1 highlighted, 0x2 sectionStyle, 0x4 expanded, 0x8
     * sectionData, 0x10 title and 0x20 full refresh. It starts with every bit set and becomes 0x20
     * when init calls invalidateAll.
     */
    var mDirtyFlags = -0x1L

    /**
     * The click listener.
     */
    val mCallback: DataAnalysisClickListener

    /**
     * Maps view ids that have no binding expression to their slots in the bindings array, so
     * mapBindings places view, imgDropDown and ll_body at indexes 4, 5 and 6.
     */
    companion object {
        @JvmField
        val sViewIds = SparseIntArray()

        init {
            sViewIds.put(ViewIds.view, 4)
            sViewIds.put(ViewIds.imgDropDown, 5)
            sViewIds.put(ViewIds.ll_body, 6)
        }
    }

    /**
     * Clears the tags that mapBindings used on the bound views before registering this binding on
     * the root. mCallback is assigned before invalidateAll so that the refresh it requests has a
     * listener to attach to rootLayout.
     */
    init {
        rootLayout.setTag(null)
        arrowView.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        labelView.setTag(null)
        setRootTag(root)
        mCallback = DataAnalysisClickListener(this)
        invalidateAll()
    }

    /**
     * mapBindings walks the view tree into an array of 7 slots, indexes 0 to 6, which the private
     * constructor casts into the superclass views.
     */
    constructor(view: View, dataBindingComponent: DataBindingComponent?) : this(
        dataBindingComponent,
        view,
        ViewDataBindingAccess.mapBindings(dataBindingComponent, view, 7, null, sViewIds)
    )

    /**
     * Stores the value and marks bit 0x2; none of the masks tested in executeBindings (0x2D, 0x20,
     * 0x30) includes that bit.
     */
    override fun setSectionStyle(sectionStyle: BettingItem?) {
        this.sectionStyle = sectionStyle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock that
     * executeBindings also takes, notify observers with its variable id (21 here), then request a
     * rebind.
     */
    override fun setHighlighted(highlighted: Boolean?) {
        this.isHighlighted = highlighted
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    /**
     * True while any bit is set, including right after construction.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(71)
        super.requestRebind()
    }

    override fun setExpanded(expanded: Boolean?) {
        this.isExpanded = expanded
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    override fun setSectionData(sectionData: SectionDataAnalysis?) {
        this.sectionData = sectionData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(64)
        super.requestRebind()
    }

    /**
     * The flags are copied and zeroed in one locked step, so a setter that runs during the view
     * updates sets a fresh bit for the next pass.
     */
    public override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        // localize variables for thread safety
        // expanded
        val expanded = isExpanded
        // highlighted
        val highlighted = isHighlighted
        // sectionData
        val analysisItem = sectionData
        // sectionData.evaluetion
        var evaluetion: String? = null
        // title
        val title = this.title
        // highlighted, expanded or sectionData changed
        val expandedNotNull = 0L != mDirtyFlags and 0x2DL
        // title changed
        val highlightedNotNull = 0L != mDirtyFlags and 0x30L
        // highlighted != null ? highlighted.booleanValue() : false
        var highlighted1 = false
        // expanded != null ? expanded.booleanValue() : false
        var sectionDataJyuniNotNull = false

        // Mask 0x2D covers highlighted, expanded, sectionData and full refresh. Null Booleans
        // unbox to false, and a null sectionData leaves evaluetion null.
        if (expandedNotNull) {
            highlighted1 = ViewDataBinding.safeUnbox(highlighted)
            sectionDataJyuniNotNull = ViewDataBinding.safeUnbox(expanded)
            if (analysisItem != null) {
                evaluetion = analysisItem.evaluetion
            }
        }


        // The listener is attached only when the full-refresh bit is set.
        if (mDirtyFlags and 0x20L != 0L) {
            rootLayout.setOnClickListener(mCallback)
        }


        // A collapsed, non-highlighted row with a non-blank evaluetion shows blur2; otherwise the
        // image follows evaluetion. Example: with expanded null, highlighted false and evaluetion
        // "○", the row shows blur2; with expanded true, the same row gets ic_betting_circle.
        if (expandedNotNull) {
            if (!sectionDataJyuniNotNull && !(evaluetion == null || evaluetion.isBlank()) && !highlighted1) {
                arrowView.setImageDrawable(
                    ContextCompat.getDrawable(
                        arrowView.getContext(),
                        DrawableIds.blur2
                    )
                )
            } else {
                // A null, blank or unlisted evaluetion leaves the previous image in place.
                if (evaluetion != null) {
                    when (evaluetion) {
                        "◎" -> f_2.O(arrowView, DrawableIds.ic_betting_double_circles)
                        "○" -> f_2.O(arrowView, DrawableIds.ic_betting_circle)
                        "△" -> f_2.O(arrowView, DrawableIds.ic_betting_triangle_outline)
                        "▲" -> f_2.O(arrowView, DrawableIds.ic_betting_triangle_filled)
                    }
                }
            }
        }

        // Mask 0x30 means the title bit or a full refresh.
        if (highlightedNotNull) {
            TextViewBindingAdapter.setText(labelView, title)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field changes never schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Routes generic variable ids to the typed setters. An unknown id returns false and changes
     * nothing, while a value of the wrong type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            21 -> {
                setHighlighted(variable as Boolean?)
            }
            2 -> {
                setSectionStyle(variable as BettingItem?)
            }
            30 -> {
                setExpanded(variable as Boolean?)
            }
            64 -> {
                setSectionData(variable as SectionDataAnalysis?)
            }
            71 -> {
                setTitle(variable as String?)
            }
            else -> {
                return false
            }
        }
        return true
    }


}
