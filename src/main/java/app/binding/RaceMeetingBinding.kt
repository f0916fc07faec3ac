/*
 * Binds one Cymevo to a meeting header: a day label, an icon and text chosen by tenkoCd and tenko,
 * and two optional text lines built from shibaBaba, shibaCourse and dirtBaba. Slots 0 to 5 are
 * tagged views kept as fields here, slots 6 to 9 are found by id, and three of those go to
 * CymevoBinding. setCymevo marks dirty bit 1 under the lock and requests a rebind. executeBindings
 * clears the bits and writes every view when bit 1 or 2 was set, and a null Cymevo hides the whole
 * block.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import util.StringUtils
import jp.co.welrefen.base.entity.Cymevo
import kotlinx.coroutines.internal.f_2

/**
 * The superclass receives slot 6 (ln_info), slot 9 (rcv_race) and slot 7 (tv_race_info), in that
 * order.
 */
class RaceMeetingBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : CymevoBinding(bindingComponent, root, bindings[6] as LinearLayout, bindings[9] as RecyclerView, bindings[7] as TextView) {
    var mDirtyFlags: Long = -1
    val llCymevo: LinearLayout
    val tvCymevoDay: TextView
    val tvTenko: TextView
    val imgTenko: ImageView
    val tvShibaBaba: TextView
    val tvDirtBaba: TextView

    /**
     * Each tagged view is cast from its slot and has its binding tag cleared, before setRootTag
     * and invalidateAll schedule the first full pass.
     */
    init {
        llCymevo = bindings[0] as LinearLayout
        llCymevo.tag = null
        tvCymevoDay = bindings[1] as TextView
        tvCymevoDay.tag = null
        tvTenko = bindings[2] as TextView
        tvTenko.tag = null
        imgTenko = bindings[3] as ImageView
        imgTenko.tag = null
        tvShibaBaba = bindings[4] as TextView
        tvShibaBaba.tag = null
        tvDirtBaba = bindings[5] as TextView
        tvDirtBaba.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBindingAccess.mapBindings(component, view, 10, null, sViewsWithIds))

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(ViewIds.ln_info, 6)
            sViewsWithIds.put(ViewIds.tv_race_info, 7)
            sViewsWithIds.put(ViewIds.img_add, 8)
            sViewsWithIds.put(ViewIds.rcv_race, 9)
        }
    }

    override fun setCymevo(cymevo: Cymevo?) {
        this.cymevo = cymevo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(43)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var shibaBaba: String? = null
        var tenko: String? = null
        var cymevoDay: String? = null
        var dirtBaba: String? = null
        var tenkoCd: String? = null
        var shibaCourse: String? = null
        var visibility = 0
        var dirtyFlags: Long
        // Reading and zeroing the flags under the lock means a setCymevo call made during this
        // pass leaves bit 1 set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val cymevo = this.cymevo
        if (dirtyFlags and 3L != 0L) {
            var nichiji: String? = null
            var kaiji: String? = null
            // All seven fields stay null for a null cymevo, so every text except the day label is
            // null, and the block is hidden anyway.
            if (cymevo != null) {
                shibaBaba = cymevo.shibaBaba
                tenko = cymevo.tenko
                nichiji = cymevo.nichiji
                dirtBaba = cymevo.dirtBaba
                tenkoCd = cymevo.tenkoCd
                kaiji = cymevo.kaiji
                shibaCourse = cymevo.shibaCourse
            }
            val hasCymevo = cymevo != null
            dirtyFlags = dirtyFlags or (if (hasCymevo) 8L else 4L)
            // A null cymevo hides the whole block with 8, GONE.
            visibility = if (hasCymevo) 0 else 8
            // Kotlin's nullable plus turns a null kaiji into "null回", so this string is still
            // built when cymevo is null. The block is GONE in that case.
            cymevoDay = StringUtils.concat(StringUtils.concat(kaiji + "回", nichiji), "日目")
        }
        if (dirtyFlags and 3L != 0L) {
            llCymevo.visibility = visibility
            TextViewBindingAdapter.setText(tvCymevoDay, cymevoDay)
            TextViewBindingAdapter.setText(tvTenko, tenko)
            // Weather icon by weather code; unknown codes hide the icon
            if (tenkoCd != null) {
                // Visibility is set to visible first, so a known code shows the icon even after an
                // earlier pass made it 4, INVISIBLE; codes 3 and 4 share a drawable, as do 5 and
                // 6.
                imgTenko.visibility = 0
                when (tenkoCd) {
                    "1" -> f_2.O(imgTenko, DrawableIds.ic_sun)
                    "2" -> f_2.O(imgTenko, DrawableIds.ic_cloud)
                    "3" -> f_2.O(imgTenko, DrawableIds.ic_rain)
                    "4" -> f_2.O(imgTenko, DrawableIds.ic_rain)
                    "5" -> f_2.O(imgTenko, DrawableIds.ic_snow)
                    "6" -> f_2.O(imgTenko, DrawableIds.ic_snow)
                    else -> imgTenko.visibility = 4
                }
            } else {
                // INVISIBLE (4) keeps the icon's space in the layout, where GONE would drop it.
                imgTenko.visibility = 4
            }
            if (shibaBaba == null || shibaBaba.isBlank()) {
                tvShibaBaba.visibility = 8
            } else {
                tvShibaBaba.visibility = 0
                // A blank course gives an empty string; otherwise StringUtils.concat3 gets "(",
                // the course and ")". The format receives the course as its first argument and
                // shibaBaba as its second.
                val course = if (shibaCourse == null || shibaCourse.isBlank()) "" else StringUtils.concat3("(", shibaCourse, ")")
                tvShibaBaba.text = tvShibaBaba.context.getString(StringIds.text_shibaBaba_format, course, shibaBaba)
            }
            // The dirtBaba line follows the same rule: blank or null hides it with 8, GONE, and
            // otherwise it fills a one-argument format.
            if (dirtBaba == null || dirtBaba.isBlank()) {
                tvDirtBaba.visibility = 8
            } else {
                tvDirtBaba.visibility = 0
                tvDirtBaba.text = tvDirtBaba.context.getString(StringIds.text_dirtBaba_format, dirtBaba)
            }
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

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Returns false for every field change; rebinds are requested by setCymevo and invalidateAll.
     */
    public override fun onFieldChange(i: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 43 is accepted: its value is cast to Cymevo? and passed to setCymevo, and any other
     * id returns false.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        var handled = true
        if (43 == i) {
            setCymevo(obj as Cymevo?)
        } else {
            handled = false
        }
        return handled
    }
}
