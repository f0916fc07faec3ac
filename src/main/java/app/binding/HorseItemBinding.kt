/*
 * Binds one horse row of a race list to its views. Each setter stores its value, sets that value's
 * bit in dirtyFlags under a lock, notifies the property id and requests a rebind. executeBindings
 * later takes every pending bit at once and pushes only the affected values into the views.
 * Derived values are computed first in guarded blocks and applied afterwards, and each apply block
 * is keyed by the same bit mask as the values it uses. galnoVel supplies most of the row text and
 * flags, while wideMode, horseAge, horseList, disabled, iconResId and raceStatus each drive a
 * narrower set of views.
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
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.databinding.adapters.TextViewBindingAdapter
import jp.co.welrefen.base.entity.GalnoVel
import kotlinx.coroutines.internal.f_2
import app.model.enums.WakubanLookup
import app.race.odds.GalnoVelViews
import app.resources2.ColorIds
import app.resources2.DimenRes
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import util.StringUtils
import util.FragmentUtils

/**
 * The private constructor takes the 35-slot view array and hands some slots by position to
 * HorseCellView as nullable casts. Slots 0, 1, 7, 10, 12 and 14 to 20 are kept as this class's own
 * fields in init with non-null casts, so those views must exist in the layout.
 */
class HorseItemBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<out Any?>
) : HorseCellView(
    component,
    view,
    bindings[8] as LinearLayout?,
    bindings[3] as ImageView?,
    bindings[4] as ImageView?,
    bindings[25] as ImageView?,
    bindings[27] as ImageView?,
    bindings[28] as ImageView?,
    bindings[29] as ImageView?,
    bindings[30] as ImageView?,
    bindings[31] as ImageView?,
    bindings[32] as ImageView?,
    bindings[33] as ImageView?,
    bindings[34] as ImageView?,
    bindings[5] as AppCompatImageView?,
    bindings[26] as ImageView?,
    bindings[21] as LinearLayout?,
    bindings[22] as LinearLayout?,
    bindings[11] as LinearLayout?,
    bindings[23] as RelativeLayout?,
    bindings[24] as TextView?,
    bindings[6] as AppCompatCheckedTextView?,
    bindings[2] as TextView?,
    bindings[9] as TextView?,
    bindings[13] as TextView?
) {
    // Pending-change bits: 0x01..0x40 mark the bound variables, 0x80 marks a full rebind.
    @JvmField
    var dirtyFlags: Long = -1L

    /**
     * Slot 0 of the mapped array; init clears its tag like every other mapped view.
     */
    @JvmField
    val rootFrame: FrameLayout

    /**
     * Its background follows wakuban, and it is also the container handed to
     * GalnoVelViews.updateLayoutVisibility with horseList and horseAge.
     */
    @JvmField
    val horseBackground: LinearLayout

    @JvmField
    val titleText: TextView

    @JvmField
    val widthLayout: LinearLayout

    /**
     * topDivider and bottomDivider share one visibility, which is 0 when disabled and 4
     * (INVISIBLE) when enabled.
     */
    @JvmField
    val topDivider: View

    /**
     * Shows ninki, or yosoNinki as a fallback, through the format_text_popular string; it is
     * hidden (GONE) when disabled.
     */
    @JvmField
    val popularText: TextView

    @JvmField
    val ageLayout: LinearLayout

    /**
     * Despite its name, this view displays galnoVel.futan (the local note); horseName is shown on
     * nameCheckBox instead.
     */
    @JvmField
    val nameText: TextView

    @JvmField
    val bottomDivider: View

    @JvmField
    val weightText: TextView

    /**
     * Visibility follows umaban: GONE when umaban is empty, VISIBLE otherwise.
     */
    @JvmField
    val cancelLayout: LinearLayout

    /**
     * Shows sex and age joined by StringUtils.concat; its colour turns silver when disabled.
     */
    @JvmField
    val statusText: TextView

    /**
     * mapBindings fills 35 slots from the view tree, using viewIndexMap to place views 22 to 34 by
     * their ids.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBindingAccess.mapBindings(component, view, 35, null, viewIndexMap)
    )

    /**
     * All views are taken from the array before invalidateAll, so the first rebind pass finds
     * every field assigned.
     */
    init {
        checkLayout.tag = null
        favouriteImage.tag = null
        checkImage.tag = null
        favouriteMark.tag = null
        tickOptionImage.tag = null
        itemView.tag = null
        rootFrame = bindings[0] as FrameLayout
        rootFrame.tag = null
        horseBackground = bindings[1] as LinearLayout
        horseBackground.tag = null
        titleText = bindings[10] as TextView
        titleText.tag = null
        widthLayout = bindings[12] as LinearLayout
        widthLayout.tag = null
        topDivider = bindings[14] as View
        topDivider.tag = null
        popularText = bindings[15] as TextView
        popularText.tag = null
        ageLayout = bindings[16] as LinearLayout
        ageLayout.tag = null
        nameText = bindings[17] as TextView
        nameText.tag = null
        bottomDivider = bindings[18] as View
        bottomDivider.tag = null
        weightText = bindings[19] as TextView
        weightText.tag = null
        cancelLayout = bindings[20] as LinearLayout
        cancelLayout.tag = null
        statusText = bindings[7] as TextView
        statusText.tag = null
        nameCheckBox.tag = null
        umabanText.tag = null
        jockeyText.tag = null
        oddsText.tag = null
        // Attaches this binding to the root view.
        setRootTag(view)
        invalidateAll()
    }

    /**
     * Each setter follows the same order: store the value, set its bit under the lock, notify its
     * property id, then request a rebind, so executeBindings sees the new value together with its
     * bit.
     */
    override fun setHorseSymbolRes(iconResId: Int?) {
        this.iconResId = iconResId
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun setIsCancel(disabled: Boolean?) {
        this.disabled = disabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    /**
     * Runs the pending work: every block runs only when its mask overlaps the taken bits, and 0x80
     * is included in every mask, so a full rebind refreshes every view.
     */
    public override fun executeBindings() {
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets its bit again and triggers a later pass instead of being lost.
        var dirty = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        // Bound values are copied to locals so that one pass uses a single consistent snapshot
        // even if setters run meanwhile.
        val raceStatus = this.raceStatus
        val wideMode = this.wideMode
        val horseAge = this.horseAge
        val horseList = this.horseList
        val disabled = this.disabled
        val iconResId = this.iconResId
        val galnoVel = this.galnoVel

        val itemViewWidth: Float
        val widthLayoutWidth: Float
        // wideMode picks width_ln_update_odd, otherwise width_ln_odd; the same dimension is used
        // for both itemView and widthLayout, and safeUnbox turns a null wideMode into false.
        if ((dirty and 0x82L) != 0L) {
            val isWideMode = ViewDataBinding.safeUnbox(wideMode)
            // These high bits record which branch was taken; of all the high bits, only
            // 0x4000000000 is read later in this method.
            dirty = dirty or (if (isWideMode) 0x2000000L or 0x800000000L else 0x1000000L or 0x400000000L)
            itemViewWidth = itemView.resources.getDimension(
                if (isWideMode) DimenRes.width_ln_update_odd else DimenRes.width_ln_odd
            )
            widthLayoutWidth = widthLayout.resources.getDimension(
                if (isWideMode) DimenRes.width_ln_update_odd else DimenRes.width_ln_odd
            )
        } else {
            // The zero widths are never applied, because the block that sets widths uses the same
            // 0x82 mask.
            widthLayoutWidth = 0.0F
            itemViewWidth = 0.0F
        }

        // Mask 0x8c covers both horseAge and horseList because horseAgeValue feeds the age check
        // and the updateLayoutVisibility call; a null horseAge becomes 0.
        val horseAgeValue = if ((dirty and 0x8cL) != 0L) ViewDataBinding.safeUnbox(horseAge) else 0

        var isDisabled = false
        var checkBoxTextColor = 0
        var statusTextColor = 0
        var isNameChecked = false
        var titleTextColor = 0
        var dividerVisibility = 0
        var disabledHiddenVisibility = 0
        // isDisabled is read whenever galnoVel or disabled changes, because the weight visibility
        // and jockey colour below also depend on it; the colours themselves are only recomputed
        // when disabled (0x10) or a full rebind is pending.
        if ((dirty and 0xd0L) != 0L) {
            isDisabled = ViewDataBinding.safeUnbox(disabled)
            if ((dirty and 0x90L) != 0L) {
                dirty = dirty or (if (isDisabled) {
                    0x2000L or 0x8000000L or 0x80000000L or 0x200000000L or 0x2000000000L
                } else {
                    0x1000L or 0x4000000L or 0x40000000L or 0x100000000L or 0x1000000000L
                })
            }
            if ((dirty and 0x90L) != 0L) {
                checkBoxTextColor = ViewDataBinding.getColorFromResource(
                    nameCheckBox,
                    if (isDisabled) ColorIds.colorSilver else ColorIds.colorInternationalKleinBlue
                )
                titleTextColor = ViewDataBinding.getColorFromResource(
                    titleText,
                    if (isDisabled) ColorIds.colorSilver else ColorIds.colorEmpress
                )
                // Example: with disabled true, the dividers get 0 (VISIBLE), the popular, note and
                // odds views get 8 (GONE), and the texts turn silver; with false, the dividers get
                // 4 and those views get 0.
                dividerVisibility = if (isDisabled) 0 else 4
                disabledHiddenVisibility = if (isDisabled) 8 else 0
                val isEnabled = !isDisabled
                statusTextColor = ViewDataBinding.getColorFromResource(
                    statusText,
                    if (isDisabled) ColorIds.colorSilver else ColorIds.colorEmpress
                )
                // nameCheckBox is checked exactly when the row is not disabled.
                isNameChecked = ViewDataBinding.safeUnbox(isEnabled)
            }
        }

        // A null iconResId becomes 0, which setCompoundDrawablesWithIntrinsicBounds treats as no
        // drawable.
        val iconRes = if ((dirty and 0xa0L) != 0L) ViewDataBinding.safeUnbox(iconResId) else 0

        var wakuban: String? = null
        var umabanVisibility = 0
        var isEmptyJockey = false
        var jockeyCd: String? = null
        var isJockeyEmpty = false
        var horseName: String? = null
        var weightLabel: String? = null
        var title: String? = null
        var jockeyVisibility = 0
        var resourceId = 0
        var sexAge: String? = null
        var favouriteMarkVisibility = 0
        var favouriteImageVisibility = 0
        var note: String? = null
        var checkImageVisibility = 0
        var isNoteEmpty = false
        var isChecked = false
        var tickOptionVisibility = 0
        var umaban: String? = null
        var jockeyName: String? = null
        var norikawari: String? = null
        // Mask 0xd1 also includes raceStatus, but the blocks inside it run only for 0xc0 or 0xd0,
        // so a raceStatus-only change computes nothing here.
        if ((dirty and 0xd1L) != 0L) {
            if ((dirty and 0xc0L) != 0L) {
                var weight: String? = null
                var weightSa: String? = null
                var sex: String? = null
                var age: String? = null
                var isEditMode = false
                var isFavourite = false
                var isShowTickOption = false
                // When galnoVel is null, every local keeps its default: strings stay null and
                // flags stay false.
                if (galnoVel != null) {
                    weight = galnoVel.weight
                    resourceId = galnoVel.resourceId
                    isChecked = galnoVel.isChecked
                    weightSa = galnoVel.weightSa
                    age = galnoVel.age
                    isEditMode = galnoVel.isEditMode
                    isFavourite = galnoVel.isFavourite
                    horseName = galnoVel.horseName
                    title = galnoVel.trainerName
                    wakuban = galnoVel.wakuban
                    umaban = galnoVel.umaban
                    isShowTickOption = galnoVel.isShowTickOption
                    sex = galnoVel.sex
                }
                // In edit mode the favourite image is shown and the check image is hidden; outside
                // edit mode it is the reverse.
                dirty = dirty or (if (isEditMode) 0x20000000L or 0x20000000000L else 0x10000000L or 0x10000000000L)
                dirty = dirty or (if (isFavourite) 0x200000L else 0x100000L)
                dirty = dirty or (if (isShowTickOption) 0x800000L else 0x400000L)
                // weight and weightSa are filled into the format_text_weight_fugo resource string.
                weightLabel = String.format(
                    this.weightText.resources.getString(StringIds.format_text_weight_fugo),
                    weight,
                    weightSa
                )
                checkImageVisibility = if (isEditMode) 8 else 0
                favouriteImageVisibility = if (isEditMode) 0 else 8
                favouriteMarkVisibility = if (isFavourite) 0 else 8
                // An empty umaban both hides cancelLayout and, through umabanVisibility, is the
                // only case where that layout is GONE.
                val isUmabanEmpty = TextUtils.isEmpty(umaban)
                tickOptionVisibility = if (isShowTickOption) 0 else 8
                sexAge = StringUtils.concat(sex, age)
                dirty = dirty or (if (isUmabanEmpty) 0x800L else 0x400L)
                umabanVisibility = if (isUmabanEmpty) 8 else 0
            }
            // These galnoVel fields are read on a disabled-only change as well, because the weight
            // visibility and jockey colour use them.
            if ((dirty and 0xd0L) != 0L) {
                if (galnoVel != null) {
                    jockeyCd = galnoVel.jockeyCd
                    note = galnoVel.futan
                    norikawari = galnoVel.norikawari
                    jockeyName = galnoVel.jockeyName
                }
                isNoteEmpty = TextUtils.isEmpty(note)
                dirty = dirty or (if (isNoteEmpty) 0x20000L else 0x10000L)
                if ((dirty and 0xc0L) != 0L) {
                    // isEmptyJockey is true only when jockeyName equals the text_empty_jockey
                    // string; a null name counts as not matching.
                    isEmptyJockey = if (jockeyName != null) {
                        jockeyName == checkLayout.resources.getString(StringIds.text_empty_jockey)
                    } else {
                        false
                    }
                    dirty = dirty or (if (isEmptyJockey) 0x80000L else 0x40000L)
                    isJockeyEmpty = TextUtils.isEmpty(jockeyName)
                    dirty = dirty or (if (isJockeyEmpty) 0x200L else 0x100L)
                    jockeyVisibility = if (isJockeyEmpty) 8 else 0
                }
            }
        }

        var weightVisibility = 0
        if ((dirty and 0xd0L) != 0L) {
            // weightText is hidden when futan is empty or the row is disabled; for example, futan
            // "57" with disabled false gives VISIBLE.
            val hideWeight = if (isNoteEmpty) true else isDisabled
            dirty = dirty or (if (hideWeight) 0x80000000000L else 0x40000000000L)
            weightVisibility = if (hideWeight) 8 else 0
        }

        // From here on, isJockeyEmpty means the name is either empty or the text_empty_jockey
        // string.
        if ((dirty and 0xc0L) != 0L) {
            if (isEmptyJockey) {
                isJockeyEmpty = true
            }
            dirty = dirty or (if (isJockeyEmpty) 0x8000000000L else 0x4000000000L)
        } else {
            isJockeyEmpty = false
        }

        var isJockeyCdEmpty = false
        // Bit 0x4000000000 is set only when the jockey is not empty, so jockeyCd is checked only
        // in that case.
        if ((dirty and 0x4000000000L) != 0L) {
            isJockeyCdEmpty = TextUtils.isEmpty(jockeyCd)
        }

        var isSelectable = false
        // isSelectable is true only when jockeyName is non-empty, is not the text_empty_jockey
        // string, and jockeyCd is non-empty; otherwise checkLayout is disabled.
        if ((dirty and 0xc0L) != 0L) {
            if (isJockeyEmpty) {
                isJockeyCdEmpty = true
            }
            dirty = dirty or (if (isJockeyCdEmpty) 0x8000L else 0x4000L)
            isSelectable = !isJockeyCdEmpty
        }

        if ((dirty and 0xc0L) != 0L) {
            checkLayout.isEnabled = isSelectable
            // resourceId is passed from galnoVel to f_2.O together with favouriteImage.
            f_2.O(favouriteImage, resourceId)
            favouriteImage.visibility = favouriteImageVisibility
            if (isChecked) {
                f_2.O(checkImage, DrawableIds.ic_race_checked)
            } else {
                f_2.O(checkImage, DrawableIds.ic_race_unchecked)
            }
            checkImage.visibility = checkImageVisibility
            favouriteMark.visibility = favouriteMarkVisibility
            tickOptionImage.visibility = tickOptionVisibility

            // A null wakuban, or one that WakubanLookup.findByValue does not know, falls back to a
            // white background; a known value uses its backgroungColor resource.
            val background: View = horseBackground
            if (wakuban == null) {
                background.setBackgroundColor(ContextCompat.getColor(background.context, ColorIds.white))
            } else {
                val lookup = WakubanLookup.findByValue(wakuban)
                if (lookup != null) {
                    background.setBackgroundResource(lookup.backgroungColor)
                }
                if (lookup == null) {
                    background.setBackgroundColor(ContextCompat.getColor(background.context, ColorIds.white))
                }
            }
            TextViewBindingAdapter.setText(titleText, title)

            val popularView = popularText
            // Example: ninki empty and yosoNinki 3 gives "3"; both empty gives "**"; a non-empty
            // ninki wins over yosoNinki. galnoVel is dereferenced here without a null check.
            val popular = if (FragmentUtils.isEmptyValue(galnoVel.ninki) && FragmentUtils.isEmptyValue(galnoVel.yosoNinki)) {
                "**"
            } else if (FragmentUtils.isEmptyValue(galnoVel.ninki) && !FragmentUtils.isEmptyValue(galnoVel.yosoNinki)) {
                galnoVel.yosoNinki.toString()
            } else {
                galnoVel.ninki.toString()
            }
            popularView.text = String.format(
                popularView.resources.getString(StringIds.format_text_popular),
                popular
            )

            TextViewBindingAdapter.setText(nameText, note)
            TextViewBindingAdapter.setText(this.weightText, weightLabel)
            cancelLayout.visibility = umabanVisibility
            TextViewBindingAdapter.setText(statusText, sexAge)
            TextViewBindingAdapter.setText(nameCheckBox, horseName)

            // umabanText colour follows the same wakuban lookup: a known value uses its textColor,
            // and null or unknown values use colorMortar.
            val umabanView = umabanText
            if (wakuban == null) {
                umabanView.setTextColor(ContextCompat.getColor(umabanView.context, ColorIds.colorMortar))
            } else {
                val lookup = WakubanLookup.findByValue(wakuban)
                if (lookup != null) {
                    umabanView.setTextColor(ContextCompat.getColor(umabanView.context, lookup.textColor))
                }
                if (lookup == null) {
                    umabanView.setTextColor(ContextCompat.getColor(umabanView.context, ColorIds.colorMortar))
                }
            }
            TextViewBindingAdapter.setText(umabanText, umaban)
            TextViewBindingAdapter.setText(jockeyText, jockeyName)
            jockeyText.visibility = jockeyVisibility
        }

        // Layout params are reassigned after their width is changed, so that the views pick up the
        // new size; toInt truncates any fractional pixel.
        if ((dirty and 0x82L) != 0L) {
            val itemWidthView: View = itemView
            val itemParams = itemWidthView.layoutParams
            itemParams.width = itemViewWidth.toInt()
            itemWidthView.layoutParams = itemParams
            val widthView: View = widthLayout
            val widthParams = widthView.layoutParams
            widthParams.width = widthLayoutWidth.toInt()
            widthView.layoutParams = widthParams
        }

        // horseList is cast to List<GalnoVel> here, so it must hold GalnoVel entries.
        if ((dirty and 0x8cL) != 0L) {
            GalnoVelViews.updateLayoutVisibility(horseList as List<GalnoVel>, horseBackground, horseAgeValue)
        }

        if ((dirty and 0x90L) != 0L) {
            titleText.setTextColor(titleTextColor)
            topDivider.visibility = dividerVisibility
            popularText.visibility = disabledHiddenVisibility
            nameText.visibility = disabledHiddenVisibility
            bottomDivider.visibility = dividerVisibility
            statusText.setTextColor(statusTextColor)
            nameCheckBox.isChecked = isNameChecked
            nameCheckBox.setTextColor(checkBoxTextColor)
            oddsText.visibility = disabledHiddenVisibility
        }

        if ((dirty and 0x84L) != 0L) {
            val ageView: View = ageLayout
            // Example: horseAge 40 shows ageLayout and 39 hides it (GONE); a null horseAge counts
            // as 0, which hides it.
            ageView.visibility = if (horseAgeValue >= 40) 0 else 8
        }

        if ((dirty and 0xd0L) != 0L) {
            this.weightText.visibility = weightVisibility
            val jockeyView = jockeyText
            // The jockey colour checks disabled first, so a disabled row is silver whatever the
            // jockey data holds.
            if (isDisabled) {
                jockeyView.setTextColor(ContextCompat.getColor(jockeyView.context, ColorIds.colorSilver))
            } else if (jockeyName != "\u25cb\u25cb" && !TextUtils.isEmpty(jockeyName) && !TextUtils.isEmpty(jockeyCd)) {
                if (norikawari == "1") {
                    jockeyView.setTextColor(ContextCompat.getColor(jockeyView.context, ColorIds.gnt_red))
                } else {
                    jockeyView.setTextColor(ContextCompat.getColor(jockeyView.context, ColorIds.colorInternationalKleinBlue))
                }
            } else {
                jockeyView.setTextColor(ContextCompat.getColor(jockeyView.context, ColorIds.colorMortarOne))
            }
        }

        // The icon goes in the start slot of nameCheckBox only; the other three slots are cleared.
        if ((dirty and 0xa0L) != 0L) {
            nameCheckBox.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        }

        // Runs when raceStatus (0x01), galnoVel (0x40) or a full rebind (0x80) is pending. The
        // default text is "---.-". With a non-empty status other than "result", odds win over
        // yosoOdds. With an empty status or "result", only odds is used.
        if ((dirty and 0xc1L) != 0L) {
            val oddsView = oddsText
            val isStatusEmpty = raceStatus == null || raceStatus.length == 0
            var odds = "---.-"
            if (!isStatusEmpty && raceStatus != "result") {
                if (!FragmentUtils.isEmptyValue(galnoVel.odds) || !FragmentUtils.isEmptyValue(galnoVel.yosoOdds)) {
                    odds = if (FragmentUtils.isEmptyValue(galnoVel.odds) && !FragmentUtils.isEmptyValue(galnoVel.yosoOdds)) {
                        galnoVel.yosoOdds.toString()
                    } else {
                        galnoVel.odds.toString()
                    }
                }
            } else if (!FragmentUtils.isEmptyValue(galnoVel.odds)) {
                odds = galnoVel.odds.toString()
            }
            oddsView.text = odds
            // Text that is not a number, such as "---.-", parses to null and becomes 0. Example:
            // 5.2 is red (colorPersianRed), while 10.0 or 0 is colorMortar, because only values
            // strictly between 0 and 10 are red.
            val parsedOdds = odds.toFloatOrNull()
            val oddsValue = parsedOdds ?: 0.0F
            oddsView.setTextColor(
                ContextCompat.getColor(
                    oddsView.context,
                    if (oddsValue < 10.0F && oddsValue > 0.0F) ColorIds.colorPersianRed else ColorIds.colorMortar
                )
            )
        }
    }

    /**
     * The argument is stored as wideMode, which drives the row widths through bit 0x02.
     */
    override fun setIsLoading(wideMode: Boolean?) {
        this.wideMode = wideMode
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }

    /**
     * galnoVel sets bit 0x40, which covers most of the row text, images and visibilities.
     */
    override fun setHorse(galnoVel: GalnoVel?) {
        this.galnoVel = galnoVel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(39)
        super.requestRebind()
    }

    /**
     * This is true whenever any bit is set, including the 0x80 that invalidateAll leaves before
     * the first pass.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun setHorseList(horseList: List<*>?) {
        this.horseList = horseList
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(49)
        super.requestRebind()
    }

    /**
     * This replaces every pending bit with 0x80 (128) instead of adding to them; 0x80 alone
     * satisfies every mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128L
        }
        requestRebind()
    }

    override fun setOddsType(raceStatus: String?) {
        this.raceStatus = raceStatus
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(53)
        super.requestRebind()
    }

    /**
     * The argument is stored as horseAge and marks bit 0x04, which controls ageLayout and the
     * updateLayoutVisibility call.
     */
    override fun setSortType(horseAge: Int?) {
        this.horseAge = horseAge
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(67)
        super.requestRebind()
    }

    /**
     * This binding observes no fields, so no field change ever triggers a rebind from here.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The variable ids map to setters: 53 raceStatus, 35 wideMode, 67 horseAge, 49 horseList, 26
     * disabled, 12 iconResId, 39 galnoVel. Any other id returns false and changes nothing; a value
     * of the wrong type fails at the cast.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (53 == variableId) {
            setOddsType(value as String?)
        } else if (35 == variableId) {
            setIsLoading(value as Boolean?)
        } else if (67 == variableId) {
            setSortType(value as Int?)
        } else if (49 == variableId) {
            setHorseList(value as List<*>?)
        } else if (26 == variableId) {
            setIsCancel(value as Boolean?)
        } else if (12 == variableId) {
            setHorseSymbolRes(value as Int?)
        } else {
            if (39 != variableId) {
                return false
            }
            setHorse(value as GalnoVel?)
        }
        return true
    }

    companion object {
        @JvmField
        val viewIndexMap = SparseIntArray()

        /**
         * The 13 view ids are mapped to slots 22 to 34, the slots that the constructor casts to
         * HorseCellView's layout, text and image parameters.
         */
        init {
            viewIndexMap.put(ViewIds.ll_horse_item_container, 22)
            viewIndexMap.put(ViewIds.rl_check, 23)
            viewIndexMap.put(ViewIds.tv_horse_cancel, 24)
            viewIndexMap.put(ViewIds.imv_horse_favourite, 25)
            viewIndexMap.put(ViewIds.iv_minarai, 26)
            viewIndexMap.put(ViewIds.imv_tick_option_1, 27)
            viewIndexMap.put(ViewIds.imv_tick_option_2, 28)
            viewIndexMap.put(ViewIds.imv_tick_option_3, 29)
            viewIndexMap.put(ViewIds.imv_tick_option_4, 30)
            viewIndexMap.put(ViewIds.imv_tick_option_5, 31)
            viewIndexMap.put(ViewIds.imv_tick_option_6, 32)
            viewIndexMap.put(ViewIds.imv_tick_option_7, 33)
            viewIndexMap.put(ViewIds.imv_tick_option_8, 34)
        }
    }
}
