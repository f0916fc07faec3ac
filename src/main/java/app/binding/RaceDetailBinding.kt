/*
 * Binds one Race to a race detail card: image, grade badge, name, conditions, a formatted
 * date-and-course line, term, and an article category with its icon and title. The view array
 * holds 31 slots; the superclass receives 24 of them, and six more tagged views are kept as fields
 * here. setRace stores the race, marks dirty bit 1 under the lock and requests a rebind, while
 * invalidateAll marks bit 2. executeBindings takes and clears those bits, derives text and
 * visibility from the race, and writes them only when bit 1 or 2 was set.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.databinding.adapters.TextViewBindingAdapter
import app.pelsatra.ArticleCategory
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import jp.co.welrefen.base.entity.Race
import kotlinx.coroutines.internal.f_2

/**
 * The superclass gets every by-id slot from 12 to 30, plus the tagged slots 1, 3, 5, 6 and 10.
 */
class RaceDetailBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : AbstractRaceDetailBinding(bindingComponent, root, bindings[15] as TextView, bindings[21] as TextView, bindings[18] as TextView, bindings[16] as TextView, bindings[22] as TextView, bindings[19] as TextView, bindings[1] as ImageView, bindings[25] as LinearLayout, bindings[13] as LinearLayout, bindings[27] as LinearLayout, bindings[14] as LinearLayout, bindings[24] as LinearLayout, bindings[28] as LinearLayout, bindings[29] as LinearLayout, bindings[26] as LinearLayout, bindings[30] as LinearLayout, bindings[10] as LinearLayout, bindings[17] as TextView, bindings[23] as TextView, bindings[20] as TextView, bindings[12] as RelativeLayout, bindings[5] as TextView, bindings[6] as TextView, bindings[3] as TextView) {
    var mDirtyFlags: Long = -1
    val statusView: View
    val tvGrade: TextView
    val tvRaceName: TextView
    val tvRaceInfo: TextView
    val imgArticleCategory: ImageView
    val tvArticleCategory: TextView

