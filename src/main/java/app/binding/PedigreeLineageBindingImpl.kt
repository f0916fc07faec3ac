/*
 * Binds one pedigree response and a shared view model onto a pre-inflated layout of 39 mapped
 * views, three of which are included layouts with their own bindings. Setters record what changed
 * as bits in `dirtyFlags` and ask for a rebind; `executeBindings` later takes and clears those
 * bits and refreshes only the views that depend on them. Pedigree data drives the text, rating,
 * list and header views, while the view model's `isPremium` flag, together with the pedigree's
 * evaluation, picks which of two containers is visible. The included bindings are kept in step for
 * lifecycle owner, invalidation, pending checks and execution.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.resources2.ViewIds
import jp.co.welrefen.base.entity.PedigreeResponseItem
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel
import viewmodel.PedigreeVariable
import kotlinx.coroutines.internal.f_2

/**
 * The private constructor takes the slot array filled by `mapBindings`; the superclass receives
 * some slots, and the rest are cast and kept in `init`, so each slot index must match the layout's
 * tags and the tables in the companion object.
 */
class PedigreeLineageBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) :
    PedigreeLineageBinding(bindingComponent, root, os[30] as ConstraintBinding
        , os[34] as TextView, os[17] as RatingBar, os[27] as RecyclerView, os[29] as RecyclerView
        , os[16] as TextView, os[25] as TextView, os[18] as TextView, os[1] as TextView, os[2] as TextView
        , os[4] as TextView, os[5] as TextView, os[3] as TextView, os[6] as TextView, os[7] as TextView
        , os[8] as TextView, os[9] as TextView, os[11] as TextView, os[12] as TextView, os[10] as TextView
        , os[13] as TextView, os[14] as TextView, os[33] as View) {

    /**
     * Asks the data binding library to walk the root view and fill an array of 39 slots, using
     * `INCLUDES` for included layouts and `VIEW_ID_MAP` for views found by id.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, INCLUDES, VIEW_ID_MAP))

    /**
     * Starts with every bit set, so the first `executeBindings` treats all inputs as changed.
     */
    private var dirtyFlags: Long = -1

    val sireHeader: EmptyContentBinding
    val damHeader: EmptyContentBinding
    val sireContainer: ConstraintLayout
    val lnDistance: TextView
    val lnSpeed: TextView
    val lnPower: TextView
    val lnCourse: TextView
    val tvAnalysisBlur: TextView
    val damContainer: ConstraintLayout
    val lnSire: TextView
    val lnDam: TextView

    /**
     * Stores the item, sets bit 0x2 under the lock, reports property id 56 and schedules a rebind;
     * the same id selects this setter in `setVariable`.
     */
    override fun setPedigree(pedigree: PedigreeResponseItem?) {
        this.pedigree = pedigree
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(56)
        super.requestRebind()
    }

    /**
     * Same pattern as `setPedigree`, with bit 0x4 and property id 65.
     */
    override fun setViewModel(viewModel: GalnoVelShareViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(65)
        super.requestRebind()
    }

    /**
     * The flags are read and cleared together under the lock, so a setter that runs while binding
     * is in progress sets new bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val pedigree = this.pedigree
        val viewModel = this.viewModel

        // 0x10: full rebind, 0x2: pedigree changed, 0x4: view model changed
        val dirtyFlagsNotZeroFieldPedigree = (dirtyFlags and 0x12L) != 0L
        // 0x12 is a full rebind or a pedigree change; 0x16 adds a view-model change, which only
        // the visibility step below depends on.
        val dirtyFlagsNotZeroPedigreeOrViewModel = (dirtyFlags and 0x16L) != 0L

        var viewModelIsShared = false
        // `isPremium` is read only when a relevant bit is set; with a null view model it stays
        // false.
        if (dirtyFlagsNotZeroPedigreeOrViewModel) {
            if (viewModel != null) {
                viewModelIsShared = viewModel.isPremium
            }
        }

        if (dirtyFlagsNotZeroFieldPedigree) {
            // Brother and uncle each feed three targets: a header root, a text view and a list
            // view.
            val pedigreeBrother = pedigree?.brother
            val pedigreeUncle = pedigree?.uncle

            // Every lookup below is null-safe, so a missing pedigree, analysis or tree node passes
            // null on to the view helpers.
            val analysis = pedigree?.analysis
            val analysisDistance = analysis?.distance
            val analysisSpeed = analysis?.speed
            val analysisPower = analysis?.power
            val analysisCourse = analysis?.course
            val analysisAuthor = analysis?.author
            val analysisComment = analysis?.comment
            val analysisEvaluation = analysis?.evaluation

            val pedigreeTree = pedigree?.pedigree
            val pedigreeDamDamName = pedigreeTree?.motherMother?.horseName
            val pedigreeDamDamDamName = pedigreeTree?.motherMotherMother?.horseName
            val pedigreeDamDamDamSireName = pedigreeTree?.mother?.horseName
            val pedigreeDamDamSireName = pedigreeTree?.motherMotherFather?.horseName
            val pedigreeDamSireName = pedigreeTree?.motherFather?.horseName
            val pedigreeDamSireDamName = pedigreeTree?.motherFatherMother?.horseName
            val pedigreeDamSireSireName = pedigreeTree?.motherFatherFather?.horseName
            val pedigreeSireName = pedigreeTree?.father?.horseName
            val pedigreeSireDamName = pedigreeTree?.fatherMother?.horseName
            val pedigreeSireDamDamName = pedigreeTree?.fatherMotherMother?.horseName
            val pedigreeSireDamSireName = pedigreeTree?.fatherMotherFather?.horseName
            val pedigreeSireSireName = pedigreeTree?.fatherFather?.horseName
            val pedigreeSireSireDamName = pedigreeTree?.fatherFatherMother?.horseName
            val pedigreeSireSireSireName = pedigreeTree?.fatherFatherFather?.horseName

            f_2.N(this.sireHeader.root, pedigreeBrother)
            f_2.N(this.damHeader.root, pedigreeUncle)
            f_2.c0(this.lnDistance, analysisDistance)
            f_2.c0(this.lnSpeed, analysisSpeed)
            f_2.c0(this.lnPower, analysisPower)
            f_2.c0(this.lnCourse, analysisCourse)
            f_2.r0(this.tvAnalysisBlur, analysisAuthor)
            f_2.N(this.lnSire, pedigreeBrother)
            f_2.N(this.lnDam, pedigreeUncle)

            // An empty or missing evaluation clears the rating
            val ratingBar: RatingBar = this.lnEvaluation
            if (analysisEvaluation == null || analysisEvaluation.length == 0) {
                ratingBar.rating = 0.0f
            } else {
                // `toFloat` throws `NumberFormatException` for a non-numeric evaluation; "3.5"
                // becomes 3.5f. The rating is set only when it differs from the current value.
                val rating = analysisEvaluation.toFloat()
                if (ratingBar.rating != rating) {
                    ratingBar.rating = rating
                }
            }

            f_2.N(this.rvSireBrother, pedigreeBrother)
            f_2.N(this.rvDamUncle, pedigreeUncle)
            TextViewBindingAdapter.setText(this.tvAnalysisNote, analysisComment)

            // Shortened preview of the comment, only for comments longer than 20 characters
            val analysisSizeView: TextView = this.tvAnalysisSize
            // A 25-character comment becomes its first 20 UTF-16 units plus "...", 23 in all.
            // Comments of 20 or fewer characters, and a missing comment, clear the view.
            if (analysisComment != null && analysisComment.length > 20) {
                analysisSizeView.text = analysisComment.substring(0, 20) + "..."
            } else {
                analysisSizeView.text = null
            }

            TextViewBindingAdapter.setText(this.tvEvaluation, analysisEvaluation)
            f_2.s0(this.tvPedigreeDamDam, pedigreeDamDamName)
            f_2.s0(this.tvPedigreeDamDamDam, pedigreeDamDamDamName)
            f_2.s0(this.tvPedigreeDamDamDamSire, pedigreeDamDamDamSireName)
            f_2.s0(this.tvPedigreeDamDamSire, pedigreeDamDamSireName)
            f_2.s0(this.tvPedigreeDamSire, pedigreeDamSireName)
            f_2.s0(this.tvPedigreeDamSireDam, pedigreeDamSireDamName)
            f_2.s0(this.tvPedigreeDamSireSire, pedigreeDamSireSireName)
            f_2.s0(this.tvPedigreeSire, pedigreeSireName)
            f_2.s0(this.tvPedigreeSireDam, pedigreeSireDamName)
            f_2.s0(this.tvPedigreeSireDamDam, pedigreeSireDamDamName)
            f_2.s0(this.tvPedigreeSireDamSire, pedigreeSireDamSireName)
            f_2.s0(this.tvPedigreeSireSire, pedigreeSireSireName)
            f_2.s0(this.tvPedigreeSireSireDam, pedigreeSireSireDamName)
            f_2.s0(this.tvPedigreeSireSireSire, pedigreeSireSireSireName)
        }
        // With a null evaluation both containers are hidden; otherwise `sireContainer` shows when
        // `isPremium` is true and `damContainer` when it is false, so at most one is visible.
        if (dirtyFlagsNotZeroPedigreeOrViewModel) {
            // Only one of the two containers is shown, depending on whether the content is shared
            val sireContainerView: View = this.sireContainer
            sireContainerView.visibility =
                if (pedigree?.analysis?.evaluation != null && viewModelIsShared) View.VISIBLE else View.GONE
            val damContainerView: View = this.damContainer
            damContainerView.visibility =
                if (pedigree?.analysis?.evaluation != null && !viewModelIsShared) View.VISIBLE else View.GONE
        }
        // The included bindings are executed on every pass, whatever bits were set, so their own
        // pending changes are applied after this layout's views.
        ViewDataBinding.executeBindingsOn(lnPedigree)
        ViewDataBinding.executeBindingsOn(sireHeader)
        ViewDataBinding.executeBindingsOn(damHeader)
    }

    /**
     * Reports pending work if this binding has any dirty bits or any included binding does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (lnPedigree.hasPendingBindings()) {
            return true
        }
        if (sireHeader.hasPendingBindings()) {
            return true
        }
        if (damHeader.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns 0x10 rather than OR-ing it, but 0x10 is in both masks, so the next pass refreshes
     * every view of this layout anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        lnPedigree.invalidateAll()
        sireHeader.invalidateAll()
        damHeader.invalidateAll()
        super.requestRebind()
    }

    /**
     * Only local field 0, the observed `lnPedigree` binding, is handled; other ids report no
     * change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeLnPedigree(`object` as ConstraintBinding?, fieldId)
        }
        return false
    }

    /**
     * Field id 0 sets bit 0x1 and returns true, which lets the library request a rebind; 0x1 is in
     * neither mask, so only the included bindings have work to do on that pass.
     */
    private fun onChangeLnPedigree(lnPedigree: ConstraintBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Passes the owner to each included binding so their live data follows the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        lnPedigree.setLifecycleOwner(lifecycleOwner)
        sireHeader.setLifecycleOwner(lifecycleOwner)
        damHeader.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Returns true for ids 56, 65 and 75; for 75 the value is only cast, which throws on a wrong
     * type, and is neither stored nor followed by a rebind.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (56 == variableId) {
            setPedigree(variable as PedigreeResponseItem?)
        } else if (65 == variableId) {
            setViewModel(variable as GalnoVelShareViewModel?)
        } else if (75 == variableId) {
            variable as PedigreeVariable?
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        private val INCLUDES: ViewDataBinding.IncludedLayouts
        private val VIEW_ID_MAP: SparseIntArray

        init {
            // Slot 0, the root, holds two includes of the same header layout at slots 31 and 32;
            // slot 24 holds one include at slot 30, which is passed to the superclass.
            INCLUDES = ViewDataBinding.IncludedLayouts(39)
            INCLUDES.setIncludes(0
                , arrayOf("rv_header_lineage_brother", "rv_header_lineage_brother")
                , intArrayOf(31, 32)
                , intArrayOf(LayoutIds.rv_header_lineage_brother, LayoutIds.rv_header_lineage_brother))
            INCLUDES.setIncludes(24
                , arrayOf("item_dialog_user_free_lineage_id6")
                , intArrayOf(30)
                , intArrayOf(LayoutIds.item_dialog_user_free_lineage_id6))
            // Views without binding tags are found by id and placed in slots 33 to 38.
            VIEW_ID_MAP = SparseIntArray()
            VIEW_ID_MAP.put(ViewIds.view2, 33)
            VIEW_ID_MAP.put(ViewIds.btn_database_pedigree, 34)
            VIEW_ID_MAP.put(ViewIds.tv_analysis, 35)
            VIEW_ID_MAP.put(ViewIds.tv_evaluation, 36)
            VIEW_ID_MAP.put(ViewIds.ln_distance, 37)
            VIEW_ID_MAP.put(ViewIds.tv_analysis_blur, 38)
        }
    }

    /**
     * Registers each included binding with this one and clears the binding tags on bound views;
     * `setRootTag` then links the root view to this binding, and `invalidateAll` schedules the
     * first full pass.
     */
    init {
        setContainedBinding(this.lnPedigree)
        (os[0] as LinearLayout).tag = null
        this.sireHeader = os[31] as EmptyContentBinding
        setContainedBinding(this.sireHeader)
        this.damHeader = os[32] as EmptyContentBinding
        setContainedBinding(this.damHeader)
        this.sireContainer = os[15] as ConstraintLayout
        this.sireContainer.tag = null
        this.lnDistance = os[19] as TextView
        this.lnDistance.tag = null
        this.lnSpeed = os[20] as TextView
        this.lnSpeed.tag = null
        this.lnPower = os[21] as TextView
        this.lnPower.tag = null
        this.lnCourse = os[22] as TextView
        this.lnCourse.tag = null
        this.tvAnalysisBlur = os[23] as TextView
        this.tvAnalysisBlur.tag = null
        this.damContainer = os[24] as ConstraintLayout
        this.damContainer.tag = null
        this.lnSire = os[26] as TextView
        this.lnSire.tag = null
        this.lnDam = os[28] as TextView
        this.lnDam.tag = null
        this.lnEvaluation.tag = null
        this.rvSireBrother.tag = null
        this.rvDamUncle.tag = null
        this.tvAnalysisNote.tag = null
        this.tvAnalysisSize.tag = null
        this.tvEvaluation.tag = null
        this.tvPedigreeDamDam.tag = null
        this.tvPedigreeDamDamDam.tag = null
        this.tvPedigreeDamDamDamSire.tag = null
        this.tvPedigreeDamDamSire.tag = null
        this.tvPedigreeDamSire.tag = null
        this.tvPedigreeDamSireDam.tag = null
        this.tvPedigreeDamSireSire.tag = null
        this.tvPedigreeSire.tag = null
        this.tvPedigreeSireDam.tag = null
        this.tvPedigreeSireDamDam.tag = null
        this.tvPedigreeSireDamSire.tag = null
        this.tvPedigreeSireSire.tag = null
        this.tvPedigreeSireSireDam.tag = null
        this.tvPedigreeSireSireSire.tag = null
        setRootTag(root)
        invalidateAll()
    }
}
