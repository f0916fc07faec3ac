/*
 * Binds a race detail screen: one Race, race and date menu lists, fallback date and racetrack
 * items, a MainViewModel and a RaceTableViewModel's observable fields are turned into texts,
 * colours and visibilities. Setters and observable callbacks only set dirty bits under the
 * binding's lock and request a rebind. executeBindings takes a snapshot of those bits and clears
 * them. It computes values only for the dirty sections, writes each group of views whose section
 * mask matches, and then runs the five included item_menu bindings. Construction maps the 105 view
 * slots, clears the layout tags and calls invalidateAll, which schedules the first full bind.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.enums.TabCode
import app.resources2.BooleanResourceIds
import app.resources2.ColorIds
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import util.StringUtils
import util.FragmentUtils
import jp.co.welrefen.base.entity.ItemMenu
import jp.co.welrefen.base.entity.OtherDateItem
import jp.co.welrefen.base.entity.OtherJyoItem
import jp.co.welrefen.base.entity.PreviousNextItem
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.base.ui.widget.webview.CustomWebView
import jp.co.welrefen.base.ui.widget.webview.SmartNestedScrollView
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel
import jp.co.welrefen.netkeiba.ui.widget.MenuView
import kotlinx.coroutines.internal.f_2

/**
 * Binding for the race detail layout. Views sit in 105 slots: 0–49 are tagged views and included
 * item_menu layouts, and 50–104 are views found by id. Every bound variable and observable owns a
 * dirty bit in mDirtyFlags. Bit 0x200000 means "rebind everything" and is part of every section
 * mask. For example, 0x204000 = 0x200000 | 0x4000 (race), so the race views rebind after setRace
 * or after invalidateAll.
 */
