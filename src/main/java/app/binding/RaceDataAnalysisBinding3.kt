/*
 * Binds a DataRaceItem and a GalnoVelShareViewModel to a data analysis section. The section holds
 * six DataAnalysisCollapseView panels, an evaluation text, a horse image, an included title layout
 * and placeholder views. The setters OR bit 2 for the item or bit 4 for the view model,
 * onFieldChange ORs bit 1 when the title include changes, and invalidateAll sets bit 8.
 * executeBindings takes and clears the flags and works out whether the view model is premium and
 * whether the item is a first start. It then checks mask 14 before binding the panels, the text
 * and the locked views, and mask 10 before binding the placeholders. The title include is
 * invalidated, given the lifecycle owner and executed together with this binding.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.lifecycle.LifecycleOwner
import app.resources2.ColorIds
import app.resources2.LayoutIds
import app.resources2.ViewIds
import jp.co.welrefen.base.entity.DataRaceItem
import jp.co.welrefen.base.entity.SectionDataAnalysis
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.collapseview.DataAnalysisCollapseView
import galnovel.ui.GalnoVelBindingAdapters

class RaceDataAnalysisBinding3 private constructor(
    dataBinding: DataBindingComponent?,
    rootView: View,
    objectList: Array<Any?>,
) : GalnoVelBindingBase(
    dataBinding, rootView,
    objectList[3] as DataAnalysisCollapseView,  // speedAnalysisView
    objectList[7] as DataAnalysisCollapseView,  // trackAnalysisView
    objectList[6] as DataAnalysisCollapseView,  // pedigreeAnalysisView
    objectList[2] as ImageView,  // horseImage
    objectList[12] as ContainerBinding2,
    objectList[4] as DataAnalysisCollapseView,  // summaryAnalysisView
    objectList[8] as DataAnalysisCollapseView,  // trainerAnalysisView
    objectList[1] as TextView,  // titleText
    objectList[5] as DataAnalysisCollapseView,  // courseAnalysisView
    objectList[14] as View,     // view1
    objectList[9] as View       // dividerBottom
) {

    /**
     * The -1 start is replaced by 8 through the invalidateAll call in init.
     */
    var dirtyFlags: Long = -1L

    val placeholderView: TextView
    val placeholderGroup: Group

    init {
        this.trackAnalysisView.tag = null
        this.speedAnalysisView.tag = null
        this.pedigreeAnalysisView.tag = null
        this.horseImage.tag = null
        // setContainedBinding makes this binding the include's container, so rebind requests from
        // the include go through this binding.
        this.setContainedBinding(this.titleInclude)
        (objectList[0] as ConstraintLayout).tag = null
        this.placeholderView = objectList[10] as TextView
        this.placeholderView.tag = null
        this.placeholderGroup = objectList[11] as Group
        this.placeholderGroup.tag = null
        this.trainerAnalysisView.tag = null
        this.courseAnalysisView.tag = null
        this.titleText.tag = null
        this.summaryAnalysisView.tag = null
        this.dividerBottom.tag = null
        this.setRootTag(rootView)
        invalidateAll()
    }

    /**
     * Maps fifteen slots, 0 to 14. includedLayouts supplies the title include in slot 12, and
     * viewIds supplies slots 13 and 14.
     */
    constructor(rootView: View, dataBinding: DataBindingComponent?) : this(
        dataBinding,
        rootView,
        ViewDataBindingAccess.mapBindings(dataBinding, rootView, 15, includedLayouts, viewIds)
    ) {
    }

    /**
     * Bit 2 is in both mask 14 and mask 10, so an item change refreshes the panels and the
     * placeholders.
     */
    override fun setDataRaceItem(dataRaceItem: DataRaceItem?) {
        this.dataRaceItem = dataRaceItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    /**
     * Bit 4 is only in mask 14, so a view model change leaves the placeholders as they are.
     */
    override fun setShareViewModel(shareViewModel: GalnoVelShareViewModel?) {
        this.shareViewModel = shareViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(65)
        super.requestRebind()
    }

    /**
     * Pending work in the title include also counts, so this binding and its include report as one
     * unit.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Bit 8 is in both masks, and the include is invalidated too, so both rebind fully.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        titleInclude.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        titleInclude.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Local field 0 is the observed title include. Returning true tells data binding that the
     * change was handled and a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        return onChangeTitleInclude(obj as ContainerBinding2?, fieldId)
    }

    /**
     * Only fieldId 0 marks bit 1. That bit is in neither mask, so such a change reaches only the
     * final executeBindingsOn call.
     */
    private fun onChangeTitleInclude(titleInclude: ContainerBinding2?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Id 5 goes to setDataRaceItem and id 65 goes to setShareViewModel. Any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (5 == variableId) {
            setDataRaceItem(variable as DataRaceItem?)
        }
        else if (65 == variableId) {
            setShareViewModel(variable as GalnoVelShareViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var flag: Long
        synchronized(this) {
            flag = dirtyFlags
            dirtyFlags = 0
        }
        val dataRaceItem = dataRaceItem
        val shareViewModel = shareViewModel

        var dataRaceItemCl: String? = null
        var dataRaceItemSrridTg: SectionDataAnalysis? = null
        var dataRaceItemUmaPtTg: SectionDataAnalysis? = null
        var dataRaceItemPogmTg: SectionDataAnalysis? = null
        var dataRaceItemSummaryAnalysis: SectionDataAnalysis? = null
        var dataRaceItemUmaArTg: SectionDataAnalysis? = null
        var dataRaceItemUmaKkTg: SectionDataAnalysis? = null
        var isViewModelUnlocked = false
        var isPogmIdOne = false
        // These zero defaults equal View.VISIBLE, but each is applied only under a mask that also
        // assigns it.
        var placeholderVisibility = 0
        var placeholderGroupVisibility = 0
        var lockedViewsVisibility = 0

        if ((flag and 14L) != 0L) {
            if (dataRaceItem != null) {
                dataRaceItemSrridTg = dataRaceItem.kyori
                dataRaceItemPogmTg = dataRaceItem.pedigreeData
                dataRaceItemCl = dataRaceItem.totalEvaluation
                dataRaceItemUmaKkTg = dataRaceItem.course
                dataRaceItemUmaPtTg = dataRaceItem.waku
                dataRaceItemSummaryAnalysis = dataRaceItem.other
                dataRaceItemUmaArTg = dataRaceItem.rotation
            }
            // A null view model counts as not premium. For example, a missing view model gives
            // false and sets bit 16.
            isViewModelUnlocked = shareViewModel?.isPremium ?: false
            // Bit 32 marks premium and bit 16 marks not premium. Only bit 16 is read later, to
            // re-check isFirst.
            flag = if (isViewModelUnlocked) {
                flag or 32
            } else {
                flag or 16
            }
            if ((flag and 10L) != 0L) {
                // A null item counts as not a first start, so placeholderView is hidden and
                // placeholderGroup is shown.
                isPogmIdOne = dataRaceItem != null && dataRaceItem.isFirst == "1"
                flag = flag or if (isPogmIdOne) 128L else 64L
                // isFirst "1" (a first start) shows placeholderView and hides placeholderGroup, and any other value
                // does the reverse.
                placeholderVisibility = if (isPogmIdOne) View.VISIBLE else View.GONE
                flag = flag or if (!isPogmIdOne) 2048L else 1024L
                placeholderGroupVisibility = if (!isPogmIdOne) View.VISIBLE else View.GONE
            }
        }

        // Also read when only the view model changed and it is not unlocked
        if ((flag and 16L) != 0L) {
            // When only the view model changed, the block above skipped this read. Without it,
            // isPogmIdOne would stay false and the locked views would show for an isFirst "1" item.
            if (dataRaceItem != null) {
                isPogmIdOne = dataRaceItem.isFirst == "1"
            }
            if ((flag and 10L) != 0L) {
                flag = flag or if (isPogmIdOne) 128L else 64L
            }
        }

        if ((flag and 14L) != 0L) {
            // The image, title include and bottom divider are hidden when unlocked or when isFirst
            // is "1". For example, locked with isFirst "0" keeps them visible.
            val hideLockedViews = isViewModelUnlocked || isPogmIdOne
            flag = flag or if (hideLockedViews) 512L else 256L
            lockedViewsVisibility = if (!hideLockedViews) View.VISIBLE else View.GONE
        }

        if ((flag and 14L) != 0L) {
            // Each panel gets its section and the premium flag. kyori goes to speedAnalysisView,
            // waku to trackAnalysisView, pedigreeData to pedigreeAnalysisView, other to
            // summaryAnalysisView, rotation to trainerAnalysisView and course to
            // courseAnalysisView.
            GalnoVelBindingAdapters.bindDataAnalysis(speedAnalysisView, dataRaceItemSrridTg, isViewModelUnlocked)
            GalnoVelBindingAdapters.bindDataAnalysis(trackAnalysisView, dataRaceItemUmaPtTg, isViewModelUnlocked)
            GalnoVelBindingAdapters.bindDataAnalysis(pedigreeAnalysisView, dataRaceItemPogmTg, isViewModelUnlocked)
            horseImage.visibility = lockedViewsVisibility
            titleInclude.root.visibility = lockedViewsVisibility
            GalnoVelBindingAdapters.bindDataAnalysis(summaryAnalysisView, dataRaceItemSummaryAnalysis, isViewModelUnlocked)
            GalnoVelBindingAdapters.bindDataAnalysis(trainerAnalysisView, dataRaceItemUmaArTg, isViewModelUnlocked)
            // Only a premium view model shows totalEvaluation. "A" is FireBrick, "B" is
            // EgyptianBlue and "C" is Charcoal, and any other value, null included, ends with
            // empty text. For example, "D" is set and then cleared at once.
            if (isViewModelUnlocked) {
                titleText.setText(dataRaceItemCl)
                when (dataRaceItemCl) {
                    "A" -> titleText.setTextColor(
                        ContextCompat.getColor(titleText.context, ColorIds.colorFireBrick)
                    )
                    "B" -> titleText.setTextColor(
                        ContextCompat.getColor(titleText.context, ColorIds.colorEgyptianBlue)
                    )
                    "C" -> titleText.setTextColor(
                        ContextCompat.getColor(titleText.context, ColorIds.colorCharcoal)
                    )
                    else -> titleText.text = ""
                }
            } else {
                titleText.text = ""
            }
            GalnoVelBindingAdapters.bindDataAnalysis(courseAnalysisView, dataRaceItemUmaKkTg, isViewModelUnlocked)
            dividerBottom.visibility = lockedViewsVisibility
        }
        // The placeholders depend only on the item, so they keep their state when only the view
        // model changes.
        if ((flag and 10L) != 0L) {
            placeholderView.visibility = placeholderVisibility
            placeholderGroup.visibility = placeholderGroupVisibility
        }
        // Runs outside every mask check, so each pass also flushes the include's own pending
        // bindings.
        ViewDataBinding.executeBindingsOn(titleInclude)
    }

    companion object {

        val viewIds = SparseIntArray()

        init {
            // Slot 14 becomes view1 in the base class constructor.
            viewIds.put(ViewIds.textView4, 13)
            viewIds.put(ViewIds.view, 14)
        }

        val includedLayouts = ViewDataBindingAccess.Includes(15)

        init {
            // The item_dialog_user_free layout included under root index 0 is stored in slot 12,
            // which the constructor casts to ContainerBinding2.
            includedLayouts.setIncludes(
                0,
                arrayOf("item_dialog_user_free"),
                intArrayOf(12),
                intArrayOf(LayoutIds.item_dialog_user_free)
            )
        }
    }
}
