/*
 * Binds a training header row: setHeader and setIsSelected store their value, set a dirty bit and
 * request a rebind, and executeBindings reads and clears the bits under the lock and refreshes the
 * views. Bit 0x1 marks a new header, 0x2 a selection change and 0x4, set by invalidateAll, a full
 * refresh. So mask 0x5 means "header changed or everything must be redrawn", and 0x6 means the
 * same for the selection. Header fields fill the text views, and header.jyuni picks the background
 * of the result view.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import util.StringUtils
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import jp.co.welrefen.base.entity.HeaderRaceTraining
import kotlinx.coroutines.internal.f_2

class ResultTrainingBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : HeaderTrainingTimeBinding(
    bindingComponent, root,
    bindings[7] as ImageView?,
    bindings[0] as RelativeLayout?,
    bindings[5] as TextView?,
    bindings[2] as TextView?,
    bindings[1] as TextView?,
    bindings[4] as TextView?,
    bindings[3] as TextView?,
    bindings[6] as TextView?,
    bindings[8] as View?
) {

    /**
     * Pending-change bits: 0x1 header, 0x2 isSelected, 0x4 full refresh. It starts with all bits
     * set and becomes 0x4 when init calls invalidateAll.
     */
    var mDirtyFlags = -0x1L

    /**
     * Only view_top_line has no binding expression; it is mapped to slot 8.
     */
    companion object {
        @JvmField
        val sViewIds = SparseIntArray()

        init {
            sViewIds.put(ViewIds.view_top_line, 8)
        }
    }

    /**
     * Clears the tags mapBindings left on all eight bound views, registers the binding on the
     * root, then schedules the first full bind.
     */
    init {
        selectedIcon.setTag(null)
        rootLayout.setTag(null)
        gradeView.setTag(null)
        jyoView.setTag(null)
        cymevoDateView.setTag(null)
        raceNameView.setTag(null)
        raceNumView.setTag(null)
        resultView.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings fills 9 slots, indexes 0 to 8, matching the casts in the private constructor.
     */
    constructor(view: View, dataBindingComponent: DataBindingComponent?) : this(
        dataBindingComponent,
        view,
        ViewDataBinding.mapBindings(
            dataBindingComponent,
            view,
            9,
            null,
            sViewIds
        )
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Marks bit 0x1 and notifies id 38, the same id that setVariable routes here.
     */
    override fun setHeader(header: HeaderRaceTraining?) {
        this.header = header
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(38)
        super.requestRebind()
    }

    /**
     * Marks bit 0x2 and notifies id 10, the same id that setVariable routes here.
     */
    override fun setIsSelected(isSelected: Boolean?) {
        this.isSelected = isSelected
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(10)
        super.requestRebind()
    }

    /**
     * Flags are copied and cleared in one locked step, so a bit set by a concurrent setter
     * survives for the next pass.
     */
    public override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        // localize variables for thread safety
        // header
        val header = this.header
        // isSelected
        val isSelected = this.isSelected
        // header.raceName
        var headerRaceName: String? = null
        // isSelected ? View.VISIBLE : View.GONE
        var isSelectedViewVISIBLEViewGONE = 0
        // header.cymevoDate
        var headerCymevoDate: String? = null
        // header.result
        var headerZengo: String? = null
        // header.result.isEmpty()
        var headerZengoIsEmpty = false
        // header.gradeCd
        var headerGradeCd: String? = null
        // header.jyo
        var headerJyo: String? = null
        // header.jyoken
        var headerJyoken: String? = null
        // header.jyuni
        var headerJyuni: String? = null
        // header.raceNum
        var headerRaceNum: String? = null
        // StringUtils.addPrefix(header.raceNum, "R")
        var headerRaceNum1: String? = null
        // String.format(resultView.getResources().getString(R.string.text_race_result_training), header.result)
        var stringFormatResultViewGetResourcesGetStringRStringTextRaceResultTrainingHeaderResult: String? =
            null
        // header.raceName.isEmpty()
        var headerRaceNameIsEmpty = false
        // header.raceName.isEmpty() ? View.GONE : View.VISIBLE
        var raceNumVisibility = 0
        // header.result.isEmpty() ? View.GONE : View.VISIBLE
        var resultVisibility = 0
        // header changed
        val headerNotNull = 0L != mDirtyFlags and 0x5L

        // With a null header every field stays null; the emptiness flags then stay false, so the
        // race number and result views become visible.
        if (headerNotNull) {
            if (header != null) {
                headerRaceName = header.raceName
                headerCymevoDate = header.cymevoDate
                headerZengo = header.result
                headerGradeCd = header.gradeCd
                headerJyo = header.jyo
                headerJyoken = header.jyoken
                headerJyuni = header.jyuni
                headerRaceNum = header.raceNum
            }

            // Null counts as not empty, so only an empty string hides a view.
            headerRaceNameIsEmpty = if (headerRaceName != null) headerRaceName.isEmpty() else false

            headerZengoIsEmpty = if (headerZengo != null) headerZengo.isEmpty() else false


            // raceNum goes through StringUtils.addPrefix with "R", and result is inserted into the
            // text_race_result_training format string.
            headerRaceNum1 = StringUtils.addPrefix(headerRaceNum, "R")
            stringFormatResultViewGetResourcesGetStringRStringTextRaceResultTrainingHeaderResult =
                String.format(
                    resultView.getResources().getString(StringIds.text_race_result_training),
                    headerZengo
                )

            // Race number visibility follows header.raceName, not raceNum: raceName "" hides
            // raceNumView even when raceNum is "5".
            raceNumVisibility = if (headerRaceNameIsEmpty) View.GONE else View.VISIBLE
            resultVisibility = if (headerZengoIsEmpty) View.GONE else View.VISIBLE
        }

        // safeUnbox turns null into false, so an unset isSelected hides selectedIcon.
        if (mDirtyFlags and 0x6L != 0L) {
            isSelectedViewVISIBLEViewGONE =
                if (ViewDataBinding.safeUnbox(isSelected)) View.VISIBLE else View.GONE
        }

        // Same mask as above: the icon is updated whenever the selection changed or a full refresh
        // runs.
        if (mDirtyFlags and 0x6L != 0L) {

            selectedIcon.setVisibility(isSelectedViewVISIBLEViewGONE)

        }


        // All header views are written together. gradeView is passed to two f_2 calls, one with
        // gradeCd and one with jyoken, and cymevoDateView to another with cymevoDate.
        if (mDirtyFlags and 0x5L != 0L) {

            f_2.m0(gradeView, headerGradeCd)
            f_2.r0(gradeView, headerJyoken)

            TextViewBindingAdapter.setText(jyoView, headerJyo)

            f_2.y0(cymevoDateView, headerCymevoDate)

            TextViewBindingAdapter.setText(raceNameView, headerRaceName)

            TextViewBindingAdapter.setText(raceNumView, headerRaceNum1)

            raceNumView.setVisibility(raceNumVisibility)

            TextViewBindingAdapter.setText(
                resultView,
                stringFormatResultViewGetResourcesGetStringRStringTextRaceResultTrainingHeaderResult
            )

            resultView.setVisibility(resultVisibility)

            // A jyuni of "1", "2" or "3" picks its own background; any other value, including
            // null, uses the default, so the background is reset on every header change.
            if (headerJyuni != null) {
                when (headerJyuni) {
                    "1" -> resultView.setBackgroundResource(DrawableIds.background_result_training_1)
                    "2" -> resultView.setBackgroundResource(DrawableIds.background_result_training_2)
                    "3" -> resultView.setBackgroundResource(DrawableIds.background_result_training_3)
                    else -> resultView.setBackgroundResource(DrawableIds.background_result_training_default)
                }
            } else {
                resultView.setBackgroundResource(DrawableIds.background_result_training_default)
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so field change callbacks never cause a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Ids 38 and 10 map to the two setters; any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (38 == variableId) {
            setHeader(variable as HeaderRaceTraining?)
            return true
        } else if (10 == variableId) {
            setIsSelected(variable as Boolean?)
            return true
        }
        return false
    }

}