@Suppress("Unused")
class RaceDetailBindingImpl2 private constructor(
    view: View,
    component: DataBindingComponent?,
    bindings: Array<out Any?>
) : RaceMenuBinding(
    component,
    view,
    bindings[53] as FrameLayout?,
    bindings[92] as FrameLayout?,
    bindings[34] as TextView?,
    bindings[33] as TextView?,
    bindings[5] as TextView?,
    bindings[11] as TextView?,
    bindings[54] as ImageView?,
    bindings[59] as RelativeLayout?,
    bindings[4] as TextView?,
    bindings[10] as TextView?,
    bindings[74] as ConstraintLayout?,
    bindings[32] as TextView?,
    bindings[31] as TextView?,
    bindings[62] as FrameLayout?,
    bindings[12] as ImageView?,
    bindings[16] as ImageView?,
    bindings[65] as ImageView?,
    bindings[67] as ImageView?,
    bindings[75] as ImageView?,
    bindings[56] as ImageView?,
    bindings[58] as ImageView?,
    bindings[72] as ImageView?,
    bindings[71] as ImageView?,
    bindings[13] as LinearLayout?,
    bindings[69] as RelativeLayout?,
    bindings[26] as CardView?,
    bindings[77] as LinearLayout?,
    bindings[68] as LinearLayout?,
    bindings[48] as ItemMenuDialogBinding?,
    bindings[46] as ItemMenuDialogBinding?,
    bindings[47] as ItemMenuDialogBinding?,
    bindings[45] as ItemMenuDialogBinding?,
    bindings[49] as ItemMenuDialogBinding?,
    bindings[91] as LinearLayout?,
    bindings[90] as ConstraintLayout?,
    bindings[52] as LinearLayout?,
    bindings[38] as LinearLayout?,
    bindings[36] as RelativeLayout?,
    bindings[93] as LinearLayout?,
    bindings[101] as LinearLayout?,
    bindings[37] as LinearLayout?,
    bindings[40] as LinearLayout?,
    bindings[41] as LinearLayout?,
    bindings[39] as LinearLayout?,
    bindings[79] as MenuView?,
    bindings[83] as MenuView?,
    bindings[89] as MenuView?,
    bindings[85] as MenuView?,
    bindings[86] as MenuView?,
    bindings[87] as MenuView?,
    bindings[78] as MenuView?,
    bindings[82] as MenuView?,
    bindings[88] as MenuView?,
    bindings[84] as MenuView?,
    bindings[81] as MenuView?,
    bindings[80] as MenuView?,
    bindings[51] as SmartNestedScrollView?,
    bindings[50] as SwipeRefreshLayout?,
    bindings[70] as RecyclerView?,
    bindings[2] as TextView?,
    bindings[55] as RelativeLayout?,
    bindings[3] as TextView?,
    bindings[57] as RelativeLayout?,
    bindings[61] as RelativeLayout?,
    bindings[7] as TextView?,
    bindings[66] as TextView?,
    bindings[17] as TextView?,
    bindings[24] as TextView?,
    bindings[15] as TextView?,
    bindings[22] as TextView?,
    bindings[21] as TextView?,
    bindings[8] as TextView?,
    bindings[23] as TextView?,
    bindings[20] as TextView?,
    bindings[19] as TextView?,
    bindings[76] as View?,
    bindings[96] as View?,
    bindings[98] as CustomWebView?,
    bindings[95] as CustomWebView?,
    bindings[94] as CustomWebView?,
    bindings[102] as CustomWebView?,
    bindings[97] as CustomWebView?,
    bindings[100] as CustomWebView?,
    bindings[103] as CustomWebView?,
    bindings[99] as CustomWebView?,
    bindings[104] as View?
) {
    // Starts with every bit set, but the init block's invalidateAll replaces it with 0x200000
    // before any bind runs, so the starting value only shows to callers that run before init
    // completes.
    @JvmField
    var mDirtyFlags: Long = -0x1
    // Second dirty word. invalidateAll and executeBindings both reset it to zero, and
    // hasPendingBindings counts any bit left in it as pending work. Inside executeBindings its
    // local copy collects branch bits that later steps test, such as 0x40 and 0x400000 for the
    // date menu chain.
    @JvmField
    var mDirtyFlags1: Long = -0x1
    // Views from tagged slots that have no field in RaceMenuBinding, kept here so executeBindings
    // can write them. mboundView1, mboundView6 and mboundView9 are written only on a full rebind,
    // from resource booleans.
    @JvmField
    val mboundView1: RelativeLayout
    // The race info block. It is set to GONE whenever the race section rebinds while no Race is
    // set, and VISIBLE otherwise.
    @JvmField
    val mboundView14: LinearLayout
    // Receives the Race imageUrl each time the race section rebinds. A null race passes a null
    // url.
    @JvmField
    val mboundView18: ImageView
    @JvmField
    val mboundView25: TextView
    // Status icon, bound through FragmentUtils.bindStatusIcon whenever the race, the table view
    // model, statusSelected or statusHidden changes.
    @JvmField
    val mboundView27: ImageView
    // Status text. Its visibility is set together with mboundView29, under mask 0x244800.
    @JvmField
    val mboundView28: TextView
    @JvmField
    val mboundView29: ImageView
    // Receives menuVisible, derived from MainViewModel.showMenuLiveData, whenever the main view
    // model bit or the full-rebind bit is dirty.
    @JvmField
    val mboundView35: LinearLayout
    // Ad container, GONE unless RaceTableViewModel.isShowAd holds true.
    @JvmField
    val mboundView42: FrameLayout
    // Overlay view, GONE only while the table is expanded and expandLocked is false.
    @JvmField
    val mboundView43: View
    // Banner container, VISIBLE only while bannerVisible is true and bannerClosed is false.
    @JvmField
    val mboundView44: FrameLayout
    @JvmField
    val mboundView6: RelativeLayout
    @JvmField
    val mboundView9: RelativeLayout

    // The 105 passed here must match the slot count of includedLayouts and the highest slot in
    // viewsWithIds (104) plus one.
    constructor(view: View, component: DataBindingComponent?) : this(
        view,
        component,
        ViewDataBinding.mapBindings(component, view, 105, includedLayouts, viewsWithIds)
    )

    // Runs after the superclass constructor has stored every mapped view, so the inherited view
    // fields can be used here. Each tagged view's tag is cleared because mapBindings has already
    // used it to find the view's slot.
    init {
        tvTabBulletinBoard.tag = null
        tvTabIpat.tag = null
        tvNextRace.tag = null
        tvNextRaceNew.tag = null
        tvPreviousRace.tag = null
        tvPreviousRaceNew.tag = null
        tvRaceMenuItem6.tag = null
        tvRaceMenuItem5.tag = null
        imgMenuTable.tag = null
        imgTableLoaded.tag = null
        lnRaceInfo.tag = null
        cardRaceStatus.tag = null
        // Links each included item_menu binding to this one, so that a rebind request from an
        // include is handled through this binding.
        setContainedBinding(menuDialog1)
        setContainedBinding(menuDialog2)
        setContainedBinding(menuDialog3)
        setContainedBinding(menuDialog4)
        setContainedBinding(menuDialog5)
        lnRaceMenuItem3.tag = null
        rlRaceMenuItem1.tag = null
        lnRaceMenuItem2.tag = null
        lnRaceMenuItem6.tag = null
        lnRaceMenuItem7.tag = null
        lnRaceMenuItem5.tag = null
        (bindings[0] as CoordinatorLayout).tag = null
        mboundView1 = bindings[1] as RelativeLayout
        mboundView1.tag = null
        mboundView14 = bindings[14] as LinearLayout
        mboundView14.tag = null
        mboundView18 = bindings[18] as ImageView
        mboundView18.tag = null
        mboundView25 = bindings[25] as TextView
        mboundView25.tag = null
        mboundView27 = bindings[27] as ImageView
        mboundView27.tag = null
        mboundView28 = bindings[28] as TextView
        mboundView28.tag = null
        mboundView29 = bindings[29] as ImageView
        mboundView29.tag = null
        (bindings[30] as LinearLayout).tag = null
        mboundView35 = bindings[35] as LinearLayout
        mboundView35.tag = null
        mboundView42 = bindings[42] as FrameLayout
        mboundView42.tag = null
        mboundView43 = bindings[43] as View
        mboundView43.tag = null
        mboundView44 = bindings[44] as FrameLayout
        mboundView44.tag = null
        mboundView6 = bindings[6] as RelativeLayout
        mboundView6.tag = null
        mboundView9 = bindings[9] as RelativeLayout
        mboundView9.tag = null
        tvDate.tag = null
        tvHeldRacetrack.tag = null
        tvDateNew.tag = null
        tvRaceName.tag = null
        tvHeadCount.tag = null
        tvRaceNumber.tag = null
        tvDistance.tag = null
        tvCourse.tag = null
        tvHeldRacetrackNew.tag = null
        tvWeather.tag = null
        tvRaceClass.tag = null
        tvStartTime.tag = null
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(view)
        // Must come last: it requests a full bind of every section and include. All the view
        // fields it relies on are assigned above.
        invalidateAll()
    }

    // Stores the race, sets bit 0x4000 and requests a rebind. The views change only on the next
    // executeBindings, not here. Id 60 is the same id that setVariable routes to this setter.
    override fun setRace(
        race: Race?
    ) {
        this@RaceDetailBindingImpl2.race = race
        // The same lock guards the snapshot in executeBindings. A bit set here is therefore either
        // taken by the running pass or kept for the next one, and is never lost.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }
    // Sets bit 0x8000. executeBindings reads items 0 to 7 of this list and feeds five of them to
    // the included menus.
    override fun setRaceList(
        raceList: List<ItemMenu>?
    ) {
        this@RaceDetailBindingImpl2.raceList = raceList
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(47)
        super.requestRebind()
    }
    // Sets bit 0x80000. executeBindings reads items 0, 1, 2, 3, 5 and 6 of this list to build the
    // "marked" flags of two included menus.
    override fun setDateList(
        dateList: List<ItemMenu>?
    ) {
        this@RaceDetailBindingImpl2.dateList = dateList
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80000L
        }
        notifyPropertyChanged(48)
        super.requestRebind()
    }
    // Sets bit 0x10000. The item is used only while no Race is set, as the source of the date text
    // and the day text.
    override fun setOtherDateItem(
        otherDateItem: OtherDateItem?
    ) {
        this@RaceDetailBindingImpl2.otherDateItem = otherDateItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10000L
        }
        notifyPropertyChanged(54)
        super.requestRebind()
    }
    // Sets bit 0x100000. Its jyo value becomes the racetrack name only while no Race is set.
    override fun setOtherJyoItem(
        otherJyoItem: OtherJyoItem?
    ) {
        this@RaceDetailBindingImpl2.otherJyoItem = otherJyoItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        notifyPropertyChanged(55)
        super.requestRebind()
    }
    // Sets bit 0x40000, which falls in the table section mask 0x244f7c. On the next bind, the new
    // model's observable fields are registered in place of the old model's fields.
    override fun setRaceTableViewModel(
        raceTableViewModel: RaceTableViewModel?
    ) {
        this@RaceDetailBindingImpl2.raceTableViewModel = raceTableViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40000L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }
    // Sets bit 0x20000. Only showMenuLiveData.value is read from the model, under mask 0x220000.
    override fun setMainViewModel(
        mainViewModel: MainViewModel?
    ) {
        this@RaceDetailBindingImpl2.mainViewModel = mainViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(50)
        super.requestRebind()
    }

    // Own dirty words are checked under the lock first. After that, any include with pending work
    // also counts, because this binding runs the includes' bindings at the end of its own pass.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L || mDirtyFlags1 != 0L) return true
        }
        if (menuDialog4.hasPendingBindings()) return true
        if (menuDialog2.hasPendingBindings()) return true
        if (menuDialog3.hasPendingBindings()) return true
        if (menuDialog1.hasPendingBindings()) return true
        if (menuDialog5.hasPendingBindings()) return true

        return false
    }
    // Replaces every pending bit with the full-rebind bit alone, which is enough because every
    // section mask contains it. For example, after this call 0x200000 and 0x208000 share a bit, so
    // the race list section runs even though setRaceList was never called. Each include is
    // invalidated too, and then one rebind is requested.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200000L
            mDirtyFlags1 = 0L
        }
        menuDialog4.invalidateAll()
        menuDialog2.invalidateAll()
        menuDialog3.invalidateAll()
        menuDialog1.invalidateAll()
        menuDialog5.invalidateAll()

        requestRebind()
    }

    // Passes the owner on to each included binding, so the includes share this binding's
    // lifecycle.
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        menuDialog4.lifecycleOwner = lifecycleOwner
        menuDialog2.lifecycleOwner = lifecycleOwner
        menuDialog3.lifecycleOwner = lifecycleOwner
        menuDialog1.lifecycleOwner = lifecycleOwner
        menuDialog5.lifecycleOwner = lifecycleOwner
    }

    // Called for a change in a registered observable. Returning true makes the base class request
    // a rebind, and returning false ignores the change. Field id 0 denotes a change of the whole
    // object, so a change of one property under any other id is ignored here.
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Each local field id marks its own dirty bit when the whole observable changed.
        when (localFieldId) {
            // The cast only checks the type, and the object is not used after it. A different type
            // arriving under this id would throw ClassCastException.
            0 -> {
                `object` as ItemMenuDialogBinding?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x01L
                }
                return true
            }
            1 -> {
                `object` as ItemMenuDialogBinding?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x02L
                }
                return true
            }
            // Local id 2 is registered in executeBindings to raceTableViewModel.isExpanded. Its
            // bit 0x4 is in mask 0x240104, so the overlay visibility is recomputed.
            2 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x04L
                }
                return true
            }
            // Local id 3 is isLoaded. Bit 0x8 matches mask 0x240008, which drives imgTableLoaded.
            3 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x08L
                }
                return true
            }
            // Local id 4 is bannerClosed. Bit 0x10 is in the banner mask 0x240050.
            4 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            // Local id 5 is isShowAd. Bit 0x20 matches mask 0x240020, which drives mboundView42.
            5 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            // Local id 6 is bannerVisible. Bit 0x40 is in the banner mask 0x240050.
            6 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
            7 -> {
                `object` as ItemMenuDialogBinding?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            // Local id 8 is expandLocked. Bit 0x100 is in the overlay mask 0x240104, together with
            // isExpanded's bit.
            8 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            // Local id 9 is statusSelected. Bit 0x200 enters mask 0x244a00, so the status icon
            // rebinds, but it is not in 0x244800, so the status visibilities are left alone.
            9 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            // Local id 10 is onChangeTab. Bit 0x400 matches mask 0x240400, which recolours the two
            // tab headers.
            10 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
            // Local id 11 is statusHidden. Bit 0x800 is in both status masks.
            11 -> {
                `object` as ObservableField<*>?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x800L
                }
                return true
            }
            12 -> {
                `object` as ItemMenuDialogBinding?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1000L
                }
                return true
            }
            13 -> {
                `object` as ItemMenuDialogBinding?
                if (fieldId != 0) return false
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2000L
                }
                return true
            }
        }
        // Any id not listed here is not tracked by this binding, so no rebind is requested.
        return false
    }

    // Routes a generic variable id to its typed setter. It returns false for an id this layout
    // does not declare, so the caller can tell that the variable was not accepted. A value of the
    // wrong type throws ClassCastException in the cast.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        if (60 == variableId) {
            setRace(variable as Race?)
        } else if (47 == variableId) {
            setRaceList(variable as List<ItemMenu>?)
        } else if (54 == variableId) {
            setOtherDateItem(variable as OtherDateItem?)
        } else if (50 == variableId) {
            setMainViewModel(variable as MainViewModel?)
        } else if (75 == variableId) {
            setRaceTableViewModel(variable as RaceTableViewModel?)
        } else if (48 == variableId) {
            setDateList(variable as List<ItemMenu>?)
        } else {
            if (55 != variableId) {
                return false
            }
            setOtherJyoItem(variable as OtherJyoItem?)
        }
        return true
    }

    // Works in two phases. First it computes the values of every dirty section, reading optional
    // fallbacks only when they are needed. Then it writes only the views whose section mask has a
    // bit in the snapshot. The included menus are bound last.
    override fun executeBindings() {
        var localSync0 = 0L
        var localSync1 = 0L
        // Takes both dirty words and zeroes them under the lock. A setter running during the rest
        // of this pass therefore sets fresh bits and schedules another pass.
        synchronized(this) {
            localSync0 = mDirtyFlags
            mDirtyFlags = 0L
            localSync1 = mDirtyFlags1
            mDirtyFlags1 = 0L
        }
        // Each variable is read once into a local, so the whole pass uses one consistent value
        // even if a setter replaces the field meanwhile.
        val race = this.race
        val raceList = this.raceList
        val otherDateItem = this.otherDateItem
        val mainViewModel = this.mainViewModel
        val raceTableViewModel = this.raceTableViewModel
        val dateList = this.dateList
        val otherJyoItem = this.otherJyoItem

        // These defaults are the values written when a section's inputs are clean but its view
        // group still has to be written in this pass.
        var nextRace: PreviousNextItem? = null
        var previousRace: PreviousNextItem? = null
        var hasPrevious = false
        var hasNext = false
        var isStatusFlagOn = false
        var hasRace = false
        var weather: String? = null
        var trackCondition: String? = null
        var startTime: String? = null
        var raceClass: String? = null
        var courseType: String? = null
        var statusIcon: String? = null
        var distanceText: String? = null
        var headCountText: String? = null
        var raceNumberText: String? = null
        var raceSubtitle: String? = null
        var raceName: String? = null
        var courseText: String? = null
        var iconUrl: String? = null
        var raceInfoVisibility = 0
        var statusColor: String? = null
        var statusFlag: String? = null
        var statusText: String? = null
        var gradeType: String? = null
        // Covers the race, table view model, other-date, other-racetrack, statusSelected,
        // statusHidden and full-rebind bits, because every value computed in this block depends on
        // at least one of them.
        if ((localSync0 and 0x354a00L) != 0L) {
            val raceDirty = localSync0 and 0x204000L
            if (raceDirty != 0L) {
                var distance: String? = null
                var raceNumber: String? = null
                var headCount: String? = null
                // With a null race, every race-derived string stays null, and hasPrevious and
                // hasNext stay false.
                if (race != null) {
                    previousRace = race.previousRace
                    distance = race.kyori
                    gradeType = race.gradeCd
                    raceNumber = race.raceNum
                    weather = race.tenko
                    // Uses shibaBaba, and falls back to dirtBaba only when shibaBaba is null.
                    trackCondition = race.shibaBaba ?: race.dirtBaba
                    nextRace = race.nextRace
                    startTime = race.start
                    raceClass = race.jyoken
                    // Race has no status colour field: the card keeps its layout colour.
                    statusColor = null
                    iconUrl = race.imageUrl
                    raceName = race.raceName
                    raceSubtitle = race.copy
                    courseType = race.trackKubun
                    headCount = race.tosu
                    courseText = race.course
                }
                hasPrevious = previousRace != null
                // Example: kyori "1600" gives "1600m", and raceNum "11" gives "11R" a few lines
                // below.
                distanceText = distance + "m"
                raceNumberText = raceNumber + "R"
                hasNext = nextRace != null
                // Appends the localized StringIds.head string to the tosu value. The resources are
                // taken from tvHeadCount.
                headCountText = StringUtils.newBuilder(headCount)
                    .append(tvHeadCount.resources.getString(StringIds.head)).toString()
                if (raceDirty != 0L) {
                    // Sets one of a pair of branch bits. 9007199254740992 is 0x20000000000000, the
                    // bit tested before previousRaceText is built, so the previous race number is
                    // formatted only when there is a previous race. All such branch bits are at or
                    // above 0x400000, so none of them can turn on a section mask.
                    localSync0 = localSync0 or (if (hasPrevious) 9007199254740992L else 4503599627370496L)
                }
                if ((localSync0 and 0x204000L) != 0L) {
                    // 137438953472 is 0x2000000000, which gates nextRaceText. When there is no
                    // next race, the text is set to "" further down instead.
                    localSync0 = localSync0 or (if (hasNext) 137438953472L else 68719476736L)
                }
            }
            // Status values depend on the race, on statusSelected and statusHidden, and on the
            // table view model that owns those fields.
            if ((localSync0 and 0x244a00L) != 0L) {
                if (race != null) {
                    // Race has no status text or icon field: both stay empty, so the text and the
                    // icon are hidden and only the card (state "1") shows the status.
                    statusText = null
                    statusIcon = null
                    // Only the state is taken from the race. A null race leaves statusFlag null,
                    // which compares unequal to "1".
                    statusFlag = race.state
                }
                val statusDirty = localSync0 and 0x244800L
                if (statusDirty != 0L) {
                    // Example: state "1" gives true, so both the status text and the status icon
                    // are hidden further down. Any other state, or null, gives false.
                    isStatusFlagOn = statusFlag == "1"
                    if (statusDirty != 0L) {
                        if (isStatusFlagOn) {
                            // The "flag off" bit 0x400000000 is the one tested before
                            // TextUtils.isEmpty is evaluated on the status text, so that check
                            // runs only when the flag is off.
                            localSync0 = localSync0 or 0x800000000L
                            localSync1 = localSync1 or 8L
                        } else {
                            localSync0 = localSync0 or 0x400000000L
                            localSync1 = localSync1 or 4L
                        }
                    }
                }
            }
            // hasRace chooses between race values and fallback values for the date and the
            // racetrack, so this block reruns when the race or either fallback item changes.
            if ((localSync0 and 0x314000L) != 0L) {
                hasRace = race != null
                if ((localSync0 and 0x204000L) != 0L) {
                    localSync0 = localSync0 or (if (hasRace) 134217728L else 67108864L)
                }
                if ((localSync0 and 0x214000L) != 0L) {
                    // When a race is set, bits 0x8000000000 and 0x80000000000000 gate the race's
                    // youbi and raceDateView. Otherwise 0x4000000000 and 0x40000000000000 gate the
                    // other-date item's youbi and cymevoDate.
                    localSync0 = if (hasRace) {
                        localSync0 or 0x8000000000L or 36028797018963968L
                    } else {
                        localSync0 or 0x4000000000L or 18014398509481984L
                    }
                }
                if ((localSync0 and 0x304000L) != 0L) {
                    // 35184372088832 is 0x200000000000, which gates race.jyo. 17592186044416 is
                    // 0x100000000000, which gates otherJyoItem.jyo.
                    localSync0 = localSync0 or (if (hasRace) 35184372088832L else 17592186044416L)
                }
                // 8 is View.GONE: the race info block is hidden only when the race section is
                // dirty and no race is set.
                raceInfoVisibility = if ((localSync0 and 0x204000L) != 0L && !hasRace) 8 else 0
            }
        }

        // The race list section runs for setRaceList or for a full rebind.
        val raceListDirty = localSync0 and 0x208000L
        var raceMenuItem0: ItemMenu? = null
        var raceMenuItem1: ItemMenu? = null
        var raceMenuItem2: ItemMenu? = null
        var raceMenuItem3: ItemMenu? = null
        var raceMenuItem4: ItemMenu? = null
        var raceMenuItem5Disabled = false
        var raceMenuItem6Disabled = false
        var raceMenuItem5Color = 0
        var raceMenuItem6Color = 0
        var raceMenuItem1Visibility = 0
        var raceMenuItem2Visibility = 0
        var raceMenuItem3Visibility = 0
        var raceMenuItem5Visibility = 0
        var raceMenuItem6Visibility = 0
        var raceMenuItem7Visibility = 0
        if (raceListDirty != 0L) {
            var raceMenuItem5: ItemMenu? = null
            var raceMenuItem6: ItemMenu? = null
            var raceMenuItem7: ItemMenu? = null
            // getFromList returns null for a null list or for an index outside the list, so a
            // short list leaves the missing items null. For example, a list of 5 leaves items 5 to
            // 7 null, and their flags false.
            if (raceList != null) {
                raceMenuItem3 = ViewDataBinding.getFromList(raceList, 3) as ItemMenu?
                raceMenuItem5 = ViewDataBinding.getFromList(raceList, 5) as ItemMenu?
                raceMenuItem4 = ViewDataBinding.getFromList(raceList, 4) as ItemMenu?
                raceMenuItem6 = ViewDataBinding.getFromList(raceList, 6) as ItemMenu?
                raceMenuItem1 = ViewDataBinding.getFromList(raceList, 1) as ItemMenu?
                raceMenuItem0 = ViewDataBinding.getFromList(raceList, 0) as ItemMenu?
                raceMenuItem2 = ViewDataBinding.getFromList(raceList, 2) as ItemMenu?
                raceMenuItem7 = ViewDataBinding.getFromList(raceList, 7) as ItemMenu?
            }
            // The flag is true only for a non-null item whose isSelected is true.
            val raceMenuItem3Disabled = raceMenuItem3 != null && raceMenuItem3.isSelected
            if (raceListDirty != 0L) {
                localSync0 = localSync0 or (if (raceMenuItem3Disabled) Long.MIN_VALUE else 4611686018427387904L)
            }
            raceMenuItem5Disabled = raceMenuItem5 != null && raceMenuItem5.isSelected
            if ((localSync0 and 0x208000L) != 0L) {
                if (raceMenuItem5Disabled) {
                    localSync0 = localSync0 or 0x2000000L or 0x800000000000000L
                    localSync1 = localSync1 or 0x200000L
                } else {
                    localSync0 = localSync0 or 0x1000000L or 0x400000000000000L
                    localSync1 = localSync1 or 0x100000L
                }
            }
            raceMenuItem6Disabled = raceMenuItem6 != null && raceMenuItem6.isSelected
            val raceListStillDirty = localSync0 and 0x208000L
            if (raceListStillDirty != 0L) {
                localSync1 = if (raceMenuItem6Disabled) {
                    localSync1 or 0x8000L or 131072L
                } else {
                    localSync1 or 0x4000L or 65536L
                }
            }
            // The isNew flags of items 1, 2 and 7 decide whether their rows are shown.
            val raceMenuItem1Updated = raceMenuItem1 != null && raceMenuItem1.isNew
            if (raceListStillDirty != 0L) {
                localSync0 = localSync0 or (if (raceMenuItem1Updated) 536870912L else 268435456L)
            }
            val raceMenuItem2Updated = raceMenuItem2 != null && raceMenuItem2.isNew
            if ((localSync0 and 0x208000L) != 0L) {
                localSync0 = localSync0 or (if (raceMenuItem2Updated) 2251799813685248L else 1125899906842624L)
            }
            val raceMenuItem7Updated = raceMenuItem7 != null && raceMenuItem7.isNew
            if ((localSync0 and 0x208000L) != 0L) {
                localSync1 = localSync1 or (if (raceMenuItem7Updated) 2L else 1L)
            }
            // 0 is VISIBLE and 8 is GONE: the rows for items 3, 5 and 6 show only when their item
            // isSelected, and the rows for items 1, 2 and 7 only when their item isNew.
            raceMenuItem3Visibility = if (raceMenuItem3Disabled) 0 else 8
            raceMenuItem5Visibility = if (raceMenuItem5Disabled) 0 else 8
            // A selected item 5 gets button_disable_color and any other gets color_white_smoke.
            // The colour is resolved against tvRaceMenuItem5's context.
            raceMenuItem5Color = ViewDataBinding.getColorFromResource(
                tvRaceMenuItem5,
                if (raceMenuItem5Disabled) ColorIds.button_disable_color else ColorIds.color_white_smoke
            )
            raceMenuItem6Color = if (raceMenuItem6Disabled) {
                ViewDataBinding.getColorFromResource(tvRaceMenuItem6, ColorIds.button_disable_color)
            } else {
                ViewDataBinding.getColorFromResource(tvRaceMenuItem6, ColorIds.color_white_smoke)
            }
            raceMenuItem6Visibility = if (raceMenuItem6Disabled) 0 else 8
            raceMenuItem2Visibility = if (raceMenuItem2Updated) 0 else 8
            raceMenuItem7Visibility = if (raceMenuItem7Updated) 0 else 8
            raceMenuItem1Visibility = if (raceMenuItem1Updated) 0 else 8
        }

        // Resource booleans are read only on a full rebind, because they are not tied to any
        // variable or observable.
        val resourcesDirty = localSync0 and 0x200000L
        if (resourcesDirty != 0L) {
            val alignStart = mboundView9.resources.getBoolean(BooleanResourceIds.isShowMenuTable)
            val hideHeader = mboundView1.resources.getBoolean(BooleanResourceIds.isShowMenuTable)
            val isTablet = lnRaceInfo.resources.getBoolean(BooleanResourceIds.isTablet)
            val showMenuRow = mboundView6.resources.getBoolean(BooleanResourceIds.isShowMenuTable)
            val showMenuIcon = imgMenuTable.resources.getBoolean(BooleanResourceIds.isShowMenuTable)
            if (resourcesDirty != 0L) {
                localSync0 = localSync0 or (if (alignStart) 562949953421312L else 281474976710656L)
            }
            val resourcesStillDirty = localSync0 and 0x200000L
            if (resourcesStillDirty != 0L) {
                localSync1 = localSync1 or (if (hideHeader) 524288L else 262144L)
            }
            if (resourcesStillDirty != 0L) {
                localSync1 = localSync1 or (if (isTablet) 512L else 256L)
            }
            if (resourcesStillDirty != 0L) {
                localSync1 = localSync1 or (if (showMenuRow) 2048L else 1024L)
            }
            if (resourcesStillDirty != 0L) {
                localSync0 = localSync0 or (if (showMenuIcon) 144115188075855872L else 72057594037927936L)
            }
        }

        // True only when the section is dirty, a MainViewModel is set and showMenuLiveData
        // currently holds true. A null LiveData value gives false.
        val menuVisible = (localSync0 and 0x220000L) != 0L && mainViewModel != null && mainViewModel.showMenuLiveData.value == true

        var expanded = false
        var bannerVisible = false
        var currentTab = 0
        var statusHidden = false
        var adVisibility = 0
        var statusSelected = false
        var loadedVisibility = 0
        // Mask for every RaceTableViewModel field plus the race and full-rebind bits. The status
        // block below also needs the race bit.
        if ((localSync0 and 0x244f7cL) != 0L) {
            val expandedDirty = localSync0 and 0x240104L
            if (expandedDirty != 0L) {
                val expandedField = raceTableViewModel?.isExpanded
                // Ties local id 2 to this field, so that onFieldChange sets bit 0x4 when it
                // changes. With no view model, the field is null and the registration for id 2 is
                // dropped.
                updateRegistration(2, expandedField)
                // safeUnbox turns a null Boolean into false, so a missing view model reads as not
                // expanded.
                expanded = ViewDataBinding.safeUnbox(expandedField?.get() as Boolean?)
                if (expandedDirty != 0L) {
                    // 140737488355328 is 0x800000000000, which gates the expandLocked read further
                    // down, so expandLocked is read only while the table is expanded.
                    localSync0 = localSync0 or (if (expanded) 140737488355328L else 70368744177664L)
                }
            }
            val loadedDirty = localSync0 and 0x240008L
            if (loadedDirty != 0L) {
                val loadedField = raceTableViewModel?.isLoaded
                updateRegistration(3, loadedField)
                val loaded = ViewDataBinding.safeUnbox(loadedField?.get() as Boolean?)
                if (loadedDirty != 0L) {
                    localSync1 = localSync1 or (if (loaded) 536870912L else 268435456L)
                }
                // 4 is View.INVISIBLE: the loaded image keeps its layout space while it is hidden.
                loadedVisibility = if (!loaded) 4 else 0
            }
            val adDirty = localSync0 and 0x240020L
            if (adDirty != 0L) {
                val adField = raceTableViewModel?.isShowAd
                updateRegistration(5, adField)
                val showAd = ViewDataBinding.safeUnbox(adField?.get() as Boolean?)
                if (adDirty != 0L) {
                    localSync1 = localSync1 or (if (showAd) 32L else 16L)
                }
                // GONE, not INVISIBLE: the ad container gives up its space when ads are off.
                adVisibility = if (!showAd) 8 else 0
            }
            val bannerDirty = localSync0 and 0x240050L
            if (bannerDirty != 0L) {
                val bannerField = raceTableViewModel?.bannerVisible
                updateRegistration(6, bannerField)
                bannerVisible = ViewDataBinding.safeUnbox(bannerField?.get() as Boolean?)
                if (bannerDirty != 0L) {
                    // 8796093022208 is 0x80000000000, which gates the bannerClosed read, so a
                    // banner that is not visible never has its bannerClosed field read or
                    // registered.
                    localSync0 = localSync0 or (if (bannerVisible) 8796093022208L else 4398046511104L)
                }
            }
            // Both status observables are registered together, so a change in either one reruns
            // this block.
            if ((localSync0 and 0x244a00L) != 0L) {
                val statusSelectedField = raceTableViewModel?.statusSelected
                val statusHiddenField = raceTableViewModel?.statusHidden
                updateRegistration(9, statusSelectedField)
                updateRegistration(11, statusHiddenField)
                val statusSelectedValue = statusSelectedField?.get() as Boolean?
                val statusHiddenValue = statusHiddenField?.get() as Boolean?
                statusSelected = ViewDataBinding.safeUnbox(statusSelectedValue)
                statusHidden = ViewDataBinding.safeUnbox(statusHiddenValue)
            }
            if ((localSync0 and 0x240400L) != 0L) {
                val currentTabField = raceTableViewModel?.onChangeTab
                updateRegistration(10, currentTabField)
                // A null onChangeTab field, or a null value in it, gives tab 0.
                currentTab = ViewDataBinding.safeUnbox(currentTabField?.get() as Int?)
            }
        }

        // The date list section runs for setDateList or for a full rebind.
        val dateListDirty = localSync0 and 0x280000L
        var dateMenuItem5Disabled = false
        var dateMenuItem0Updated = false
        if (dateListDirty != 0L) {
            var dateMenuItem5: ItemMenu? = null
            var dateMenuItem0: ItemMenu? = null
            if (dateList != null) {
                dateMenuItem5 = ViewDataBinding.getFromList(dateList, 5) as ItemMenu?
                dateMenuItem0 = ViewDataBinding.getFromList(dateList, 0) as ItemMenu?
            }
            // 1099511627776 is 0x10000000000, set only when item 5 is not selected. It gates the
            // read of item 6, so dateMenuItem6Marked becomes item5.isSelected or item6.isNew.
            dateMenuItem5Disabled = dateMenuItem5 != null && dateMenuItem5.isSelected
            if (dateListDirty != 0L) {
                localSync0 = localSync0 or (if (dateMenuItem5Disabled) 2199023255552L else 1099511627776L)
            }
            // When item 0 is not new, local bit 0x40 of the second word gates the read of item 1,
            // which starts the chain of marks over items 0 to 3.
            dateMenuItem0Updated = dateMenuItem0 != null && dateMenuItem0.isNew
            if ((localSync0 and 0x280000L) != 0L) {
                localSync1 = localSync1 or (if (dateMenuItem0Updated) 128L else 64L)
            }
        }

        val tabDirty = localSync0 and 0x240400L
        var bulletinBoardColor = 0
        var ipatColor = 0
        if (tabDirty != 0L) {
            // The current tab is compared with the two TabCode values. A tab equal to neither
            // leaves both headers in color_white_smoke.
            val ipatTab = TabCode.TAB_IPAT.value
            val bulletinBoardTab = TabCode.TAB_BULLETIN_BOARD.value
            val isIpatTab = currentTab == ipatTab
            val isBulletinBoardTab = currentTab == bulletinBoardTab
            if (tabDirty != 0L) {
                localSync1 = localSync1 or (if (isIpatTab) 2147483648L else 1073741824L)
            }
            if (tabDirty != 0L) {
                localSync1 = localSync1 or (if (!isBulletinBoardTab) 16777216L else 33554432L)
            }
            // The selected tab header gets button_disable_color and the other header gets
            // color_white_smoke. Both are written as background drawables in the write phase.
            ipatColor = ViewDataBinding.getColorFromResource(
                tvTabIpat,
                if (isIpatTab) ColorIds.button_disable_color else ColorIds.color_white_smoke
            )
            bulletinBoardColor = ViewDataBinding.getColorFromResource(
                tvTabBulletinBoard,
                if (isBulletinBoardTab) ColorIds.button_disable_color else ColorIds.color_white_smoke
            )
        }

        var nextRaceText: String? = null
        // Example: a next race with raceNum "12" gives "12R".
        if ((localSync0 and 0x2000000000L) != 0L) {
            nextRaceText = nextRace?.raceNum + "R"
        }
        var racetrackName: String? = null
        // Read only on the has-race branch. The fallback name is filled in further down.
        if ((localSync0 and 0x200000000000L) != 0L && race != null) {
            racetrackName = race.jyo
        }
        // Race date text, read only on the has-race branch, under bit 0x80000000000000.
        val raceDateText = if ((localSync0 and 0x80000000000000L) != 0L && race != null) race.raceDateView else null
        var otherDateText: String? = null
        var otherDateSubText: String? = null
        // Either of the two fallback bits is enough to enter this block, and each value inside
        // checks its own bit.
        if ((localSync0 and 0x40004000000000L) != 0L) {
            otherDateText = if ((localSync0 and 0x40000000000000L) != 0L && otherDateItem != null) otherDateItem.cymevoDate else null
            if ((localSync0 and 0x4000000000L) != 0L && otherDateItem != null) {
                otherDateSubText = otherDateItem.youbi
            }
        }
        var bannerNotClosed = false
        // Reached only while bannerVisible is true. For example, bannerClosed false gives
        // bannerNotClosed true.
        if ((localSync0 and 0x80000000000L) != 0L) {
            val bannerClosedField = raceTableViewModel?.bannerClosed
            updateRegistration(4, bannerClosedField)
            bannerNotClosed = !ViewDataBinding.safeUnbox(bannerClosedField?.get() as Boolean?)
        }
        // The status icon is hidden when the state is "1" or statusHidden is true. Example: state
        // "0" with statusHidden false gives 0, which is VISIBLE.
        val statusIconDirty = localSync0 and 0x244800L
        var statusIconVisibility = 0
        if (statusIconDirty != 0L) {
            val hideStatusIcon = if (isStatusFlagOn) true else statusHidden
            if (statusIconDirty != 0L) {
                localSync0 = localSync0 or (if (hideStatusIcon) 2305843009213693952L else 1152921504606846976L)
            }
            statusIconVisibility = if (hideStatusIcon) 8 else 0
        }
        var notExpandLocked = false
        // Reached only while the table is expanded. In the other case, notExpandLocked is forced
        // to false below.
        if ((localSync0 and 0x800000000000L) != 0L) {
            val expandLockedField = raceTableViewModel?.expandLocked
            updateRegistration(8, expandLockedField)
            notExpandLocked = !ViewDataBinding.safeUnbox(expandLockedField?.get() as Boolean?)
        }
        var previousRaceText: String? = null
        // Example: raceNum "10" gives "10R".
        if ((localSync0 and 0x20000000000000L) != 0L) {
            previousRaceText = previousRace?.raceNum + "R"
        }
        var raceDateSubText: String? = null
        if ((localSync0 and 0x8000000000L) != 0L && race != null) {
            raceDateSubText = race.youbi
        }
        var dateMenuItem6Marked = false
        // Item 6 is read only when item 5 is not selected. If item 5 is selected, the mark is
        // forced to true further down.
        if ((localSync0 and 0x10000000000L) != 0L) {
            val dateMenuItem6 = if (dateList != null) ViewDataBinding.getFromList(dateList, 6) as ItemMenu? else null
            dateMenuItem6Marked = dateMenuItem6 != null && dateMenuItem6.isNew
        }
        // The first included menu's user-free mark is true when item 5 or item 6 of the race list
        // isSelected.
        val raceMenuMarked = if ((localSync0 and 0x208000L) != 0L) (raceMenuItem5Disabled || raceMenuItem6Disabled) else false
        var dateMenuItem1Marked = false
        // Item 1 is read only when item 0 is not new, because a new item 0 already marks the
        // result.
        if ((localSync1 and 0x40L) != 0L) {
            val dateMenuItem1 = if (dateList != null) ViewDataBinding.getFromList(dateList, 1) as ItemMenu? else null
            dateMenuItem1Marked = dateMenuItem1 != null && dateMenuItem1.isNew
        }
        // Evaluated only when the state is not "1". In the other case the status text is hidden
        // anyway.
        val statusTextEmpty = if ((localSync0 and 0x400000000L) != 0L) TextUtils.isEmpty(statusText) else false
        val otherRacetrackName = if ((localSync0 and 0x100000000000L) != 0L && otherJyoItem != null) otherJyoItem.jyo else null
        val statusTextDirty = localSync0 and 0x244800L
        // The result is state "1" or an empty status text. Example: state "2" with a null text
        // gives true, so the text is hidden. When the status sections are clean, the value becomes
        // false.
        var hideStatusText = true
        if (statusTextDirty != 0L) {
            if (!isStatusFlagOn) {
                hideStatusText = statusTextEmpty
            }
            if (statusTextDirty != 0L) {
                localSync0 = localSync0 or (if (hideStatusText) 2147483648L else 1073741824L)
            }
        } else {
            hideStatusText = false
        }
        // With no next or previous race, the text is "" rather than null, so the view text is
        // cleared.
        if ((localSync0 and 0x204000L) != 0L) {
            if (!hasNext) {
                nextRaceText = ""
            }
            if (!hasPrevious) {
                previousRaceText = ""
            }
        } else {
            nextRaceText = null
            previousRaceText = null
        }
        var dateText: String? = null
        var dateSubText: String? = null
        // Example: with a race set, the race's raceDateView and youbi are shown. With no race, the
        // other-date item's cymevoDate and youbi are shown.
        if ((localSync0 and 0x214000L) != 0L) {
            dateText = if (!hasRace) otherDateText else raceDateText
            dateSubText = if (hasRace) raceDateSubText else otherDateSubText
        }
        val dateMarkDirty = localSync0 and 0x280000L
        // Completes the first two ORs of the chain: mark 6 becomes item5.isSelected or
        // item6.isNew, and mark 1 becomes item0.isNew or item1.isNew.
        if (dateMarkDirty != 0L) {
            if (dateMenuItem5Disabled) {
                dateMenuItem6Marked = true
            }
            if (dateMenuItem0Updated) {
                dateMenuItem1Marked = true
            }
            if (dateMarkDirty != 0L) {
                localSync0 = localSync0 or (if (dateMenuItem1Marked) 8589934592L else 4294967296L)
            }
        } else {
            dateMenuItem6Marked = false
            dateMenuItem1Marked = false
        }
        val bannerVisibilityDirty = localSync0 and 0x240050L
        var bannerVisibility = 0
        // Visible only when bannerVisible is true and bannerClosed is false. Example: visible and
        // not closed gives 0, which is VISIBLE. Visible and closed, or not visible at all, gives
        // 8, which is GONE.
        if (bannerVisibilityDirty != 0L) {
            if (!bannerVisible) {
                bannerNotClosed = false
            }
            if (bannerVisibilityDirty != 0L) {
                localSync1 = localSync1 or (if (!bannerNotClosed) 67108864L else 134217728L)
            }
            bannerVisibility = if (!bannerNotClosed) 8 else 0
        }
        // With no race, the other-racetrack item's jyo is shown. A null item gives a null name.
        if ((localSync0 and 0x304000L) != 0L) {
            if (!hasRace) {
                racetrackName = otherRacetrackName
            }
        } else {
            racetrackName = null
        }
        val overlayDirty = localSync0 and 0x240104L
        var overlayVisibility = 0
        // Example: expanded with expandLocked false gives 8, so the overlay is GONE. Expanded and
        // locked, or collapsed, gives 0, so the overlay covers the view.
        if (overlayDirty != 0L) {
            if (!expanded) {
                notExpandLocked = false
            }
            if (overlayDirty != 0L) {
                localSync0 = localSync0 or (if (notExpandLocked) 8388608L else 4194304L)
            }
            overlayVisibility = if (notExpandLocked) 8 else 0
        }
        val statusVisibilityDirty = localSync0 and 0x244800L
        var statusTextVisibility = 0
        // The status text is hidden when hideStatusText is true or statusHidden is true.
        if (statusVisibilityDirty != 0L) {
            val hideText = if (hideStatusText) true else statusHidden
            if (statusVisibilityDirty != 0L) {
                localSync1 = localSync1 or (if (hideText) 8192L else 4096L)
            }
            statusTextVisibility = if (hideText) 8 else 0
        }
        var dateMenuItem2Marked = false
        // Item 2 is read only when mark 1 is false, with 0x100000000 as the "not marked" branch
        // bit.
        if ((localSync0 and 0x100000000L) != 0L) {
            val dateMenuItem2 = if (dateList != null) ViewDataBinding.getFromList(dateList, 2) as ItemMenu? else null
            dateMenuItem2Marked = dateMenuItem2 != null && dateMenuItem2.isNew
        }
        val dateMenuMarkDirty = localSync0 and 0x280000L
        // mark 2 = mark 1 or item2.isNew.
        if (dateMenuMarkDirty != 0L) {
            if (dateMenuItem1Marked) {
                dateMenuItem2Marked = true
            }
            if (dateMenuMarkDirty != 0L) {
                localSync1 = localSync1 or (if (dateMenuItem2Marked) 8388608L else 4194304L)
            }
        } else {
            dateMenuItem2Marked = false
        }
        var dateMenuItem3Marked = false
        // Item 3 is read only when mark 2 is false, under local bit 0x400000 of the second word.
        if ((localSync1 and 0x400000L) != 0L) {
            var dateMenuItem3: ItemMenu? = null
            if (dateList != null) {
                dateMenuItem3 = ViewDataBinding.getFromList(dateList, 3) as ItemMenu?
            }
            dateMenuItem3Marked = dateMenuItem3 != null && dateMenuItem3.isNew
        }
        // mark 3 = mark 2 or item3.isNew, so mark 3 is true when any of date items 0 to 3 isNew.
        if (dateMenuMarkDirty != 0L) {
            if (dateMenuItem2Marked) {
                dateMenuItem3Marked = true
            }
        } else {
            dateMenuItem3Marked = false
        }

        // Write phase. Each group is written when its section mask has a bit in the snapshot. The
        // branch bits added above are all at or above 0x400000, so they never widen these masks.
        if ((localSync0 and 0x240400L) != 0L) {
            ViewBindingAdapter.setBackground(tvTabBulletinBoard, Converters.convertColorToDrawable(bulletinBoardColor))
            ViewBindingAdapter.setBackground(tvTabIpat, Converters.convertColorToDrawable(ipatColor))
        }
        // Everything derived from the race is written in one group, including the status card and
        // the subtitle.
        if ((localSync0 and 0x204000L) != 0L) {
            TextViewBindingAdapter.setText(tvNextRace, nextRaceText)
            TextViewBindingAdapter.setText(tvNextRaceNew, nextRaceText)
            // The right arrow drawable is shown only when there is a next race, and 0 removes the
            // drawable. The left arrow works the same way for the previous race.
            tvNextRaceNew.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (hasNext) DrawableIds.ic_right_arrow else 0, 0)
            TextViewBindingAdapter.setText(tvPreviousRace, previousRaceText)
            TextViewBindingAdapter.setText(tvPreviousRaceNew, previousRaceText)
            tvPreviousRaceNew.setCompoundDrawablesWithIntrinsicBounds(if (hasPrevious) DrawableIds.ic_left_arrow else 0, 0, 0, 0)
            // statusColor is always null here, so the card receives only the state.
            FragmentUtils.bindStatusCard(cardRaceStatus, statusFlag, statusColor)
            mboundView14.visibility = raceInfoVisibility
            f_2.e0(mboundView18, iconUrl)
            TextViewBindingAdapter.setText(mboundView25, raceSubtitle)
            TextViewBindingAdapter.setText(mboundView28, statusText)
            f_2.m0(tvRaceName, raceName)
            f_2.q0(tvRaceName, gradeType, gradeType)
            f_2.r0(tvHeadCount, headCountText)
            TextViewBindingAdapter.setText(tvRaceNumber, raceNumberText)
            f_2.r0(tvDistance, distanceText)
            f_2.o0(tvCourse, courseType)
            f_2.r0(tvCourse, courseText)
            f_2.v0(tvWeather, weather, trackCondition)
            f_2.r0(tvRaceClass, raceClass)
            TextViewBindingAdapter.setText(tvStartTime, startTime)
        }
        // Colours, included menus and row visibilities that come from the race list.
        if ((localSync0 and 0x208000L) != 0L) {
            ViewBindingAdapter.setBackground(tvRaceMenuItem6, Converters.convertColorToDrawable(raceMenuItem6Color))
            ViewBindingAdapter.setBackground(tvRaceMenuItem5, Converters.convertColorToDrawable(raceMenuItem5Color))
            menuDialog1.setItemMenu(raceMenuItem3)
            menuDialog2.setItemMenu(raceMenuItem1)
            menuDialog3.setItemMenu(raceMenuItem2)
            // menuDialog4 gets the race-list mark together with item 0, and the other four
            // includes get items 3, 1, 2 and 4.
            menuDialog4.setUserFree(raceMenuMarked)
            menuDialog4.setItemMenu(raceMenuItem0)
            menuDialog5.setItemMenu(raceMenuItem4)
            lnRaceMenuItem3.visibility = raceMenuItem3Visibility
            rlRaceMenuItem1.visibility = raceMenuItem1Visibility
            lnRaceMenuItem2.visibility = raceMenuItem2Visibility
            lnRaceMenuItem6.visibility = raceMenuItem6Visibility
            lnRaceMenuItem7.visibility = raceMenuItem7Visibility
            lnRaceMenuItem5.visibility = raceMenuItem5Visibility
        }
        // Written only on a full rebind. imgMenuTable and mboundView6 show when isShowMenuTable is
        // true, and mboundView1 shows when it is false.
        if ((localSync0 and 0x200000L) != 0L) {
            imgMenuTable.visibility = if (imgMenuTable.resources.getBoolean(BooleanResourceIds.isShowMenuTable)) 0 else 8
            // One of two fractions is passed for lnRaceInfo, chosen by the isTablet resource.
            f_2.k0(lnRaceInfo, if (lnRaceInfo.resources.getBoolean(BooleanResourceIds.isTablet)) 0.646f else 0.729f)
            mboundView1.visibility = if (mboundView1.resources.getBoolean(BooleanResourceIds.isShowMenuTable)) 8 else 0
            mboundView6.visibility = if (!mboundView6.resources.getBoolean(BooleanResourceIds.isShowMenuTable)) 8 else 0
            // Start gravity when the menu table is shown, end gravity otherwise.
            mboundView9.gravity = if (mboundView9.resources.getBoolean(BooleanResourceIds.isShowMenuTable)) 8388611 else 8388613
        }
        if ((localSync0 and 0x240008L) != 0L) {
            imgTableLoaded.visibility = loadedVisibility
        }
        // Date-list marks: menuDialog1 gets the chain over items 0 to 3, and menuDialog5 gets
        // item5.isSelected or item6.isNew.
        if (dateMenuMarkDirty != 0L) {
            menuDialog1.setUserFree(dateMenuItem3Marked)
            menuDialog5.setUserFree(dateMenuItem6Marked)
        }
        // The icon receives every status value, including statusSelected, which has no other
        // effect on this layout.
        if ((localSync0 and 0x244a00L) != 0L) {
            FragmentUtils.bindStatusIcon(mboundView27, statusIcon, statusSelected, statusHidden, statusText, statusFlag)
        }
        // Both status visibilities come from mask 0x244800, so a statusSelected change alone does
        // not rewrite them.
        if (statusVisibilityDirty != 0L) {
            mboundView28.visibility = statusTextVisibility
            mboundView29.visibility = statusIconVisibility
        }
        if ((localSync0 and 0x220000L) != 0L) {
            f_2.j0(mboundView35, menuVisible)
        }
        if ((localSync0 and 0x240020L) != 0L) {
            mboundView42.visibility = adVisibility
        }
        if ((localSync0 and 0x240104L) != 0L) {
            mboundView43.visibility = overlayVisibility
        }
        if ((localSync0 and 0x240050L) != 0L) {
            mboundView44.visibility = bannerVisibility
        }
        // The same date text and day text go to both date views.
        if ((localSync0 and 0x214000L) != 0L) {
            f_2.x0(tvDate, dateText, dateSubText)
            f_2.x0(tvDateNew, dateText, dateSubText)
        }
        // The same racetrack name goes to both racetrack views.
        if ((localSync0 and 0x304000L) != 0L) {
            TextViewBindingAdapter.setText(tvHeldRacetrack, racetrackName)
            TextViewBindingAdapter.setText(tvHeldRacetrackNew, racetrackName)
        }
        // Runs last, after the setItemMenu and setUserFree calls above, so each include binds the
        // values set in this same pass.
        ViewDataBinding.executeBindingsOn(menuDialog4)
        ViewDataBinding.executeBindingsOn(menuDialog2)
        ViewDataBinding.executeBindingsOn(menuDialog3)
        ViewDataBinding.executeBindingsOn(menuDialog1)
        ViewDataBinding.executeBindingsOn(menuDialog5)
    }

    // includedLayouts and viewsWithIds are built once and are shared by every instance. The
    // constructor's casts rely on the slot numbers they assign.
    companion object {
        /**
         * 105 slots, the same count passed to mapBindings.
         */
        private val includedLayouts = ViewDataBinding.IncludedLayouts(105)
        @JvmField
        val viewsWithIds: SparseIntArray

        init {
            // Slot 30 is the container, and its five item_menu includes take slots 45 to 49. The
            // constructor casts those same slots to ItemMenuDialogBinding.
            val itemMenu = LayoutIds.item_menu
            includedLayouts.setIncludes(
                30,
                arrayOf("item_menu", "item_menu", "item_menu", "item_menu", "item_menu"),
                intArrayOf(45, 46, 47, 48, 49),
                intArrayOf(itemMenu, itemMenu, itemMenu, itemMenu, itemMenu)
            )
            // Views found only by id, mapped to slots 50–104. Each slot number must match the
            // bindings index the constructor casts for that view.
            viewsWithIds = SparseIntArray()
            // Each id must be unique in the layout. Slot numbers start at 50, right after the last
            // include slot.
            viewsWithIds.put(ViewIds.pullToRefresh, 50)
            viewsWithIds.put(ViewIds.nested_scroll_race_table_screen, 51)
            viewsWithIds.put(ViewIds.ln_parent_scroll, 52)
            viewsWithIds.put(ViewIds.ad_shutuba_top_view_container, 53)
            viewsWithIds.put(ViewIds.btn_open_webview_race, 54)
            viewsWithIds.put(ViewIds.rl_date_new, 55)
            viewsWithIds.put(ViewIds.img_icon_down_date_new, 56)
            viewsWithIds.put(ViewIds.rl_held_racetrack_new, 57)
            viewsWithIds.put(ViewIds.img_icon_down_racetrack_new, 58)
            viewsWithIds.put(ViewIds.btn_open_webview_race_new, 59)
            viewsWithIds.put(ViewIds.img_calendar_new, 60)
            viewsWithIds.put(ViewIds.rl_show_detail, 61)
            viewsWithIds.put(ViewIds.frameRaceNumber, 62)
            viewsWithIds.put(ViewIds.ln_title, 63)
            viewsWithIds.put(ViewIds.ln_time, 64)
            viewsWithIds.put(ViewIds.img_cloud, 65)
            viewsWithIds.put(ViewIds.tv_good, 66)
            viewsWithIds.put(ViewIds.img_detail, 67)
            viewsWithIds.put(ViewIds.ll_content_webview, 68)
            viewsWithIds.put(ViewIds.layout_sub_menu, 69)
            viewsWithIds.put(ViewIds.rcv_sub_menu, 70)
            viewsWithIds.put(ViewIds.img_previous, 71)
            viewsWithIds.put(ViewIds.img_next, 72)
            viewsWithIds.put(ViewIds.ln_secondary_tabs, 73)
            viewsWithIds.put(ViewIds.btn_race_capture, 74)
            viewsWithIds.put(ViewIds.img_down_up_race_menu, 75)
            viewsWithIds.put(ViewIds.view_expand_capture, 76)
            viewsWithIds.put(ViewIds.ll_content_capture, 77)
            viewsWithIds.put(ViewIds.mv_pedigree, 78)
            viewsWithIds.put(ViewIds.mv_battle_table, 79)
            viewsWithIds.put(ViewIds.mv_tone_deviation_value, 80)
            viewsWithIds.put(ViewIds.mv_time_you_have, 81)
            viewsWithIds.put(ViewIds.mv_race_video, 82)
            viewsWithIds.put(ViewIds.mv_bulletin_paddock, 83)
            viewsWithIds.put(ViewIds.mv_special_feature, 84)
            viewsWithIds.put(ViewIds.mv_other_one, 85)
            viewsWithIds.put(ViewIds.mv_other_two, 86)
            viewsWithIds.put(ViewIds.mv_past_result, 87)
            viewsWithIds.put(ViewIds.mv_reference_video, 88)
            viewsWithIds.put(ViewIds.mv_horse_racing_specialty_paper, 89)
            viewsWithIds.put(ViewIds.ln_parent, 90)
            viewsWithIds.put(ViewIds.ln_native, 91)
            viewsWithIds.put(ViewIds.ad_view_container, 92)
            viewsWithIds.put(ViewIds.ln_webview_footer, 93)
            viewsWithIds.put(ViewIds.webview_footer, 94)
            viewsWithIds.put(ViewIds.webview_expected, 95)
            viewsWithIds.put(ViewIds.viewOverlay, 96)
            viewsWithIds.put(ViewIds.webview_odds_buy, 97)
            viewsWithIds.put(ViewIds.webview_data_analysis, 98)
            viewsWithIds.put(ViewIds.webview_training, 99)
            viewsWithIds.put(ViewIds.webview_stable_comment, 100)
            viewsWithIds.put(ViewIds.ln_webview_newspaper, 101)
            viewsWithIds.put(ViewIds.webview_newspaper, 102)
            viewsWithIds.put(ViewIds.webview_time_index, 103)
            viewsWithIds.put(ViewIds.layout_race_video, 104)
        }
    }
}
