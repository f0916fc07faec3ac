/*
 * Binds a horse-detail screen's views to six bound values (a GalnoVel horse, a horse name,
 * GalnoVelArguments, a RaceResultResponseItem, a frame number and a GalnoVelPageViewModel) with
 * Android data binding. Each setter stores its value, ORs one bit into dirtyFlags under a lock and
 * requests a rebind. onFieldChange sets bits 0x1–0x20 when one of six observed view-model fields
 * changes. executeBindings then takes and clears the flags, computes text, colours, drawables and
 * visibilities only for the groups whose masks match, and writes them to the views. invalidateAll
 * sets bit 0x4000, and every mask in executeBindings contains that bit, so after it a single pass
 * refreshes all views.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.ImageViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.base.entity.GalnoVelArguments
import jp.co.welrefen.base.entity.RaceResultResponseItem
import jp.co.welrefen.base.ui.widget.webview.DrawNestedScrollView
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageViewModel
import app.resources2.ColorIds
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.model.enums.MarkValue
import app.model.enums.RaceTab
import app.race.odds.GalnoVelViews
import galnovel.ui.GalnoVelBindingAdapters
import app.model.enums.WakubanLookup
import util.StringUtils
import util.FragmentUtils
import kotlinx.coroutines.internal.f_2

/**
 * GalnoVel 画面の DataBinding 実装。
 */
class GalnoVelModeBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : GalnoVelBinding(
    bindingComponent, root, bindings[55] as FrameLayout,
    bindings[15] as TextView, bindings[27] as TextView, bindings[28] as TextView,
    bindings[17] as TextView, bindings[18] as TextView, bindings[16] as TextView,
    bindings[54] as LinearLayout, bindings[25] as TextView, bindings[26] as TextView,
    bindings[22] as TextView, bindings[20] as TextView, bindings[24] as TextView,
    bindings[19] as TextView, bindings[2] as ImageView, bindings[41] as LinearLayout,
    bindings[0] as CoordinatorLayout, bindings[52] as FlexboxLayout,
    bindings[3] as FrameLayout, bindings[4] as ImageView, bindings[5] as ImageView,
    bindings[43] as ImageView, bindings[44] as ImageView, bindings[45] as ImageView,
    bindings[46] as ImageView, bindings[47] as ImageView, bindings[48] as ImageView,
    bindings[49] as ImageView, bindings[50] as ImageView, bindings[7] as LinearLayout,
    bindings[40] as LinearLayout, bindings[21] as LinearLayout,
    bindings[38] as DrawNestedScrollView, bindings[36] as FrameLayout,
    bindings[53] as RecyclerView, bindings[39] as RelativeLayout,
    bindings[13] as TextView, bindings[1] as TextView,
    bindings[6] as TextView, bindings[35] as View, bindings[34] as View
) {
    /**
     * Pending-change bits. Bits 0x1–0x20 come from onFieldChange. Bits 0x80, 0x100, 0x200, 0x400,
     * 0x1000 and 0x2000 come from the horseName, arguments, resultItem, viewModel, frameNumber and
     * horse setters. Bit 0x4000 comes from invalidateAll. Setters and onFieldChange change it only
     * inside synchronized(this).
     */
    @JvmField
    var dirtyFlags = -1L

    /**
     * Cleared alongside dirtyFlags by invalidateAll and executeBindings. hasPendingBindings also
     * counts a nonzero value here as pending work.
     */
    @JvmField
    var _dirtyFlags = -1L

    /**
     * The views from here down are cast from the mapped array inside init rather than passed to
     * the parent constructor. Each one has its tag cleared right after it is assigned.
     */
    @JvmField
    val tvWeightFugo: TextView

    @JvmField
    val tvPopular: TextView

    @JvmField
    val tvOdds: TextView

    @JvmField
    val tvFutan: TextView

    @JvmField
    val tvTrainerSyozoku: TextView

    @JvmField
    val layoutRaceRecord: LinearLayout

    @JvmField
    val tvRaceCount: TextView

    @JvmField
    val tvWinCount: TextView

    @JvmField
    val tvRecord: TextView

    @JvmField
    val tvNoResult: TextView

    @JvmField
    val footerView: View

    @JvmField
    val tvSexAge: TextView

    @JvmField
    val tvWeight: TextView

    /**
     * Clears the tag of every bound view after mapping, then tags the root so the binding can be
     * looked up from it. The final invalidateAll makes the first executeBindings write every view.
     */
    init {
        tabInformation.setTag(null)
        tvBmsName.setTag(null)
        tvBreederName.setTag(null)
        tabBulletinBoard.setTag(null)
        tabDataAnalysis.setTag(null)
        tabLineage.setTag(null)
        tvMareName.setTag(null)
        tvOwnerName.setTag(null)
        tvSireName.setTag(null)
        tabStableReport.setTag(null)
        tvTrainerName.setTag(null)
        tabTrainingTime.setTag(null)
        imvFavourite.setTag(null)
        rootLayout.setTag(null)
        oddsLayout.setTag(null)
        imvMark.setTag(null)
        imvCheck.setTag(null)
        markOptionsLayout.setTag(null)
        informationLine.setTag(null)
        tvWeightFugo = bindings[10] as TextView
        tvWeightFugo.setTag(null)
        tvPopular = bindings[11] as TextView
        tvPopular.setTag(null)
        tvOdds = bindings[12] as TextView
        tvOdds.setTag(null)
        tvFutan = bindings[14] as TextView
        tvFutan.setTag(null)
        tvTrainerSyozoku = bindings[23] as TextView
        tvTrainerSyozoku.setTag(null)
        layoutRaceRecord = bindings[29] as LinearLayout
        layoutRaceRecord.setTag(null)
        tvRaceCount = bindings[30] as TextView
        tvRaceCount.setTag(null)
        tvWinCount = bindings[31] as TextView
        tvWinCount.setTag(null)
        tvRecord = bindings[32] as TextView
        tvRecord.setTag(null)
        tvNoResult = bindings[33] as TextView
        tvNoResult.setTag(null)
        footerView = bindings[37] as View
        footerView.setTag(null)
        tvSexAge = bindings[8] as TextView
        tvSexAge.setTag(null)
        tvWeight = bindings[9] as TextView
        tvWeight.setTag(null)
        tabLine.setTag(null)
        tvJockey.setTag(null)
        tvWakuban.setTag(null)
        tvHorseName.setTag(null)
        viewTopLine.setTag(null)
        viewBottomLine.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * mapBindings fills a 56-slot array from the inflated tree, using sViewsWithIds for views that
     * carry ids. The private constructor then casts the slots to the parent's views and to this
     * class's fields.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBindingAccess.mapBindings(component, view, 56, null, sViewsWithIds)
    )

    /**
     * Every setter follows the same order: store the value, OR its own bit into dirtyFlags under
     * the lock, notify with the same id setVariable accepts, then request a rebind. Bit 0x2000
     * feeds only the jockey block, whose mask is 0x6000.
     */
    override fun setHorse(horse: GalnoVel?) {
        this.horse = horse
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2000L
        }
        notifyPropertyChanged(39)
        super.requestRebind()
    }

    /**
     * Bit 0x80 reaches only the odds text (mask 0x4180). The name shown in tvHorseName comes from
     * arguments, not from this property.
     */
    override fun setHorseName(horseName: String?) {
        this.horseName = horseName
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(53)
        super.requestRebind()
    }

    /**
     * Bit 0x100 drives the pedigree and trainer texts, the weight, favourite and edit-mode views,
     * and the odds text. Together with frameNumber it also drives the horse-number step.
     */
    override fun setArguments(arguments: GalnoVelArguments?) {
        this.arguments = arguments
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        notifyPropertyChanged(59)
        super.requestRebind()
    }

    /**
     * Bit 0x200 drives the race-record section (mask 0x4200): count, record and win texts, the
     * no-result label and the two line views.
     */
    override fun setResultItem(resultItem: RaceResultResponseItem?) {
        this.resultItem = resultItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x200L
        }
        notifyPropertyChanged(62)
        super.requestRebind()
    }

    /**
     * Bit 0x1000 reaches only the umaban read and bindHorseNumber, both under mask 0x5100.
     */
    override fun setFrameNumber(frameNumber: Int?) {
        this.frameNumber = frameNumber
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1000L
        }
        notifyPropertyChanged(68)
        super.requestRebind()
    }

    /**
     * Bit 0x400 is part of every view-model mask (0x44xx). A new view model therefore re-reads and
     * re-registers all six observed fields and reloads the tab constants.
     */
    override fun setViewModel(viewModel: GalnoVelPageViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    /**
     * Returns true while any bit remains in either word. This includes the moment right after
     * construction, because init calls invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L || _dirtyFlags != 0L
        }
    }

    /**
     * Replaces the flags with 0x4000 alone instead of ORing. That is enough, because every mask
     * tested in executeBindings includes 0x4000.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 16384L
            _dirtyFlags = 0L
        }
        requestRebind()
    }

    /**
     * Maps local field ids 0–5 to bits 0x1–0x20. The fields are registered in executeBindings:
     * isCancelled, customTickLayout, markType, stateLiveData, checked and selectedTabData. A
     * change is recorded only when it is reported with fieldId 0. Returning true lets the base
     * binding schedule a rebind; any other combination returns false and marks nothing.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1
                    }
                    true
                } else false
            }
            1 -> {
                return if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2
                    }
                    true
                } else false
            }
            2 -> {
                return if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4
                    }
                    true
                } else false
            }
            3 -> {
                return if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8
                    }
                    true
                } else false
            }
            4 -> {
                return if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10
                    }
                    true
                } else false
            }
            5 -> {
                return if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20
                    }
                    true
                } else false
            }
        }
        return false
    }

    /**
     * Routes each accepted variable id to its matching branch and returns true. An id that is not
     * listed returns false. A value of the wrong type fails at the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (7 == variableId) {
            variable as FlexboxLayout?
        } else if (53 == variableId) {
            setHorseName(variable as String?)
        } else if (59 == variableId) {
            setArguments(variable as GalnoVelArguments?)
        } else if (62 == variableId) {
            setResultItem(variable as RaceResultResponseItem?)
        } else if (75 == variableId) {
            setViewModel(variable as GalnoVelPageViewModel?)
        } else if (70 == variableId) {
            variable as RaceTab?
        } else if (68 == variableId) {
            setFrameNumber(variable as Int?)
        } else {
            if (39 != variableId) {
                return false
            }
            setHorse(variable as GalnoVel?)
        }
        return true
    }

    /**
     * Copies and clears both flag words under the lock. A setter that runs during this pass marks
     * its bit for the next pass instead of losing it. The local copy is then ORed with high bits
     * that decide which branch-dependent values later steps compute.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
            _dirtyFlags = 0L
        }

        // Bound properties are read once into locals, so every later step in this pass works from
        // the same values.
        val horseNameStat = this.horseName
        val argumentStat = this.arguments
        val resulItemStat = this.resultItem
        val vModelStat = this.viewModel
        val frameNumberStat = this.frameNumber
        val horseStat = this.horse

        var tabStableReportValue = 0
        var tabInformationValue = 0
        var tabTrainingTimeValue = 0
        var tabBulletinBoardValue = 0
        var tabLineageValue = 0
        var tabDataAnalysisValue = 0
        // The tab constants load only when the selected tab (0x20), the view model (0x400) or a
        // full refresh is pending. Otherwise they stay 0 and are not used.
        if ((dirtyFlags and 0x4420L) != 0L) {
            tabStableReportValue = RaceTab.TAB_STABLE_REPORT.value
            tabInformationValue = RaceTab.TAB_INFORMATION.value
            tabTrainingTimeValue = RaceTab.TAB_TRAINING_TIME.value
            tabBulletinBoardValue = RaceTab.TAB_BULLETIN_BOARD.value
            tabLineageValue = RaceTab.TAB_LINEAGE.value
            tabDataAnalysisValue = RaceTab.TAB_DATA_ANALYSIS.value
        }

        var wakuban: String? = null
        var weightEmpty = false
        var horseNameText: String? = null
        var trainerSyozoku: String? = null
        var editModeVisibility = 0
        var checkVisibility = 0
        var weightFugoText: String? = null
        var sexAgeText: String? = null
        var weightKgText: String? = null
        var weight: String? = null
        var futan: String? = null
        var favouriteDrawable: Drawable? = null
        var trainerName: String? = null
        var sireName: String? = null
        var ownerName: String? = null
        var mareName: String? = null
        var breederName: String? = null
        var bmsName: String? = null
        var tozai: String? = null
        var umaban: String? = null
        // Mask 0x5180 covers arguments, horseName, frameNumber and a full refresh, but the inner
        // block reads arguments only for 0x4100. With null arguments every text stays null, and
        // editMode and favourite stay false.
        if ((dirtyFlags and 0x5180L) != 0L) {
            if ((dirtyFlags and 0x4100L) != 0L) {
                var weightSa: String? = null
                var weightFugo: String? = null
                var sex: String? = null
                var age: String? = null
                var editMode = false
                var favourite = false
                if (argumentStat != null) {
                    horseNameText = argumentStat.horseName
                    trainerSyozoku = argumentStat.trainerSyozoku
                    trainerName = argumentStat.trainerName
                    tozai = argumentStat.tozai
                    sex = argumentStat.sex
                    sireName = argumentStat.sireName
                    ownerName = argumentStat.ownerName
                    weightFugo = argumentStat.weightFugo
                    weight = argumentStat.weight
                    futan = argumentStat.futan
                    breederName = argumentStat.breederName
                    bmsName = argumentStat.bmsName
                    editMode = argumentStat.isEditMode
                    weightSa = argumentStat.weightSa
                    wakuban = argumentStat.wakuban
                    age = argumentStat.age
                    mareName = argumentStat.mareName
                    favourite = argumentStat.isFavourite
                }
                if ((dirtyFlags and 0x4100L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (editMode) 68719476736L else 34359738368L)
                }
                // The kg text is formatted through a string resource even when weight is null.
                // weightEmpty then treats null and "" alike.
                weightKgText = String.format(
                    tvWeight.resources.getString(StringIds.string_format_horse_race_kg),
                    weight
                )
                weightEmpty = TextUtils.isEmpty(weight)
                // 0 and 8 are the platform's VISIBLE and GONE. Edit mode shows imvMark and hides
                // imvCheck; otherwise the reverse.
                editModeVisibility = if (editMode) 0 else 8
                checkVisibility = if (editMode) 8 else 0
                weightFugoText = String.format(
                    tvWeightFugo.resources.getString(StringIds.format_text_weight_fugo),
                    weightFugo, weightSa
                )
                sexAgeText = StringUtils.joinNonEmpty(sex, age)
                favouriteDrawable = AppCompatResources.getDrawable(
                    imvFavourite.context,
                    if (favourite) DrawableIds.icon_like_horse else DrawableIds.icon_unlike_horse
                )
                // Of these two bits, only the not-empty bit 0x200000000000000 is read later, and
                // it gates the "0" comparison. Weight views are therefore hidden for null, empty
                // or "0" weight. Example: weight "0" is not empty, so weightIsZero becomes true
                // and weightVisibility becomes 8.
                if ((dirtyFlags and 0x4100L) != 0L) {
                    dirtyFlags = if (weightEmpty) {
                        dirtyFlags or 0x400000000000000L
                    } else {
                        dirtyFlags or 0x200000000000000L
                    }
                }
            }
            // umaban is also re-read when only frameNumber changes, because bindHorseNumber needs
            // both values.
            umaban = if ((dirtyFlags and 0x5100L) != 0L && argumentStat != null) argumentStat.umaban else null
        }

        var hasResultItem = false
        var raceCountZero = false
        var raceCount: Int? = null
        // raceResults is fetched only when the result item is pending and non-null. Otherwise null
        // is what reaches f_2.N for both lines.
        val raceResults = if ((dirtyFlags and 0x4200L) != 0L && resulItemStat != null) resulItemStat.raceResults else null
        if ((dirtyFlags and 0x4200L) != 0L) {
            hasResultItem = resulItemStat != null
            if ((dirtyFlags and 0x4200L) != 0L) {
                // Bit 0x40000 gates the race-count text, 0x1000000000000 the record text and
                // 0x1000000000000000 the win text. Each of those is formatted only when a result
                // item exists.
                dirtyFlags = if (hasResultItem) {
                    dirtyFlags or 0x40000L or 0x1000000000000L or 0x1000000000000000L
                } else {
                    dirtyFlags or 0x20000L or 0x800000000000L or 0x800000000000000L
                }
            }
            if (resulItemStat != null) {
                raceCount = resulItemStat.raceCount
            }
            // safeUnbox turns a null raceCount into 0, so a missing item or a missing count counts
            // as zero races. Example: resultItem null gives raceCount null, which gives
            // raceCountZero true.
            raceCountZero = ViewDataBinding.safeUnbox(raceCount) == 0
            if ((dirtyFlags and 0x4200L) != 0L) {
                dirtyFlags = if (raceCountZero) {
                    dirtyFlags or 0x4000000000000000L
                } else {
                    dirtyFlags or 0x2000000000000000L
                }
            }
        }

        var bulletinBoardBackground: Drawable? = null
        var informationLineVisibility = 0
        var markOptionsVisibility = 0
        var lineageTextColor = 0
        var tabLineVisibility = 0
        var checkDrawable: Drawable? = null
        var informationBackground: Drawable? = null
        var lineageBackgroundColor = 0
        var bulletinBoardTextColor = 0
        var informationTextColor = 0
        var dataAnalysisTextColor = 0
        var stableReportBackground: Drawable? = null
        var dataAnalysisBackground: Drawable? = null
        var footerVisibility = 0
        var trainingTimeTextColor = 0
        var trainingTimeBackgroundColor = 0
        var stableReportTextColor = 0
        var oddsVisibility = 0
        var selectedMark: String? = null
        // Mask 0x443f covers the six observed fields, the view model and a full refresh. Each
        // inner block re-registers its field under the same local id that onFieldChange switches
        // on.
        if ((dirtyFlags and 0x443fL) != 0L) {
            if ((dirtyFlags and 0x4401L) != 0L) {
                // A null view model or null field unboxes to false, so the odds views stay visible
                // (0).
                val hideOdds = vModelStat?.isCancelled
                updateRegistration(0, hideOdds)
                if (ViewDataBinding.safeUnbox(hideOdds?.get())) {
                    oddsVisibility = 8
                }
            }
            if ((dirtyFlags and 0x4402L) != 0L) {
                val showMarkOptions = vModelStat?.customTickLayout
                updateRegistration(1, showMarkOptions)
                val show = ViewDataBinding.safeUnbox(showMarkOptions?.get())
                if ((dirtyFlags and 0x4402L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (show) 4503599627370496L else 2251799813685248L)
                }
                markOptionsVisibility = if (!show) 8 else 0
            }
            if ((dirtyFlags and 0x4404L) != 0L) {
                val selectedMarkField = vModelStat?.markType
                updateRegistration(2, selectedMarkField)
                selectedMark = selectedMarkField?.get()
            }
            if ((dirtyFlags and 0x4408L) != 0L) {
                // stateLiveData is registered as LiveData and read through value. The other five
                // fields are registered as observables and read through get().
                val showFooter = vModelStat?.stateLiveData
                updateLiveDataRegistration(3, showFooter)
                val show = ViewDataBinding.safeUnbox(showFooter?.value)
                if ((dirtyFlags and 0x4408L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (show) 274877906944L else 137438953472L)
                }
                footerVisibility = if (!show) 8 else 0
            }
            if ((dirtyFlags and 0x4410L) != 0L) {
                val checkedState = vModelStat?.checked
                updateRegistration(4, checkedState)
                checkDrawable = AppCompatResources.getDrawable(
                    imvCheck.context,
                    if (ViewDataBinding.safeUnbox(checkedState?.get())) DrawableIds.ic_race_checked
                    else DrawableIds.ic_race_unchecked
                )
            }
            if ((dirtyFlags and 0x4420L) != 0L) {
                // The tab whose RaceTab value equals the selected value gets white text and its
                // selected background. Every other tab gets colorDimGray text and a transparent
                // background. Only the Information tab also shows informationLine and hides
                // tabLine.
                val selectedTab = vModelStat?.selectedTabData
                updateRegistration(5, selectedTab)
                val selected = ViewDataBinding.safeUnbox(selectedTab?.get())
                val isStableReport = selected == tabStableReportValue
                val isBulletinBoard = selected == tabBulletinBoardValue
                val isDataAnalysis = selected == tabDataAnalysisValue
                val isLineage = selected == tabLineageValue
                val isTrainingTime = selected == tabTrainingTimeValue
                val isInformation = selected == tabInformationValue
                if ((dirtyFlags and 0x4420L) != 0L) {
                    dirtyFlags = if (isStableReport) {
                        dirtyFlags or 0x40000000L or 17179869184L
                    } else {
                        dirtyFlags or 0x20000000L or 8589934592L
                    }
                }
                if ((dirtyFlags and 0x4420L) != 0L) {
                    dirtyFlags = if (isBulletinBoard) {
                        dirtyFlags or 0x10000000L or 72057594037927936L
                    } else {
                        dirtyFlags or 0x8000000L or 36028797018963968L
                    }
                }
                if ((dirtyFlags and 0x4420L) != 0L) {
                    dirtyFlags = if (isDataAnalysis) {
                        dirtyFlags or 0x4000000L or 4398046511104L
                    } else {
                        dirtyFlags or 0x2000000L or 2199023255552L
                    }
                }
                if ((dirtyFlags and 0x4420L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isLineage) 1125899906842624L else 562949953421312L)
                }
                if ((dirtyFlags and 0x4420L) != 0L) {
                    dirtyFlags = if (isTrainingTime) {
                        dirtyFlags or 16777216L
                    } else {
                        dirtyFlags or 0x800000L or Long.MIN_VALUE
                    }
                }
                if ((dirtyFlags and 0x4420L) != 0L) {
                    dirtyFlags = if (isInformation) {
                        dirtyFlags or 0x100000L or 0x100000000L or 1099511627776L
                    } else {
                        dirtyFlags or 0x80000L or 0x80000000L or 549755813888L
                    }
                }
                stableReportTextColor = ViewDataBinding.getColorFromResource(
                    tabStableReport,
                    if (isStableReport) ColorIds.white else ColorIds.colorDimGray
                )
                stableReportBackground = AppCompatResources.getDrawable(
                    tabStableReport.context,
                    if (isStableReport) DrawableIds.background_race_horse_mode_item_conner_bottom_right_selected
                    else DrawableIds.background_transparent
                )
                bulletinBoardTextColor = ViewDataBinding.getColorFromResource(
                    tabBulletinBoard,
                    if (isBulletinBoard) ColorIds.white else ColorIds.colorDimGray
                )
                bulletinBoardBackground = AppCompatResources.getDrawable(
                    tabBulletinBoard.context,
                    if (isBulletinBoard) DrawableIds.background_race_horse_mode_item_conner_top_right_selected
                    else DrawableIds.background_transparent
                )
                dataAnalysisTextColor = ViewDataBinding.getColorFromResource(
                    tabDataAnalysis,
                    if (isDataAnalysis) ColorIds.white else ColorIds.colorDimGray
                )
                dataAnalysisBackground = AppCompatResources.getDrawable(
                    tabDataAnalysis.context,
                    if (isDataAnalysis) DrawableIds.background_race_horse_mode_item_conner_bottom_left_selected
                    else DrawableIds.background_transparent
                )
                lineageTextColor = ViewDataBinding.getColorFromResource(
                    tabLineage,
                    if (isLineage) ColorIds.white else ColorIds.colorDimGray
                )
                // Lineage and Training Time use plain colours, which are converted to drawables
                // when applied. The other four tabs use corner-shaped drawables.
                lineageBackgroundColor = ViewDataBinding.getColorFromResource(
                    tabLineage,
                    if (isLineage) ColorIds.colorCerulean else ColorIds.transparent
                )
                trainingTimeTextColor = ViewDataBinding.getColorFromResource(
                    tabTrainingTime,
                    if (isTrainingTime) ColorIds.white else ColorIds.colorDimGray
                )
                trainingTimeBackgroundColor = ViewDataBinding.getColorFromResource(
                    tabTrainingTime,
                    if (isTrainingTime) ColorIds.colorCerulean else ColorIds.transparent
                )
                informationTextColor = ViewDataBinding.getColorFromResource(
                    tabInformation,
                    if (isInformation) ColorIds.white else ColorIds.colorDimGray
                )
                informationLineVisibility = if (isInformation) 0 else 8
                informationBackground = AppCompatResources.getDrawable(
                    tabInformation.context,
                    if (isInformation) DrawableIds.background_race_horse_mode_item_conner_top_left_selected
                    else DrawableIds.background_transparent
                )
                tabLineVisibility = if (isInformation) 8 else 0
            }
        }

        var jockeyHidden = false
        var isEmptyJockey = false
        var jockeyVisibility = 0
        var jockeyName: String? = null
        var jockeyCode: String? = null
        var jockeyChangeFlag: String? = null
        // At this point jockeyHidden means only "name null or empty", and jockeyVisibility is
        // taken from it. A name equal to the empty-jockey string resource is folded in later, so
        // such a name stays visible but ends up disabled.
        if ((dirtyFlags and 0x6000L) != 0L) {
            if (horseStat != null) {
                jockeyName = horseStat.jockeyName
                jockeyCode = horseStat.jockeyCd
                jockeyChangeFlag = horseStat.norikawari
            }
            jockeyHidden = TextUtils.isEmpty(jockeyName)
            if ((dirtyFlags and 0x6000L) != 0L) {
                dirtyFlags = dirtyFlags or (if (jockeyHidden) 65536L else 32768L)
            }
            // Compares the name with a string resource. A null name counts as not matching.
            isEmptyJockey = if (jockeyName != null) {
                jockeyName == tvJockey.resources.getString(StringIds.text_empty_jockey)
            } else {
                false
            }
            if ((dirtyFlags and 0x6000L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isEmptyJockey) 70368744177664L else 35184372088832L)
            }
            jockeyVisibility = if (jockeyHidden) 8 else 0
        }

        var raceCountText: String? = null
        // Formatted only when a result item exists, because bit 0x40000 is set only in that case.
        if ((dirtyFlags and 0x40000L) != 0L) {
            raceCountText = String.format(
                tvRaceCount.resources.getString(StringIds.string_format_horse_race_count),
                raceCount
            )
        }

        var weightIsZero = false
        // Reached only for a non-empty weight, so a weight of "0" is handled the same way as a
        // missing one.
        if ((dirtyFlags and 0x200000000000000L) != 0L && weight != null) {
            weightIsZero = weight == "0"
        }

        var recordText: String? = null
        // Formatted only when a result item exists. senseki is passed to the format unchanged.
        if ((dirtyFlags and 0x1000000000000L) != 0L) {
            val record = resulItemStat?.senseki
            recordText = String.format(
                tvRecord.resources.getString(StringIds.string_format_horse_senseki),
                record
            )
        }

        // Adds the empty-jockey match to jockeyHidden. Only the not-hidden bit 0x20000000000000 is
        // read afterwards, to decide whether the jockey code is checked.
        if ((dirtyFlags and 0x6000L) != 0L) {
            if (isEmptyJockey) {
                jockeyHidden = true
            }
            if ((dirtyFlags and 0x6000L) != 0L) {
                dirtyFlags = if (jockeyHidden) {
                    dirtyFlags or 0x40000000000000L
                } else {
                    dirtyFlags or 0x20000000000000L
                }
            }
        } else {
            jockeyHidden = false
        }

        // Together with the raceCountZero override below, noResults ends up true exactly when
        // raceCount is null or 0.
        var noResults = (dirtyFlags and 0x2000000000000000L) != 0L && raceCount == null

        var winCountText: String? = null
        if ((dirtyFlags and 0x1000000000000000L) != 0L) {
            val winCount = resulItemStat?.win
            winCountText = String.format(
                tvWinCount.resources.getString(StringIds.string_format_horse_win),
                winCount
            )
        }

        var raceRecordVisibility = 0
        var noResultVisibility = 0
        var raceCountLabel: String? = null
        // Without a result item, the count, record and win texts become empty strings rather than
        // null. The else branch runs only in passes where this section is not written.
        if ((dirtyFlags and 0x4200L) != 0L) {
            raceCountLabel = if (hasResultItem) raceCountText else ""
            if (!hasResultItem) {
                recordText = ""
            }
            if (!hasResultItem) {
                winCountText = ""
            }
            if (raceCountZero) {
                noResults = true
            }
            if ((dirtyFlags and 0x4200L) != 0L) {
                dirtyFlags = dirtyFlags or (if (noResults) 17592186044416L else 8796093022208L)
            }
            // Example: raceCount 0 makes layoutRaceRecord 8 (GONE) and tvNoResult 0 (VISIBLE).
            // raceCount 5 gives the reverse.
            raceRecordVisibility = if (noResults) 8 else 0
            noResultVisibility = if (noResults) 0 else 8
        } else {
            winCountText = null
            recordText = null
        }

        // Yields 0 outside an arguments pass, but the value is applied only inside the 0x4100
        // block.
        val weightVisibility =
            if ((dirtyFlags and 0x4100L) == 0L || !(weightEmpty || weightIsZero)) 0 else 8

        // jockeyEnabled ends true only when the name is non-empty, differs from the empty-jockey
        // string and the jockey code is non-empty. Example: a name with code "" gives a disabled
        // tvJockey.
        var jockeyCodeEmpty = false
        if ((dirtyFlags and 0x20000000000000L) != 0L) {
            jockeyCodeEmpty = TextUtils.isEmpty(jockeyCode)
        }
        var jockeyEnabled = false
        if ((dirtyFlags and 0x6000L) != 0L) {
            if (jockeyHidden) {
                jockeyCodeEmpty = true
            }
            if ((dirtyFlags and 0x6000L) != 0L) {
                dirtyFlags = dirtyFlags or (if (jockeyCodeEmpty) 4194304L else 2097152L)
            }
            jockeyEnabled = !jockeyCodeEmpty
        }

        // Writes all six tabs together, so exactly one of them carries the selected style whenever
        // the selected value matches a RaceTab.
        if ((dirtyFlags and 0x4420L) != 0L) {
            ViewBindingAdapter.setBackground(tabInformation, informationBackground)
            tabInformation.setTextColor(informationTextColor)
            ViewBindingAdapter.setBackground(tabBulletinBoard, bulletinBoardBackground)
            tabBulletinBoard.setTextColor(bulletinBoardTextColor)
            ViewBindingAdapter.setBackground(tabDataAnalysis, dataAnalysisBackground)
            tabDataAnalysis.setTextColor(dataAnalysisTextColor)
            ViewBindingAdapter.setBackground(tabLineage, Converters.convertColorToDrawable(lineageBackgroundColor))
            tabLineage.setTextColor(lineageTextColor)
            ViewBindingAdapter.setBackground(tabStableReport, stableReportBackground)
            tabStableReport.setTextColor(stableReportTextColor)
            ViewBindingAdapter.setBackground(tabTrainingTime, Converters.convertColorToDrawable(trainingTimeBackgroundColor))
            tabTrainingTime.setTextColor(trainingTimeTextColor)
            informationLine.visibility = informationLineVisibility
            tabLine.visibility = tabLineVisibility
        }

        if ((dirtyFlags and 0x4100L) != 0L) {
            TextViewBindingAdapter.setText(tvBmsName, bmsName)
            TextViewBindingAdapter.setText(tvBreederName, breederName)
            TextViewBindingAdapter.setText(tvMareName, mareName)
            TextViewBindingAdapter.setText(tvOwnerName, ownerName)
            TextViewBindingAdapter.setText(tvSireName, sireName)
            TextViewBindingAdapter.setText(tvTrainerName, trainerName)
            ImageViewBindingAdapter.setImageDrawable(imvFavourite, favouriteDrawable)
            imvMark.visibility = editModeVisibility
            imvCheck.visibility = checkVisibility
            TextViewBindingAdapter.setText(tvWeightFugo, weightFugoText)
            tvWeightFugo.visibility = weightVisibility

            // 人気: 確定値が無ければ予想値、両方無ければ "**"
            val popularView = tvPopular
            val galnoVel = argumentStat!!
            val popularityEmpty = FragmentUtils.isEmptyText(galnoVel.ninki)
            val expectedPopularity = galnoVel.yosoNinki
            // Example: ninki empty and yosoNinki "3" give "3". Both empty give "**". ninki "1"
            // gives "1" whatever yosoNinki holds. The result is then formatted through
            // format_text_popular.
            val popularText = if (popularityEmpty && FragmentUtils.isEmptyText(expectedPopularity)) {
                "**"
            } else {
                val popularity = galnoVel.ninki
                if (FragmentUtils.isEmptyText(popularity) && !FragmentUtils.isEmptyText(expectedPopularity)) {
                    expectedPopularity.toString()
                } else {
                    popularity.toString()
                }
            }
            val popularFormat = popularView.resources.getString(StringIds.format_text_popular)
            popularView.text = String.format(popularFormat, popularText)

            TextViewBindingAdapter.setText(tvFutan, futan)

            // 所属 (東西) による背景色
            val syozokuView = tvTrainerSyozoku
            // Only "1" and "2" get their own colours. A null or any other tozai gets colorEmpress.
            if (tozai == "1") {
                syozokuView.setBackgroundColor(ContextCompat.getColor(syozokuView.context, ColorIds.colorCrimson))
            } else if (tozai == "2") {
                syozokuView.setBackgroundColor(ContextCompat.getColor(syozokuView.context, ColorIds.colorDenim))
            } else {
                syozokuView.setBackgroundColor(ContextCompat.getColor(syozokuView.context, ColorIds.colorEmpress))
            }
            TextViewBindingAdapter.setText(tvTrainerSyozoku, trainerSyozoku)
            TextViewBindingAdapter.setText(tvSexAge, sexAgeText)
            TextViewBindingAdapter.setText(tvWeight, weightKgText)
            tvWeight.visibility = weightVisibility

            // 枠番に応じた背景色と文字色
            val wakubanView = tvWakuban
            // WakubanLookup.find is called for the background and again for the text color. A null
            // wakuban only forces white text. An unknown wakuban, where find returns null, leaves
            // both background and text color as they were.
            if (wakuban != null) {
                val style = WakubanLookup.findByValue(wakuban)
                if (style != null) {
                    wakubanView.setBackgroundResource(style.backgroungColor)
                }
            }
            if (wakuban == null) {
                wakubanView.setTextColor(ContextCompat.getColor(wakubanView.context, ColorIds.white))
            }
            if (wakuban != null) {
                val style = WakubanLookup.findByValue(wakuban)
                if (style != null) {
                    wakubanView.setTextColor(ContextCompat.getColor(wakubanView.context, style.textColor))
                }
            }
            // tvWakuban shows umaban, not wakuban; wakuban only chooses its colours.
            // bindHorseNumber later receives umaban again together with frameNumber.
            TextViewBindingAdapter.setText(tvWakuban, umaban)
            TextViewBindingAdapter.setText(tvHorseName, horseNameText)
        }

        // A cancelled state hides the odds layout, the popularity text and the odds text together.
        if ((dirtyFlags and 0x4401L) != 0L) {
            oddsLayout.visibility = oddsVisibility
            tvPopular.visibility = oddsVisibility
            tvOdds.visibility = oddsVisibility
        }

        // A null or unmatched selectedMark falls back to the option-0 drawable, the same one used
        // for MARK_0.
        if ((dirtyFlags and 0x4404L) != 0L) {
            val markView = imvMark
            if (selectedMark == MarkValue.MARK_0.value) {
                f_2.O(markView, DrawableIds.ic_bg_tick_option_0)
            } else if (selectedMark == MarkValue.MARK_1.value) {
                f_2.O(markView, DrawableIds.ic_bg_tick_option_1)
            } else if (selectedMark == MarkValue.MARK_2.value) {
                f_2.O(markView, DrawableIds.ic_bg_tick_option_2)
            } else if (selectedMark == MarkValue.MARK_3.value) {
                f_2.O(markView, DrawableIds.ic_bg_tick_option_3)
            } else if (selectedMark == MarkValue.MARK_4.value) {
                f_2.O(markView, DrawableIds.ic_bg_tick_option_4)
            } else if (selectedMark == MarkValue.MARK_5.value) {
                f_2.O(markView, DrawableIds.ic_bg_tick_option_5)
            } else if (selectedMark == MarkValue.MARK_98.value) {
                f_2.O(markView, DrawableIds.ic_bg_tick_option_98)
            } else if (selectedMark == MarkValue.MARK_99.value) {
                f_2.O(markView, DrawableIds.ic_bg_tick_option_99)
            } else {
                f_2.O(markView, DrawableIds.ic_bg_tick_option_0)
            }
        }

        if ((dirtyFlags and 0x4410L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(imvCheck, checkDrawable)
        }

        if ((dirtyFlags and 0x4402L) != 0L) {
            markOptionsLayout.visibility = markOptionsVisibility
        }

        // Runs after the argument texts in the same pass. It receives the arguments, which may be
        // null, and the horseName property.
        if ((dirtyFlags and 0x4180L) != 0L) {
            GalnoVelViews.bindOddsText(tvOdds, argumentStat, horseNameStat)
        }

        // Both line views get f_2.N with the same raceResults list.
        if ((dirtyFlags and 0x4200L) != 0L) {
            layoutRaceRecord.visibility = raceRecordVisibility
            TextViewBindingAdapter.setText(tvRaceCount, raceCountLabel)
            TextViewBindingAdapter.setText(tvWinCount, winCountText)
            TextViewBindingAdapter.setText(tvRecord, recordText)
            tvNoResult.visibility = noResultVisibility
            f_2.N(viewTopLine, raceResults)
            f_2.N(viewBottomLine, raceResults)
        }

        if ((dirtyFlags and 0x4408L) != 0L) {
            footerView.visibility = footerVisibility
        }

        // The text colour is colorMortarOne for an empty name, an empty code or the fixed literal
        // name. Otherwise it is gnt_red when norikawari is "1" and colorInternationalKleinBlue for
        // any other flag.
        if ((dirtyFlags and 0x6000L) != 0L) {
            tvJockey.isEnabled = jockeyEnabled
            TextViewBindingAdapter.setText(tvJockey, jockeyName)
            tvJockey.visibility = jockeyVisibility
            val jockeyView = tvJockey
            if (jockeyName != "\u25cb\u25cb" && !TextUtils.isEmpty(jockeyName) && !TextUtils.isEmpty(jockeyCode)) {
                if (jockeyChangeFlag == "1") {
                    jockeyView.setTextColor(ContextCompat.getColor(jockeyView.context, ColorIds.gnt_red))
                } else {
                    jockeyView.setTextColor(ContextCompat.getColor(jockeyView.context, ColorIds.colorInternationalKleinBlue))
                }
            } else {
                jockeyView.setTextColor(ContextCompat.getColor(jockeyView.context, ColorIds.colorMortarOne))
            }
        }

        // Last step of the pass, so it acts on tvWakuban after the text and colours above have
        // been set.
        if ((dirtyFlags and 0x5100L) != 0L) {
            GalnoVelBindingAdapters.bindHorseNumber(tvWakuban, umaban, frameNumberStat)
        }
    }

    /**
     * Maps id-bearing views to slots 38–55 of the binding array. Views in the lower slots are
     * located by mapBindings without this table.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(ViewIds.nested_scroll_race_horse__screen, 38)
            sViewsWithIds.put(ViewIds.root_view, 39)
            sViewsWithIds.put(ViewIds.ln_header_native, 40)
            sViewsWithIds.put(ViewIds.cb_1, 41)
            sViewsWithIds.put(ViewIds.rl_check, 42)
            sViewsWithIds.put(ViewIds.imv_tick_option_1, 43)
            sViewsWithIds.put(ViewIds.imv_tick_option_2, 44)
            sViewsWithIds.put(ViewIds.imv_tick_option_3, 45)
            sViewsWithIds.put(ViewIds.imv_tick_option_4, 46)
            sViewsWithIds.put(ViewIds.imv_tick_option_5, 47)
            sViewsWithIds.put(ViewIds.imv_tick_option_6, 48)
            sViewsWithIds.put(ViewIds.imv_tick_option_7, 49)
            sViewsWithIds.put(ViewIds.imv_tick_option_8, 50)
            sViewsWithIds.put(ViewIds.tv_horse_cancel, 51)
            sViewsWithIds.put(ViewIds.containerInforGalnoVel, 52)
            sViewsWithIds.put(ViewIds.rcv_item_race_result, 53)
            sViewsWithIds.put(ViewIds.btn_load_more, 54)
            sViewsWithIds.put(ViewIds.ad_view_container, 55)
        }
    }
}
