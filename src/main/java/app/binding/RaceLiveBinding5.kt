/*
 * Binds one live-race row from a RaceLive value. setRaceLive stores the value and sets bit 1,
 * while invalidateAll sets bit 2. executeBindings rebuilds all six views whenever either bit is
 * set, since every view depends on the same object. The title joins the course and race number
 * with "R", status colors and status text come from FragmentUtils, and the first icon and the
 * course logo depend on the ipat and isNar fields.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.resources2.DrawableIds
import jp.co.welrefen.base.entity.RaceLive
import util.FragmentUtils
import util.StringUtils

class RaceLiveBinding5 :
    RaceLiveBinding4 {
    /**
     * Bit 1 means raceLive changed and bit 2 a full rebind. Higher bits are set inside
     * executeBindings, where 0x8 marks the ipat branch that reads isNar. The starting value of -1
     * sets every bit.
     */
    var dirtyFlags: Long = -1
    val container: RelativeLayout
    val firstIcon: ImageView
    val jyoLogo: ImageView
    val statusText: TextView
    val subtitleText: TextView
    val titleText: TextView
    public override fun setRaceLive(raceLive: RaceLive?) {
        this.raceLive = raceLive
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(58)
        super.requestRebind()
    }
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
            dirtyFlags = 0x2
        }
        requestRebind()
    }
    /**
     * No observable fields are registered, so a field change never triggers a rebind here.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (58 == variableId) {
            setRaceLive(variable as RaceLive?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    public override fun executeBindings() {
        // The bits are copied and cleared under the lock, so a setRaceLive that arrives during
        // this pass marks a new pass.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var NarJyoUtilRaceLiveRaceNum: String? = null
        val raceLive = this.raceLive
        var ipat: String? = null
        var isIpat = false
        var FragmentUtilColorStatus: String? = null
        var NarJyoUtilRaceLiveJyo: String? = null
        var raceName: String? =
            null
        var StringUtilJyoRandomsrNo: String? = null
        var narFlg = false
        var int0 = 0
        // With raceLive null every local stays null or false. The title is still built through
        // StringUtils.concat from null parts, firstIcon is hidden and the logo keeps its current
        // image.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (raceLive != null) {
                NarJyoUtilRaceLiveJyo = raceLive.jyo
                raceName = raceLive.raceName
                NarJyoUtilRaceLiveRaceNum = raceLive.raceNum
                ipat = raceLive.ipat
                FragmentUtilColorStatus = raceLive.flashState
            }
            StringUtilJyoRandomsrNo = StringUtils.concat(NarJyoUtilRaceLiveJyo, NarJyoUtilRaceLiveRaceNum)
            // Only the exact string "1" counts as ipat. null, "0" and "01" all give false.
            isIpat = ipat == "1"
            if ((dirtyFlags and 0x3L) != 0L) {
                if (isIpat) {
                    dirtyFlags = dirtyFlags or 0x8L

                } else {

                    dirtyFlags = dirtyFlags or 0x4L

                }
            }
            StringUtilJyoRandomsrNo = StringUtils.concat(StringUtilJyoRandomsrNo, "R")
        }
        // Bit 0x8 is set above only when isIpat is true, so isNar is read only for ipat races.
        if ((dirtyFlags and 0x8L) != 0L) {
            if (raceLive != null) {
                narFlg = raceLive.isNar
            }
        }
        // narFlg ends true only for ipat "1" together with isNar true. For example, ipat "1" with
        // isNar false, or ipat "0" with isNar true, both give 8 (View.GONE) for firstIcon.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (!isIpat) {
                narFlg = false
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                if (narFlg) {
                    dirtyFlags = dirtyFlags or 0x20L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L
                }
            }
            if (narFlg) {
                int0 = 0
            } else {
                int0 = 8
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            // The container and the title color both receive flashState, which is null when
            // raceLive is null.
            FragmentUtils.setColorStatus(this.container, FragmentUtilColorStatus)
            this.firstIcon.setVisibility(int0)
            if (raceLive != null) {
                // The logo reads raceLive.isNar directly, not the ipat-gated value. So narFlg
                // true picks a per-course drawable even when firstIcon is hidden. getIdentifier
                // returns 0 when no drawable has that name.
                if (raceLive.isNar) {
                    this.jyoLogo.setImageResource(
                        this.jyoLogo.getResources().getIdentifier(
                            "icon_jyologo_" + raceLive.jyoCd,
                            "drawable",
                            "jp.co.welrefen.netkeiba"
                        )
                    )
                } else {
                    this.jyoLogo.setImageResource(DrawableIds.icon_jyologo_jra)
                }
            }
            TextViewBindingAdapter.setText(this.titleText, StringUtilJyoRandomsrNo)
            FragmentUtils.setTextColorStatus(
                this.titleText,
                FragmentUtilColorStatus
            )
            TextViewBindingAdapter.setText(this.subtitleText, raceName)
            // setRaceStatus receives the whole RaceLive, including when it is null.
            FragmentUtils.setRaceStatus(
                this.statusText,
                raceLive
            )
        }
    }

    /**
     * Six slots with no includes and no id-only views: slot 0 is the container, and slots 1 to 5
     * are the icon, the logo and the three text views in that order.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?): this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null,
            null)) {
    }
    /**
     * Each view is cast from its slot and has its tag cleared before invalidateAll, because
     * invalidateAll requests a pass that reads these fields.
     */
    private constructor(bindingComponent: DataBindingComponent?, root_: View, bindings: Array<Any>) : super(bindingComponent,
            root_) {
        this.container = bindings[0] as RelativeLayout
        this.container.setTag(null)
        this.firstIcon = bindings[1] as ImageView
        this.firstIcon.setTag(null)
        this.jyoLogo = bindings[2] as ImageView
        this.jyoLogo.setTag(null)
        this.titleText = bindings[3] as TextView
        this.titleText.setTag(null)
        this.subtitleText = bindings[4] as TextView
        this.subtitleText.setTag(null)
        this.statusText = bindings[5] as TextView
        this.statusText.setTag(null)
        setRootTag(root_)
        invalidateAll()
    }
}