    /**
     * Slot 0 is the root LinearLayout; its tag is cleared but no field keeps it. The remaining
     * tags are cleared before setRootTag and invalidateAll schedule the first full pass.
     */
    init {
        imgRaceDetail.tag = null
        llItemRaceDetail.tag = null
        (bindings[0] as LinearLayout).tag = null
        statusView = bindings[11] as View
        statusView.tag = null
        tvGrade = bindings[2] as TextView
        tvGrade.tag = null
        tvRaceName = bindings[4] as TextView
        tvRaceName.tag = null
        tvRaceInfo = bindings[7] as TextView
        tvRaceInfo.tag = null
        imgArticleCategory = bindings[8] as ImageView
        imgArticleCategory.tag = null
        tvArticleCategory = bindings[9] as TextView
        tvArticleCategory.tag = null
        tvRaceTerm.tag = null
        tvDateTrackDistance.tag = null
        tvArticleCategoryTitle.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * There are 31 slots. Indices 0-11 come from the layout's binding tags, and 12-30 are found by
     * view ID through sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBindingAccess.mapBindings(component, view, 31, null, sViewsWithIds))

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(ViewIds.rl_imv_race, 12)
            sViewsWithIds.put(ViewIds.ll_grade, 13)
            sViewsWithIds.put(ViewIds.ll_odd_view, 14)
            sViewsWithIds.put(ViewIds.favourite_one, 15)
            sViewsWithIds.put(ViewIds.horse_name_one, 16)
            sViewsWithIds.put(ViewIds.odds_one, 17)
            sViewsWithIds.put(ViewIds.favourite_two, 18)
            sViewsWithIds.put(ViewIds.horse_name_two, 19)
            sViewsWithIds.put(ViewIds.odds_two, 20)
            sViewsWithIds.put(ViewIds.favourite_three, 21)
            sViewsWithIds.put(ViewIds.horse_name_three, 22)
            sViewsWithIds.put(ViewIds.odds_three, 23)
            sViewsWithIds.put(ViewIds.ll_race_table, 24)
            sViewsWithIds.put(ViewIds.ll_expected, 25)
            sViewsWithIds.put(ViewIds.ll_special_feature, 26)
            sViewsWithIds.put(ViewIds.ll_horse_racing_newspaper, 27)
            sViewsWithIds.put(ViewIds.ll_reference_video, 28)
            sViewsWithIds.put(ViewIds.ll_result_refund, 29)
            sViewsWithIds.put(ViewIds.ll_training_video, 30)
        }
    }

    override fun setRace(race: Race?) {
        mRace = race
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        // Notifies id 60, the one id that setVariable routes to setRace.
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        // Clearing the flags inside the lock lets a setRace call made during binding leave a fresh
        // bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val race = mRace
        val raceDirty = dirtyFlags and 3L
        var imageUrl: String? = null
        var raceTerm: String? = null
        var raceName: String? = null
        var articleCategory: String? = null
        var gradeCode: String? = null
        var statusViewVisibility = 0
        var detailVisibility = 0
        var raceDate: String? = null
        var articleTitle: String? = null
        var raceInfo: String? = null
        if (raceDirty != 0L) {
            var month: String? = null
            var day: String? = null
            var weekday: String? = null
            var place: String? = null
            var trackType: String? = null
            var distance: String? = null
            var statusCode: String? = null
            // With a null race every field below stays null.
            if (race != null) {
                day = race.start
                imageUrl = race.imageUrl
                place = race.jyo
                raceTerm = race.nkai
                distance = race.kyori
                raceName = race.raceName
                articleTitle = race.oddsTitle
                articleCategory = race.menu3Title
                gradeCode = race.grade
                month = race.raceDateView
                weekday = race.youbi
                raceInfo = race.jyoken
                statusCode = race.syusai
                trackType = race.track
            }
            // Six values fill the date format in the order raceDateView, start, youbi, jyo, track,
            // kyori; the format string is read from tvDateTrackDistance's resources and applied
            // with the default locale.
            raceDate = String.format(tvDateTrackDistance.resources.getString(StringIds.string_format_race_date), month, day, weekday, place, trackType, distance)
            // Status "30" shows the status view in place of the detail row
            val isNotStatusThirty = statusCode != "30"
            if (raceDirty != 0L) {
                dirtyFlags = if (isNotStatusThirty) {
                    dirtyFlags or 8L or 32L
                } else {
                    dirtyFlags or 4L or 16L
                }
            }
            // A null race, or any syusai other than "30", gives the status view 8, GONE, and the
            // detail row 0, VISIBLE; the two values are opposite in every case.
            statusViewVisibility = if (isNotStatusThirty) 8 else 0
            detailVisibility = if (isNotStatusThirty) 0 else 8
        }
        if (dirtyFlags and 3L != 0L) {
            f_2.i0(imgRaceDetail, imageUrl, 4)
            llItemRaceDetail.visibility = detailVisibility
            statusView.visibility = statusViewVisibility
            // Grade is hidden when missing or when its third character is '0'
            if (gradeCode == null || gradeCode.isBlank()) {
                tvGrade.visibility = 8
            } else if (gradeCode.length > 2 && gradeCode[2] == '0') {
                // Only a code longer than two characters with '0' third is hidden: "AB0" is
                // hidden, while "AB1" and the two-character "A0" are shown.
                tvGrade.visibility = 8
            } else {
                tvGrade.visibility = 0
            }
            // The grade text is set even when the badge is hidden.
            TextViewBindingAdapter.setText(tvGrade, gradeCode)
            TextViewBindingAdapter.setText(tvRaceName, raceName)
            TextViewBindingAdapter.setText(tvRaceInfo, raceInfo)
            // Each of the three category matches picks one drawable for imgArticleCategory; a
            // value matching none of them makes no icon call in this pass.
            if (articleCategory == ArticleCategory.SPECIAL_FEATURE.value) {
                f_2.O(imgArticleCategory, DrawableIds.ic_race_special_feature)
            } else if (articleCategory == ArticleCategory.ODDS.value) {
                f_2.O(imgArticleCategory, DrawableIds.ic_race_special_odds)
            } else if (articleCategory == ArticleCategory.RESULT.value) {
                f_2.O(imgArticleCategory, DrawableIds.ic_race_special_result)
            }
            TextViewBindingAdapter.setText(tvArticleCategory, articleCategory)
            TextViewBindingAdapter.setText(tvRaceTerm, raceTerm)
            TextViewBindingAdapter.setText(tvDateTrackDistance, raceDate)
            TextViewBindingAdapter.setText(tvArticleCategoryTitle, articleTitle)
        }
    }

    /**
     * Stays true from any setter or invalidateAll call until executeBindings zeroes the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * No observed fields are tracked, so this returns false for every field change.
     */
    public override fun onFieldChange(i: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns true only for id 60, after casting the value to Race?; any other id returns false
     * and sets nothing.
     */
    override fun setVariable(i: Int, obj: Any?): Boolean {
        var handled = true
        if (60 == i) {
            setRace(obj as Race?)
        } else {
            handled = false
        }
        return handled
    }
}
