/*
 * Binds one Race to a fixed row of views: setRace stores the race and marks it dirty, and a later
 * executeBindings pass copies its fields into text, visibility, padding, margin and size settings
 * on those views. A Long bit mask, guarded by synchronized(this), records what changed: bit 0x1
 * comes from setRace and bit 0x2 from invalidateAll. executeBindings takes a snapshot of the mask
 * and clears it, then applies only the groups its bits select. The views are looked up once
 * through mapBindings, and most of them are handed to the RaceRowBinding constructor.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import jp.co.welrefen.base.entity.Race
import kotlinx.coroutines.internal.f_2
import app.resources2.DimenRes
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import util.StringUtils

/**
 * Each os index is a slot in the 13-entry array that mapBindings fills. Slots 0 and 11 are not
 * passed to the superclass and are cast in init instead.
 */
class RaceDetailBindingImpl private constructor(view: View,
        bindingComponent: DataBindingComponent?, os: Array<Any?>) : RaceRowBinding(bindingComponent, view,

                os[1] as FrameLayout,
                os[3] as ImageView,
                os[12] as ImageView,
                os[10] as ImageView,
                os[4] as LinearLayout,
                os[6] as TextView,
                os[2] as TextView,
                os[9] as TextView,
                os[8] as TextView,
                os[7] as TextView,
                os[5] as TextView
) {
    /**
     * Starts as -1, so every bit is set, but init calls invalidateAll, which replaces it with 0x2
     * before the first bind.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Sets bit 0x1 under the lock and then asks for a rebind, so the views change on the next
     * executeBindings pass rather than inside this call.
     */
    override fun setRace(race: Race?) = run {
        this.mRace = race
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(58)
        super.requestRebind()
        Unit
    }

    /**
     * No observable fields are registered, so field changes never start a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 58 is handled. Passing a non-Race value for that id fails the cast, and any other id
     * returns false with no state changed.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            58 -> {
                setRace(variable as Race?)
                return true
            }
        }
        return false
    }

    /**
     * All locals start at defaults, so a null race produces empty texts, GONE visibility and the
     * non-win5 dimensions.
     */
    override fun executeBindings() {
        var raceName: String? = null
        var raceNum: String? = null
        var monthDay: String? = null
        var distance: String? = null
        var tosuText: String? = null
        var race: Race? = mRace
        var trackKubunVisibility = 0
        var fontSize = 0f
        var raceNumTop = 0f
        var raceDetailIconVisibility = 0
        var startPaddingLeft = 0f
        var raceNumPaddingLeft = 0f
        var jyoken: String? = null
        var trackKubun: String? = null
        var raceNumCd: String? = null
        var gradeCd: String? = null
        var mRacetWin5Flag = false
        var mRacevBookmarkFlag = false
        var mConstversion = 0f
        var mRacegrade: String? = null
        var mRacePostTime: String? = null

        // Reading the mask and clearing it in one locked step means a setRace that arrives during
        // this pass sets fresh bits, and those bits trigger another pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        // The mask is either 0x1 (after setRace) or 0x2 (after invalidateAll), so 0x3 matches both
        // and this block runs on every real change.
        if (dirtyFlags and 0x3L != 0L) {
            var course: String? = null
            var distance1: String? = null
            var tosu: String? = null
            if (race != null) {
                //read race.raceNum
                raceNum = race.raceNum
                //read race.course
                course = race.course
                //read race.distance
                distance1 = race.kyori
                //read race.tosu
                tosu = race.tosu
                //read race.postTime
                mRacePostTime = race.win5
                //read race.raceName
                raceName = race.raceName
                //read race.vBookmarkFlag
                mRacevBookmarkFlag = race.isBookmark
                //read race.raceDate
                monthDay = race.raceDate
                //read race.raceNumCd
                raceNumCd = race.gradeCd
                //read race.jyoken
                jyoken = race.jyoken
                //read race.gradeCd
                gradeCd = race.gradeCd
                //read race.trackKubun
                trackKubun = race.trackKubun
                //read race.grade
                mRacegrade = race.grade
                //read race.win5Flag
                mRacetWin5Flag = race.isMyRace
            }
            if (dirtyFlags and 0x3L != 0L) {
                if (mRacevBookmarkFlag) {
                    dirtyFlags = dirtyFlags or 0x800L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L
                }
            }
            // These bits go only into the local copy. The later checks test just 0x3 and 0x2.
            if (dirtyFlags and 0x3L != 0L) {
                if (mRacetWin5Flag) {
                    dirtyFlags = dirtyFlags or 0x8L or 0x20L or 0x80L or 0x200L or 0x2000L or 0x8000L
                } else {
                    dirtyFlags = dirtyFlags or 0x4L or 0x10L or 0x40L or 0x100L or 0x1000L or 0x4000L
                }
            }
            // Adds the race suffix, so a raceNum of 11 becomes 11R.
            raceNum = raceNum + "R"
            val courseDistance = StringUtils.combine(course, distance1)
            // Builds the runner-count text by appending the head string resource after tosu.
            tosuText = StringUtils.newBuilder(tosu).append(dateView.resources.getString(StringIds.head)).toString()
            raceDetailIconVisibility = if (mRacevBookmarkFlag) View.VISIBLE else View.GONE
            // The flag here was read from isMyRace, and it picks every dimension from space_50
            // down to the padding choices below.
            if (mRacetWin5Flag) {
                mConstversion = container.resources.getDimension(DimenRes.space_50)
            } else {
                mConstversion = container.resources.getDimension(DimenRes.space_45)
            }
            startPaddingLeft = if (mRacetWin5Flag) startView.resources.getDimension(
                    DimenRes.space_5) else startView.resources.getDimension(
                    DimenRes.space_10)
            raceNumPaddingLeft = if (mRacetWin5Flag) raceNameView.resources.getDimension(
                    DimenRes.space_5) else raceNameView.resources.getDimension(
                    DimenRes.space_10)
            raceNumTop = if (mRacetWin5Flag) gradeView.resources.getDimension(
                    DimenRes.space_4) else gradeView.resources.getDimension(
                    DimenRes.space_0)
            fontSize = if (mRacetWin5Flag) rootLayout.resources.getDimension(
                    DimenRes.space_5) else rootLayout.resources.getDimension(
                    DimenRes.space_10)
            trackKubunVisibility = if (mRacetWin5Flag) View.VISIBLE else View.GONE
            // Adds a metre suffix to the combined course and distance text.
            distance = courseDistance + "m"
        }
        if (dirtyFlags and 0x3L != 0L) {
            // The container is sized as a square
            val viewHeight = mConstversion.toInt()
            // The same dimension is used for height and width, which keeps the square shape.
            container.layoutParams = container.layoutParams.apply { height = viewHeight }
            container.layoutParams = container.layoutParams.apply { width = viewHeight }
            myRaceIcon.visibility = trackKubunVisibility
            f_2.e0(win5View, mRacePostTime)
            ViewBindingAdapter.setPaddingTop(gradeView, raceNumTop)
            ViewBindingAdapter.setPaddingTop(rootLayout, fontSize)
            f_2.a0(rootLayout, mRacegrade, gradeCd)
            iconView.visibility = raceDetailIconVisibility
            f_2.m0(jyokenView, raceNumCd)
            f_2.r0(jyokenView, jyoken)
            TextViewBindingAdapter.setText(raceNumView, raceNum)
            f_2.n0(raceNumView, mRacegrade, gradeCd)
            f_2.r0(dateView, tosuText)
            f_2.o0(distanceView, trackKubun)
            f_2.r0(distanceView, distance)
            // Assumes the parent gives this view MarginLayoutParams. Any other params type makes
            // the cast throw.
            startView.layoutParams = (startView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMarginStart(startPaddingLeft.toInt())
            }
            f_2.r0(startView, monthDay)
            // Works like the start margin above, using the 5 or 10 spacing chosen by the same
            // flag.
            raceNameView.layoutParams = (raceNameView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                setMarginStart(raceNumPaddingLeft.toInt())
            }
            TextViewBindingAdapter.setText(raceNameView, raceName)
        }
        // Only invalidateAll sets 0x2, so the icon drawable is loaded once per full rebind and not
        // on each setRace.
        if (dirtyFlags and 0x2L != 0L) {
            myRaceIcon.let {
                f_2.g0(it, AppCompatResources.getDrawable(it.context,
                        DrawableIds.ic_my_race))
            }
        }
    }

    /**
     * Any bit still set means a change that has not been bound yet.
     */
    override fun hasPendingBindings() = synchronized(this) {
        when {
            mDirtyFlags != 0L -> true
            else -> false
        }
    }

    /**
     * Replaces the mask with 0x2 instead of OR-ing it in. That single bit still passes the 0x3
     * check, so every group is rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    @JvmField
    val rootLayout: RelativeLayout
    @JvmField
    val iconView: ImageView

    /**
     * Tells mapBindings which id-only view goes into slot 12, which the superclass receives as its
     * third view argument.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().let {
            it.put(ViewIds.img_detail, 12)
            it
        }
    }

    /**
     * The count 13 matches the highest slot used, 12, plus one.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(view,
            bindingComponent, ViewDataBindingAccess.mapBindings(bindingComponent, view, 13, null, sViewsWithIds))

    /**
     * Clearing the tags removes the layout markers that mapBindings used to find the views.
     * rootLayout and iconView have to be assigned here because the superclass does not take them.
     */
    init {
        container.setTag(null)
        myRaceIcon.setTag(null)
        win5View.setTag(null)
        gradeView.setTag(null)
        rootLayout = os[0] as RelativeLayout
        rootLayout.setTag(null)
        iconView = os[11] as ImageView
        iconView.setTag(null)
        jyokenView.setTag(null)
        raceNumView.setTag(null)
        dateView.setTag(null)
        distanceView.setTag(null)
        startView.setTag(null)
        raceNameView.setTag(null)
        setRootTag(view)
        // Sets the first dirty state so that the first executeBindings applies everything,
        // including the drawable.
        invalidateAll()
    }
}
