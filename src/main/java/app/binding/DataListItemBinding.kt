/*
 * Binds a DataList entry and a loading flag to a row of label, value, unit and title views. The
 * loading flag only picks the background of the label, value and unit views, and the DataList
 * supplies all the texts. setLoading ORs bit 1, setDataList ORs bit 2 and invalidateAll sets bit
 * 4. executeBindings takes and clears the flags, then checks mask 5 before writing the backgrounds
 * and mask 6 before writing the texts, so changing one input leaves the other group's views as
 * they are.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import app.resources2.DrawableIds
import app.resources2.StringIds
import util.FragmentUtils
import jp.co.welrefen.base.entity.DataList

class DataListItemBinding private constructor(
    dataBinding: DataBindingComponent?,
    view: View,
    objects: Array<Any?>,
) : DataListBinding(dataBinding, view, objects[1] as TextView) {

    /**
     * The starting -1 is replaced by 4 through the invalidateAll call in init, so the first pass
     * binds both groups.
     */
    var dirtyFlags: Long = -1

    val labelView: TextView
    val valueView: TextView
    val unitView: TextView

    /**
     * Slots 2 to 4 become the label, value and unit views. Slot 1 was handed to the base class as
     * titleView.
     */
    init {
        (objects[0] as LinearLayout).tag = null
        this.labelView = objects[2] as TextView
        this.labelView.tag = null
        this.valueView = objects[3] as TextView
        this.valueView.tag = null
        this.unitView = objects[4] as TextView
        this.unitView.tag = null
        this.titleView.tag = null
        this.setRootTag(view)
        invalidateAll()
    }

    /**
     * Maps five slots with no included layouts and no extra view ids.
     */
    constructor(view: View, dataBinding: DataBindingComponent?) : this(
        dataBinding,
        view,
        ViewDataBindingAccess.mapBindings(dataBinding, view, 5, null, null)
    ) {
    }

    override fun hasPendingBindings() = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }
        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Id 22 goes to setLoading and id 4 goes to setDataList. Any other id returns false and
     * changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            22 -> {
                this.setLoading(variable as Boolean?)
            }
            4 -> {
                this.setDataList(variable as DataList?)
            }
            else -> variableSet = false
        }

        return variableSet
    }

    override fun setLoading(loading: Boolean?) {
        this.loading = loading
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1
        }

        this.notifyPropertyChanged(22)
        super.requestRebind()
    }

    override fun setDataList(dataList: DataList?) {
        this.dataList = dataList
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }

        this.notifyPropertyChanged(4)
        super.requestRebind()
    }

    override fun executeBindings() {
        var flags: Long
        val loading: Boolean?
        val labelText: String?
        val valueText: String?
        val labelLoading: Boolean
        var labelBackground: Drawable?
        var valueBackground: Drawable?
        var unitBackground: Drawable?

        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0
        }

        loading = this.loading

        if (flags and 5L != 0L) {
            // safeUnbox turns a null loading into false, so an unset flag gets the link_water
            // backgrounds.
            labelLoading = ViewDataBinding.safeUnbox(loading)
            if (flags and 5L != 0L) {
                if (labelLoading) {
                    flags = flags or 16 or 64
                    flags = flags or 256
                } else {
                    flags = flags or 8 or 32
                    flags = flags or 128
                }
            }

            // The three views always get the same drawable: background_citrine_white_with_bottom
            // while loading and background_bottom_link_water otherwise. For example, loading true
            // gives all three the citrine background.
            if (labelLoading) {
                labelBackground = AppCompatResources.getDrawable(this.labelView.context, DrawableIds.background_citrine_white_with_bottom)
            } else {
                labelBackground = AppCompatResources.getDrawable(this.labelView.context, DrawableIds.background_bottom_link_water)
            }

            if (labelLoading) {
                valueBackground = AppCompatResources.getDrawable(this.valueView.context, DrawableIds.background_citrine_white_with_bottom)
            } else {
                valueBackground = AppCompatResources.getDrawable(this.valueView.context, DrawableIds.background_bottom_link_water)
            }

            if (labelLoading) {
                unitBackground = AppCompatResources.getDrawable(this.unitView.context, DrawableIds.background_citrine_white_with_bottom)
            } else {
                unitBackground = AppCompatResources.getDrawable(this.unitView.context, DrawableIds.background_bottom_link_water)
            }
        } else {
            // These nulls are never applied, because the block that sets the backgrounds checks
            // the same mask 5.
            unitBackground = null
            valueBackground = null
            labelBackground = unitBackground
        }

        val dataListDataList = dataList
        var labelLl: String? = null
        // The local titleView declared below is a String that shadows the inherited titleView
        // view. The final setText therefore reaches the view through this.
        val labelD: String?
        val labelC: String?
        val titleView: String?

        if ((flags and 6L) != 0L) {
            if (dataListDataList != null) {
                labelLl = dataListDataList.result
                labelD = dataListDataList.fukushoRate
                labelC = dataListDataList.winRate
                titleView = dataListDataList.title
            } else {
                labelD = null
                labelC = null
                titleView = null
            }

            // Result text rules: a null or blank result shows the sign_dash string. A result equal
            // to the no_experience_value string shows title_no_experience, and any other value is
            // shown as is. For example, " " is blank and shows the dash.
            if (labelLl != null) {
                if (labelLl.isBlank()) {
                    labelText = this.labelView.context.getString(StringIds.sign_dash)
                } else if (labelLl == this.labelView.context.getString(StringIds.no_experience_value)) {
                    labelText = this.labelView.context.getString(StringIds.title_no_experience)
                } else {
                    labelText = labelLl
                }
            } else {
                labelText = this.labelView.context.getString(StringIds.sign_dash)
            }

            // valueView receives winRate and unitView receives fukushoRate.
            valueText = labelC
        } else {
            // These defaults are never written, because the text block checks the same mask 6.
            titleView = null
            valueText = null
            labelText = null
            labelD = null
        }

        if (flags and 5L != 0L) {
            ViewBindingAdapter.setBackground(this.labelView, labelBackground)
            ViewBindingAdapter.setBackground(this.valueView, valueBackground)
            ViewBindingAdapter.setBackground(this.unitView, unitBackground)
        }

        // Texts are written only when dataList or invalidateAll is dirty, so a change to loading
        // alone keeps the current texts.
        if ((flags and 6L) != 0L) {
            this.labelView.text = labelText
            FragmentUtils.bindText(this.valueView, valueText)
            FragmentUtils.bindText(this.unitView, labelD)
            TextViewBindingAdapter.setText(this.titleView, titleView)
        }
    }
}
