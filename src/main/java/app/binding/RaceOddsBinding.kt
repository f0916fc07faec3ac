/*
 * Binds the odds header of a race. Each setter stores a value, sets one bit in dirtyFlags and
 * requests a rebind, and executeBindings turns the set bits into view changes. isFinal switches
 * between the final and expected odds areas, and oddsType picks the odds label and text sizes.
 * oddsValue drives the content layout and the update button, and horses decides whether the frame
 * and number images show. updateCount and lastUpdated fill the update texts and start a blink
 * animation. Every mask includes 0x100, which invalidateAll sets, so a full rebind updates all
 * views.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.race.odds.OddsAnimationListener
import app.race.odds.GalnoVelViews
import app.resources2.AnimRes
import app.resources2.StringIds
import app.resources2.ViewIds
import java.text.SimpleDateFormat
import jp.co.welrefen.base.entity.GalnoVel

class RaceOddsBinding :
    BaseRaceOddsBinding {
    /**
     * Bits: 1 isFinal, 2 isCompact, 4 oddsType, 8 oddsValue, 0x10 horses, 0x20 updateCount, 0x80
     * lastUpdated and 0x100 a full rebind. 0x200 and above are set inside executeBindings to
     * record branch choices.
     */
    var dirtyFlags: Long = -1
    val oddsUpdateText: TextView
    val rhFinal1Waku: ImageView
    val rhFinal23Uma: ImageView
    val rhFinal3Text: TextView
    val rhFinal4Odds: TextView
    val rhFinal5Time: TextView
    val rhFinalUpdateShort: TextView
    /**
     * setIsLoading stores isFinal under bit 1. Like every setter here, it stores the value, marks
     * its bit under the lock, notifies its id and then requests a rebind.
     */
    public override fun setIsLoading(isFinal: Boolean?) {
        this.isFinal = isFinal
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(35)
        super.requestRebind()
    }
    public override fun setIsScoreMode(isCompact: Boolean?) {
        this.isCompact = isCompact
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(52)
        super.requestRebind()
    }
    public override fun setOddsType(oddsType: String?) {
        this.oddsType = oddsType
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        notifyPropertyChanged(53)
        super.requestRebind()
    }
    /**
     * setSortType stores oddsValue under bit 8. That bit feeds both the content layout (mask
     * 0x118) and the update button (mask 0x108).
     */
    public override fun setSortType(oddsValue: Int?) {
        this.oddsValue = oddsValue
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8
        }
        notifyPropertyChanged(67)
        super.requestRebind()
    }
    public override fun setHorseList(horses: List<GalnoVel>?) {
        this.horses = horses
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10
        }
        notifyPropertyChanged(49)
        super.requestRebind()
    }
    public override fun setUpdateOddsCount(updateCount: Int?) {
        this.updateCount = updateCount
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20
        }
        notifyPropertyChanged(73)
        super.requestRebind()
    }
    /**
     * lastUpdated uses bit 0x80 and drives both time texts through mask 0x180.
     */
    public override fun setUpdateTime(lastUpdated: Long?) {
        this.lastUpdated = lastUpdated
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80
        }
        notifyPropertyChanged(46)
        super.requestRebind()
    }
    /**
     * Only this binding's own bits are checked, since it holds no included bindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100
        }
        requestRebind()
    }
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }
    /**
     * Unknown ids return false, and a value of the wrong type makes the cast throw.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (35 == variableId) {
            setIsLoading(variable as Boolean?)
        }
        else if (52 == variableId) {
            setIsScoreMode(variable as Boolean?)
        }
        else if (53 == variableId) {
            setOddsType(variable as String?)
        }
        else if (67 == variableId) {
            setSortType(variable as Int?)
        }
        else if (49 == variableId) {
            setHorseList(variable as List<GalnoVel>?)
        }
        else if (73 == variableId) {
            setUpdateOddsCount(variable as Int?)
        }
        else if (39 == variableId) {
            // Accepted but not bound to any view
            variable as GalnoVel?
        }
        else if (46 == variableId) {
            setUpdateTime(variable as Long?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    public override fun executeBindings() {
        // The bits are copied and cleared under the lock, so setters that run during this pass
        // schedule another pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val isFinal= this.isFinal
        var DynamicUtilSafeUnboxIsFinal: Boolean = false
        val isCompact= this.isCompact
        val oddsType= this.oddsType
        val oddsValue= this.oddsValue
        val horses= this.horses
        val updateCount= this.updateCount
        val lastUpdated= this.lastUpdated
        var odds8 = 0
        var odds31 = 0
        var odds16: String? = null
        var odds18 = 0
        var odds17: String? = null
        var odds28 = 0
        var odds22 = 0
        var odds2: String? = null
        var odds4: String? = null
        // Mask 0x105 also covers oddsType, because the label block below reads the unboxed isFinal
        // to choose the text size. A null isFinal unboxes to false.
        if ((dirtyFlags and 0x105L) != 0L) {
            DynamicUtilSafeUnboxIsFinal = ViewDataBinding.safeUnbox(isFinal)
            if ((dirtyFlags and 0x101L) != 0L) {
                if (DynamicUtilSafeUnboxIsFinal) {
                    dirtyFlags = dirtyFlags or 0x400L
                    dirtyFlags = dirtyFlags or 0x4000L
                }
                else {
                    dirtyFlags = dirtyFlags or 0x200L
                    dirtyFlags = dirtyFlags or 0x2000L
                }
            }
            // A final state gives odds31 0 and odds8 8, so lnFinalOdds and rhFinal5Time show and
            // lnExpectedOdds hides. Not final, or null, gives the reverse.
            if ((dirtyFlags and 0x101L) != 0L) {
                if (DynamicUtilSafeUnboxIsFinal) {
                    odds8 = 8
                }
                else {
                    odds8 = 0
                }

                if (DynamicUtilSafeUnboxIsFinal) {
                    odds31 = 0
                }
                else {
                    odds31 = 8
                }
            }
        }
        if ((dirtyFlags and 0x102) != 0L) {
            val DynamicUtilSafeUnboxIsCompact = ViewDataBinding.safeUnbox(isCompact)

            if ((dirtyFlags and 0x102) != 0L) {
                if (DynamicUtilSafeUnboxIsCompact) {
                    dirtyFlags = dirtyFlags or 0x1000
                }
                else {
                    dirtyFlags = dirtyFlags or 0x800
                }
            }
            // isCompact true selects text_mark, while false or null selects text_check. Both
            // strings are read from rhFinal3Text's resources.
            odds16 = if (DynamicUtilSafeUnboxIsCompact) {
                this.rhFinal3Text.getResources().getString(StringIds.text_mark)
            }
            else {
                this.rhFinal3Text.getResources().getString(StringIds.text_check)
            }
        }
        // Mask 0x118 also recomputes when horses change, because the content layout below needs
        // both values. A null oddsValue becomes 0.
        if ((dirtyFlags and 0x118L) != 0L) {
            val DynamicUtilSafeUnboxOddsValue = ViewDataBinding.safeUnbox(oddsValue)

            odds28 = DynamicUtilSafeUnboxOddsValue
        }
        if ((dirtyFlags and 0x120L) != 0L) {
            // updateCount is passed boxed into the format string read from resources.
            odds17 = String.format(
                this.oddsUpdateText.getResources().getString(StringIds.text_odds_update_free_count),
                updateCount
            )
        }
        if ((0x110L and dirtyFlags) != 0L) {
            // A horse counts only if its field is non-blank and not "0". Weights "0" and " " hide
            // rhFinal1Waku, while a single "480" shows it. Null or empty horses give false and 8
            // (View.GONE).
            val hasValidWeight = horses?.any {
                val weight = it.weight
                !weight.isNullOrBlank() && weight != "0"
            } ?: false
            val int1H = if (hasValidWeight) 0 else 8
            odds18 = int1H
            val hasValidUmaban = horses?.any {
                val umaban = it.umaban
                !umaban.isNullOrBlank() && umaban != "0"
            } ?: false
            val int0H = if (hasValidUmaban) 0 else 8
            odds22 = int0H
        }
        if ((dirtyFlags and 0x180L) != 0L) {
            val DynamicUtilSafeUnboxLastUpdated = ViewDataBinding.safeUnbox(lastUpdated)

            // A null lastUpdated unboxes to 0 and is formatted as epoch milliseconds in the
            // default time zone. odds2 holds the bare "HH:mm" text, and odds4 puts the same time
            // into the last-update template.
            odds2 = SimpleDateFormat("HH:mm").format(DynamicUtilSafeUnboxLastUpdated)

            val format = SimpleDateFormat("HH:mm")
            val formattedTime = format.format(DynamicUtilSafeUnboxLastUpdated)
            val converTime = String.format(this.rhFinal5Time.getContext().getString(StringIds.text_last_update_time), formattedTime)
            odds4 = converTime
        }
        if ((dirtyFlags and 0x101L) != 0L) {
            this.lnFinalOdds.setVisibility(odds31)
            this.lnExpectedOdds.setVisibility(odds8)
            this.rhFinal5Time.setVisibility(odds31)
        }
        // The animation is loaded and started on every pass that has bit 0x20 or 0x100 set. A
        // count of 0 animates, but null or -1 do not. The text is set either way.
        if ((dirtyFlags and 0x120L) != 0L) {
            // Blink the update area while free updates remain
            if (updateCount != null && updateCount >= 0) {
                val animation = AnimationUtils.loadAnimation(
                    this.lnNameHorse.getContext(),
                    AnimRes.fade_in_fade_out_update_odds
                )
                animation.setAnimationListener(OddsAnimationListener(this.lnNameHorse, 0))
                this.lnNameHorse.startAnimation(animation)
            }
            TextViewBindingAdapter.setText(this.oddsUpdateText, odds17)
        }
        // updateLayoutVisibility receives the list, lnContentOdds and the unboxed oddsValue, so a
        // null oddsValue arrives as 0.
        if ((0x118L and dirtyFlags) != 0L) {
            this.lnContentOdds.let {
                GalnoVelViews.updateLayoutVisibility(
                    horses,
                    it,
                    odds28
                )
            }
        }
        if ((0x108L and dirtyFlags) != 0L) {
            // The button shows only when oddsValue is at least 40: 40 shows it, while 39 or null
            // hides it.
            this.lnUpdateOddsButton.setVisibility(if (odds28 >= 40) 0 else 8)
        }
        if ((0x110L and dirtyFlags) != 0L) {
            this.rhFinal1Waku.setVisibility(odds18)
            this.rhFinal23Uma.setVisibility(odds22)
        }
        if ((dirtyFlags and 0x102L) != 0L) {
            TextViewBindingAdapter.setText(this.rhFinal3Text, odds16)
        }
        if ((0x105L and dirtyFlags) != 0L) {
            // Only "yoso" and "result" get their own label, and only those shrink to 9sp when
            // isFinal is true. null or any other type gets the generic text and keeps its current
            // size.
            if (oddsType == "yoso") {
                this.rhFinal4Odds.setText(this.rhFinal4Odds.getContext().getString(StringIds.text_expected_odds))
                if (DynamicUtilSafeUnboxIsFinal) {
                    this.rhFinal4Odds.setTextSize(9f)
                }
            } else if (oddsType == "result") {
                this.rhFinal4Odds.setText(this.rhFinal4Odds.getContext().getString(StringIds.text_final_odds))
                if (DynamicUtilSafeUnboxIsFinal) {
                    this.rhFinal4Odds.setTextSize(9f)
                }
            } else {
                this.rhFinal4Odds.setText(this.rhFinal4Odds.getContext().getString(StringIds.text_odds))
            }
        }

        // Only "yoso" sets rhFinal5Time to 7sp.
        if ((dirtyFlags and 0x104L) != 0L) {
            if (oddsType == "yoso") {
                this.rhFinal5Time.setTextSize(7f)
            }
        }

        if ((dirtyFlags and 0x180L) != 0L) {
            this.rhFinal5Time.setText(odds4)
            this.rhFinalUpdateShort.setText(odds2)
        }
    }
    /**
     * 17 slots: the four views listed in sViewsWithIds sit in slots 13 to 16, slot 0 is the root
     * LinearLayout and the rest come from tagged views.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?): this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null,
            sViewsWithIds)) {
    }
    /**
     * The casts depend on each slot holding the expected view type. The fields are set before
     * invalidateAll, because it requests a pass that reads them.
     */
    private constructor(bindingComponent: DataBindingComponent?, root_: View, bindings: Array<Any>) : super(bindingComponent,
            root_,
            bindings[7] as RelativeLayout,
            bindings[9] as LinearLayout,
            bindings[1] as LinearLayout,
            bindings[14] as LinearLayout,
            bindings[4] as LinearLayout,
            bindings[16] as LinearLayout,
            bindings[11] as LinearLayout,
            bindings[13] as TextView
     ) {
        this.lnFinalOdds.setTag(null)
        this.lnNameHorse.setTag(null)
        this.lnContentOdds.setTag(null)
        this.lnExpectedOdds.setTag(null)
        this.lnUpdateOddsButton.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        this.oddsUpdateText = bindings[10] as TextView
        this.oddsUpdateText.setTag(null)
        this.rhFinal1Waku = bindings[12] as ImageView
        this.rhFinal1Waku.setTag(null)
        this.rhFinal23Uma = bindings[2] as ImageView
        this.rhFinal23Uma.setTag(null)
        this.rhFinal3Text = bindings[3] as TextView
        this.rhFinal3Text.setTag(null)
        this.rhFinal4Odds = bindings[5] as TextView
        this.rhFinal4Odds.setTag(null)
        this.rhFinal5Time = bindings[6] as TextView
        this.rhFinal5Time.setTag(null)
        this.rhFinalUpdateShort = bindings[8] as TextView
        this.rhFinalUpdateShort.setTag(null)
        setRootTag(root_)
        invalidateAll()
    }
    companion object {
        val sViewsWithIds: SparseIntArray?
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(ViewIds.tv_switch_mode, 13)
            sViewsWithIds!!.put(ViewIds.ln_name_horse, 14)
            sViewsWithIds!!.put(ViewIds.ln_content_odds, 15)
            sViewsWithIds!!.put(ViewIds.ln_update_odds_btn, 16)
        }
    }
}
