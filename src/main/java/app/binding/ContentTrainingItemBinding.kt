/*
 * Binds one ContentTraining record, plus the hasHint and expanded flags, onto a fixed set of views
 * that mapBindings finds under one root view. Each setter stores its value and sets a dirty bit
 * under the object's lock. It then notifies the property id and requests a rebind. executeBindings
 * later takes a snapshot of those bits, clears them and updates only the view groups whose bits
 * are set: expanded drives the collapsed and expanded groups, and contentTraining drives texts,
 * laps, rates, hyoka views and an icon picked by ichi. detailLayout depends on all three inputs,
 * so any dirty bit refreshes it.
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
import app.resources2.DrawableIds
import app.resources2.ViewIds
import util.StringUtils
import app.view.TrainingReconView
import com.bumptech.glide.Glide
import jp.co.welrefen.base.entity.ContentTraining
import kotlinx.coroutines.internal.f_2

/**
 * The slots in objects that the base constructor takes are its named views (noteLayout,
 * detailLayout, the text fields and so on). Slots 32 to 34 are the views registered in
 * sViewsWithIds. The other slots used in init are kept here as fields, and slot 0 is the root
 * RelativeLayout.
 */
class ContentTrainingItemBinding private constructor(bindingComponent: DataBindingComponent?, view: View, objects: Array<Any?>) : ContentTrainingBindingBase(bindingComponent, view, objects[12] as LinearLayout, objects[28] as RelativeLayout, objects[24] as LinearLayout, objects[21] as LinearLayout, objects[27] as LinearLayout, objects[19] as TextView, objects[4] as TextView, objects[3] as TextView, objects[29] as TextView, objects[30] as TextView, objects[31] as TextView, objects[5] as TextView, objects[1] as TextView, objects[2] as TextView, objects[32] as View, objects[33] as View, objects[34] as View) {
    // 0x1 hasHint, 0x2 expanded, 0x4 contentTraining, 0x8 full rebind
    var mDirtyFlags = -1L

    /**
     * Slot 10. executeBindings passes it to bindRate with rate2.
     */
    val divider: View

    /**
     * Slot 11. executeBindings passes it to bindRate with rate1.
     */
    val separator: View

    /**
     * Slots 13 to 17 hold five lap views in reverse order: this one gets lap5 with time5, and
     * mboundView17 gets lap1 with time1.
     */
    val mboundView13: TextView

    val mboundView14: TextView

    val mboundView15: TextView

    val mboundView16: TextView

    val mboundView17: TextView

    /**
     * Shares headerVisibility with mboundView6, so both are visible only while expanded is true.
     */
    val mboundView18: View

    /**
     * Shows the icon chosen from ichi, loaded through Glide.
     */
    val mboundView20: ImageView

    /**
     * Slots 22/23 and 25/26 are two pairs that each show the hyoka comment and value with the same
     * visibilities.
     */
    val mboundView22: TextView

    val mboundView23: TextView

    val mboundView25: TextView

    val mboundView26: TextView

    val mboundView6: LinearLayout

    /**
     * Slots 7, 8 and 9 take rate5, rate4 and rate3 through bindRate.
     */
    val mboundView7: View

    val mboundView8: View

    val mboundView9: View

    /**
     * Public entry point. mapBindings fills an array of 35 slots from the view tree, using
     * sViewsWithIds for the three views that are found by id, and the private constructor reads
     * that array.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBindingAccess.mapBindings(bindingComponent, view, 35, null, sViewsWithIds))

    /**
     * Each of the three setters follows the same order: it stores the field before it sets the
     * dirty bit. A rebind that runs after the bit is set therefore reads the new value.
     */
    override fun setHasHint(hasHint: Boolean?) {
        mHasHint = hasHint
        synchronized(this) {
            // Bit 0x1 alone does not enter the 0xa or 0xc blocks in executeBindings. A hasHint
            // change only recomputes detailLayout's visibility.
            mDirtyFlags = mDirtyFlags or 1
        }
        // 16 is the same id that setVariable maps to setHasHint.
        notifyPropertyChanged(16)
        super.requestRebind()
    }

    /**
     * Bit 0x2 refreshes the expanded and collapsed groups and detailLayout. The contentTraining
     * views are left untouched.
     */
    override fun setExpanded(expanded: Boolean?) {
        mExpanded = expanded
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(30)
        super.requestRebind()
    }

    /**
     * Bit 0x4 refreshes every content-driven view and detailLayout, but not the header and value
     * visibilities.
     */
    override fun setContentTraining(contentTraining: ContentTraining?) {
        mContentTraining = contentTraining
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    /**
     * Runs after the properties above are initialised. It takes the remaining views out of objects
     * and resets to null the tag of each view that was looked up.
     */
    init {
        this.noteLayout.tag = null
        this.detailLayout.tag = null
        this.footerLayout.tag = null
        this.valueLayout.tag = null
        this.collapsedLayout.tag = null
        (objects[0] as RelativeLayout).tag = null
        this.divider = objects[10] as View
        this.divider.tag = null
        this.separator = objects[11] as View
        this.separator.tag = null
        this.mboundView13 = objects[13] as TextView
        this.mboundView13.tag = null
        this.mboundView14 = objects[14] as TextView
        this.mboundView14.tag = null
        this.mboundView15 = objects[15] as TextView
        this.mboundView15.tag = null
        this.mboundView16 = objects[16] as TextView
        this.mboundView16.tag = null
        this.mboundView17 = objects[17] as TextView
        this.mboundView17.tag = null
        this.mboundView18 = objects[18] as View
        this.mboundView18.tag = null
        this.mboundView20 = objects[20] as ImageView
        this.mboundView20.tag = null
        this.mboundView22 = objects[22] as TextView
        this.mboundView22.tag = null
        this.mboundView23 = objects[23] as TextView
        this.mboundView23.tag = null
        this.mboundView25 = objects[25] as TextView
        this.mboundView25.tag = null
        this.mboundView26 = objects[26] as TextView
        this.mboundView26.tag = null
        this.mboundView6 = objects[6] as LinearLayout
        this.mboundView6.tag = null
        this.mboundView7 = objects[7] as View
        this.mboundView7.tag = null
        this.mboundView8 = objects[8] as View
        this.mboundView8.tag = null
        this.mboundView9 = objects[9] as View
        this.mboundView9.tag = null
        this.ashiiroText.tag = null
        this.babaText.tag = null
        this.courseText.tag = null
        this.heisou1Text.tag = null
        this.heisou2Text.tag = null
        this.heisou3Text.tag = null
        this.noriyakuText.tag = null
        this.trainingDateText.tag = null
        this.youbiText.tag = null
        // Links the root view to this binding. invalidateAll then replaces the starting -1 with
        // only the full-rebind bit 0x8, so the first executeBindings fills every view.
        this.setRootTag(view)
        invalidateAll()
    }

    /**
     * Reports pending work while any dirty bit is set. Setters, invalidateAll and the init block
     * all leave at least one bit set, and executeBindings resets the flags to 0.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assignment replaces any bits already set instead of OR-ing with them, because
            // 0x8 already passes all three masks (0xa, 0xc, 0xf) used by executeBindings.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so a field change never asks for a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Returns true only for ids 16, 30 and 41. A value of the wrong type for one of those ids
     * makes the cast throw ClassCastException. Any other id leaves the binding unchanged and
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (16 == variableId) {
            setHasHint(variable as Boolean?)
        } else if (30 == variableId) {
            setExpanded(variable as Boolean?)
        } else {
            if (41 != variableId) {
                return false
            }
            setContentTraining(variable as ContentTraining?)
        }
        return true
    }

    /**
     * The flags are read and reset together under the lock. A setter that runs while the views are
     * being updated sets a new bit for the next pass, and that bit is not lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized (this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Each input is read from its field once, so one pass uses a consistent set of values even
        // if a setter changes a field during the pass.
        val hasHint = mHasHint
        val expanded = mExpanded
        val contentTraining = mContentTraining
        var hasHintSafeUnbox: Boolean
        var heisou1: String?
        var concat: String?
        var hyokaValueVisibility: Int
        var hyokaCommentVisibility: Int
        var expandedSafeUnbox: Boolean
        var contentTrainingHeisou3: String?
        var contentTrainingHeisou2: String?
        val contentTrainingTime1: String?
        val contentTrainingTime2: String?
        val contentTrainingTime3: String?
        val contentTrainingTime4: String?
        val contentTrainingTime5: String?
        var headerVisibility: Int
        var valueVisibility: Int
        var contentTrainingLap3: String?
        val contentTrainingLap5: String?
        var contentTrainingLap4: String?
        var contentTrainingLap2: String?
        var contentTrainingLap1: String?
        val contentTrainingRate1: String?
        val contentTrainingRate2: String?
        val contentTrainingRate3: String?
        val contentTrainingRate5: String?
        val contentTrainingHyokaValue: String?
        val contentTrainingHyokaComment: String?
        val contentTrainingIchi: String?
        val contentTrainingCourse: String?
        val contentTrainingBaba: String?
        val contentTrainingYoubi: String?
        val contentTrainingAshiiro: String?
        val contentTrainingDate: String?
        val contentTrainingRate4: String?
        val contentTrainingNoriyaku: String?
        var heisou2Visibility: Int
        var heisou3Visibility: Int
        // Mask 0xf is true for any dirty bit. Example: when only setExpanded ran, the flags are
        // 0x2. The 0xa block runs, the 0xc mask gives 0 and the else branch at the end leaves the
        // content values null, but the 0xc view block below is skipped, so those nulls are never
        // written to views.
        if (dirtyFlags and 0xfL != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset hasHint or expanded counts as
            // false.
            hasHintSafeUnbox = ViewDataBinding.safeUnbox(hasHint)
            expandedSafeUnbox = ViewDataBinding.safeUnbox(expanded)
            if (dirtyFlags and 0xaL != 0L) {
                if (expandedSafeUnbox) {
                    dirtyFlags = dirtyFlags.or(0x800L)
                    dirtyFlags = dirtyFlags.or(0x8000L)
                } else {
                    dirtyFlags = dirtyFlags.or(0x400L)
                    dirtyFlags = dirtyFlags.or(0x4000L)
                }
            }
            // heisou1 is read outside the 0xc block because detailLayout's visibility needs it
            // even when only hasHint or expanded changed.
            if (contentTraining != null) {
                heisou1 = contentTraining.heisou1
            }
            else {
                heisou1 = null
            }
            // Expanded gives headerVisibility VISIBLE and valueVisibility GONE, and collapsed
            // gives the reverse, so only one of the two groups is shown at a time.
            if (dirtyFlags and 0xaL != 0L) {
                if (expandedSafeUnbox) {
                    headerVisibility = View.VISIBLE
                }
                else {
                    headerVisibility = View.GONE
                }
                if (expandedSafeUnbox) {
                    valueVisibility = View.GONE
                }
                else {
                    valueVisibility = View.VISIBLE
                }
            }
            else {
                // These zeros are placeholders for the case where expanded and full rebind are
                // both clean. They are never applied, because the 0xa view block at the end does
                // not run then.
                headerVisibility = 0
                valueVisibility = 0
            }
            // 0xc covers a contentTraining change (0x4) and a full rebind (0x8).
            val contentTrainingMask = dirtyFlags and 0xcL
            if (contentTrainingMask != 0L) {
                val contentTrainingHeisou3Empty: Boolean
                val contentTrainingHeisou2Empty: Boolean
                // Every field the views need is copied from the record here. When the record is
                // null, the else branch sets all of them to null instead.
                if (contentTraining != null) {
                    contentTrainingTime1 = contentTraining.time1
                    contentTrainingTime2 = contentTraining.time2
                    contentTrainingTime3 = contentTraining.time3
                    contentTrainingTime4 = contentTraining.time4
                    contentTrainingTime5 = contentTraining.time5
                    contentTrainingLap5 = contentTraining.lap5
                    contentTrainingLap4 = contentTraining.lap4
                    contentTrainingLap3 = contentTraining.lap3
                    contentTrainingLap2 = contentTraining.lap2
                    contentTrainingLap1 = contentTraining.lap1
                    contentTrainingRate1 = contentTraining.rate1
                    contentTrainingRate2 = contentTraining.rate2
                    contentTrainingRate3 = contentTraining.rate3
                    contentTrainingRate5 = contentTraining.rate5
                    contentTrainingHyokaValue = contentTraining.hyokaValue
                    contentTrainingHyokaComment = contentTraining.hyokaComment
                    contentTrainingIchi = contentTraining.ichi
                    contentTrainingCourse = contentTraining.course
                    contentTrainingBaba = contentTraining.baba
                    contentTrainingYoubi = contentTraining.youbi
                    contentTrainingAshiiro = contentTraining.ashiiro
                    contentTrainingDate = contentTraining.trainingDate
                    contentTrainingRate4 = contentTraining.rate4
                    contentTrainingNoriyaku = contentTraining.noriyaku
                    contentTrainingHeisou2 = contentTraining.heisou2
                    contentTrainingHeisou3 = contentTraining.heisou3
                    // isNullOrEmpty treats null and "" alike, so an absent heisou2 or heisou3
                    // hides its text view.
                    contentTrainingHeisou3Empty = contentTrainingHeisou3.isNullOrEmpty()
                    contentTrainingHeisou2Empty = contentTrainingHeisou2.isNullOrEmpty()
                }
                else {
                    // With no record, both heisou flags are false, so heisou2Text and heisou3Text
                    // stay VISIBLE and show null text.
                    contentTrainingHeisou3Empty = false
                    contentTrainingHeisou2Empty = false
                    contentTrainingTime1 = null
                    contentTrainingTime2 = null
                    contentTrainingTime3 = null
                    contentTrainingTime4 = null
                    contentTrainingTime5 = null
                    contentTrainingLap5 = null
                    contentTrainingLap4 = null
                    contentTrainingLap3 = null
                    contentTrainingLap2 = null
                    contentTrainingLap1 = null
                    contentTrainingRate1 = null
                    contentTrainingRate2 = null
                    contentTrainingRate3 = null
                    contentTrainingRate5 = null
                    contentTrainingHyokaValue = null
                    contentTrainingHyokaComment = null
                    contentTrainingIchi = null
                    contentTrainingCourse = null
                    contentTrainingBaba = null
                    contentTrainingYoubi = null
                    contentTrainingAshiiro = null
                    contentTrainingDate = null
                    contentTrainingRate4 = null
                    contentTrainingNoriyaku = null
                    contentTrainingHeisou2 = null
                    contentTrainingHeisou3 = null
                }
                if (contentTrainingMask != 0L) {
                    if (contentTrainingHeisou3Empty) {
                        dirtyFlags = dirtyFlags.or(0x80L)
                    }
                    else {
                        dirtyFlags = dirtyFlags.or(0x40L)
                    }
                }
                if (dirtyFlags and 0xcL != 0L) {
                    if (contentTrainingHeisou2Empty) {
                        dirtyFlags = dirtyFlags.or(0x2000L)
                    }
                    else {
                        dirtyFlags = dirtyFlags.or(0x1000L)
                    }
                }
                // youbiText shows youbi wrapped as "(" + youbi + ")" through StringUtils.
                // styleText at the end still receives the raw youbi.
                val youbiPrefix = StringUtils.concat("(", contentTrainingYoubi)
                if (contentTrainingHeisou3Empty) {
                    heisou3Visibility = View.GONE
                }
                else {
                    heisou3Visibility = View.VISIBLE
                }
                if (contentTrainingHeisou2Empty) {
                    heisou2Visibility = View.GONE
                }
                else {
                    heisou2Visibility = View.VISIBLE
                }
                // Unlike heisou, a null hyokaValue counts as not empty, so its views stay VISIBLE.
                // Only "" hides them. Example: null gives VISIBLE, "" gives GONE, "A" gives
                // VISIBLE. The hyoka comment below follows the same rule.
                val contentTrainingHyokaValueEmpty = if (contentTrainingHyokaValue != null) contentTrainingHyokaValue.isEmpty() else false
                if (dirtyFlags and 0xcL != 0L) {
                    if (contentTrainingHyokaValueEmpty) {
                        dirtyFlags = dirtyFlags.or(0x20L)
                    }
                    else {
                        dirtyFlags = dirtyFlags.or(0x10L)
                    }
                }
                val contentTrainingHyokaCommentEmpty = if (contentTrainingHyokaComment != null) contentTrainingHyokaComment.isEmpty() else false
                if (dirtyFlags and 0xcL != 0L) {
                    if (contentTrainingHyokaCommentEmpty) {
                        dirtyFlags = dirtyFlags.or(0x200L)
                    }
                    else {
                        dirtyFlags = dirtyFlags.or(0x100L)
                    }
                }
                concat = StringUtils.append(youbiPrefix, ")")
                if (contentTrainingHyokaValueEmpty) {
                    hyokaValueVisibility = View.GONE
                }
                else {
                    hyokaValueVisibility = View.VISIBLE
                }
                if (contentTrainingHyokaCommentEmpty) {
                    hyokaCommentVisibility = View.GONE
                }
                else {
                    hyokaCommentVisibility = View.VISIBLE
                }
            }
            else {
                // Only reached for a hasHint or expanded change with no content bit set. These
                // values are never applied, because the 0xc view block is skipped.
                concat = null
                heisou2Visibility = 0
                heisou3Visibility = 0
                hyokaValueVisibility = 0
                hyokaCommentVisibility = 0
                contentTrainingTime1 = null
                contentTrainingTime2 = null
                contentTrainingTime3 = null
                contentTrainingTime4 = null
                contentTrainingTime5 = null
                contentTrainingLap5 = null
                contentTrainingLap4 = null
                contentTrainingLap3 = null
                contentTrainingLap2 = null
                contentTrainingLap1 = null
                contentTrainingRate1 = null
                contentTrainingRate2 = null
                contentTrainingRate3 = null
                contentTrainingRate5 = null
                contentTrainingHyokaValue = null
                contentTrainingHyokaComment = null
                contentTrainingIchi = null
                contentTrainingCourse = null
                contentTrainingBaba = null
                contentTrainingYoubi = null
                contentTrainingAshiiro = null
                contentTrainingDate = null
                contentTrainingRate4 = null
                contentTrainingNoriyaku = null
                contentTrainingHeisou2 = null
                contentTrainingHeisou3 = null
            }
        }
        else {
            // No bit passed 0xf, so nothing below is applied. This branch only gives every local a
            // value.
            hasHintSafeUnbox = false
            expandedSafeUnbox = false
            concat = null
            heisou1 = null
            headerVisibility = 0
            heisou2Visibility = 0
            heisou3Visibility = 0
            hyokaCommentVisibility = 0
            valueVisibility = 0
            hyokaValueVisibility = 0
            contentTrainingTime1 = null
            contentTrainingTime2 = null
            contentTrainingTime3 = null
            contentTrainingTime4 = null
            contentTrainingTime5 = null
            contentTrainingLap5 = null
            contentTrainingLap4 = null
            contentTrainingLap3 = null
            contentTrainingLap2 = null
            contentTrainingLap1 = null
            contentTrainingRate1 = null
            contentTrainingRate2 = null
            contentTrainingRate3 = null
            contentTrainingRate5 = null
            contentTrainingHyokaValue = null
            contentTrainingHyokaComment = null
            contentTrainingIchi = null
            contentTrainingCourse = null
            contentTrainingBaba = null
            contentTrainingYoubi = null
            contentTrainingAshiiro = null
            contentTrainingDate = null
            contentTrainingRate4 = null
            contentTrainingNoriyaku = null
            contentTrainingHeisou2 = null
            contentTrainingHeisou3 = null
        }
        // Views driven by expanded, refreshed only when bit 0x2 or 0x8 was set.
        if (dirtyFlags and 0xaL != 0L) {
            TrainingReconView.bindExpanded(this.noteLayout, expandedSafeUnbox)
            this.collapsedLayout.visibility = valueVisibility
            TrainingReconView.bindExpanded(this.collapsedLayout, expandedSafeUnbox)
            this.mboundView18.visibility = headerVisibility
            this.mboundView6.visibility = headerVisibility
            TrainingReconView.bindExpanded(this.mboundView6, expandedSafeUnbox)
        }
        if (dirtyFlags and 0xfL != 0L) {
            // detailLayout is visible only when heisou1 has non-blank text and either expanded or
            // hasHint is true. Example: heisou1 "x" with expanded false and hasHint true gives
            // VISIBLE. heisou1 " " gives GONE whatever the flags.
            this.detailLayout.visibility = if ((!heisou1.isNullOrBlank()) && (expandedSafeUnbox || hasHintSafeUnbox)) View.VISIBLE else View.GONE
        }
        if (dirtyFlags and 0xcL != 0L) {
            // footerLayout and valueLayout get the same comment and value, and differ only in the
            // final flag: false for footerLayout, true for valueLayout.
            TrainingReconView.bindHyoka(this.footerLayout, contentTrainingHyokaComment, contentTrainingHyokaValue, false)
            TrainingReconView.bindHyoka(this.valueLayout, contentTrainingHyokaComment, contentTrainingHyokaValue, true)
            TrainingReconView.bindRate(this.divider, contentTrainingRate2)
            TrainingReconView.bindRate(this.separator, contentTrainingRate1)
            TrainingReconView.bindLap(this.mboundView13, contentTrainingLap5, contentTrainingTime5)
            TrainingReconView.bindLap(this.mboundView14, contentTrainingLap4, contentTrainingTime4)
            TrainingReconView.bindLap(this.mboundView15, contentTrainingLap3, contentTrainingTime3)
            TrainingReconView.bindLap(this.mboundView16, contentTrainingLap2, contentTrainingTime2)
            TrainingReconView.bindLap(this.mboundView17, contentTrainingLap1, contentTrainingTime1)
            val imageView = this.mboundView20
            var iconRes = 0
            // With a null or empty ichi, any earlier image request is cleared and the ImageView is
            // emptied. Ichi values "1" to "9" pick a drawable. Any other non-empty value
            // leaves iconRes at 0, and 0 is what gets loaded.
            if (!contentTrainingIchi.isNullOrEmpty()) {
                // The Glide request is tied to imageView, and into() below is the step that loads
                // the drawable into the view.
                val requestManager = Glide.with(imageView)
                when (contentTrainingIchi) {
                    "1" -> iconRes = DrawableIds.ic_ichi_1
                    "2" -> iconRes = DrawableIds.ic_ichi_2
                    "3" -> iconRes = DrawableIds.ic_ichi_3
                    "4" -> iconRes = DrawableIds.ic_ichi_4
                    "5" -> iconRes = DrawableIds.ic_ichi_5
                    "6" -> iconRes = DrawableIds.ic_ichi_6
                    "7" -> iconRes = DrawableIds.ic_ichi_7
                    "8" -> iconRes = DrawableIds.ic_ichi_8
                    "9" -> iconRes = DrawableIds.ic_ichi_9
                }
                val requestBuilder = requestManager.load(iconRes)
                // override gives the request a fixed size: f_2.r supplies the width from 11 and
                // the height from 12, both with the view's context.
                val width = f_2.r(imageView.context, 11)
                requestBuilder.override(width, f_2.r(imageView.context, 12)).into(imageView)
            } else {
                // Clearing through Glide drops any image request still attached to this view, for
                // example one from an earlier bind that is still loading, before the drawable is
                // set to null.
                Glide.with(imageView).clear(imageView)
                imageView.setImageDrawable(null)
            }
            // Each hyoka text view takes its text and visibility from the same locals, so its pair
            // partner changes in step with it.
            TextViewBindingAdapter.setText(this.mboundView22, contentTrainingHyokaComment)
            this.mboundView22.visibility = hyokaCommentVisibility
            this.mboundView23.visibility = hyokaValueVisibility
            TrainingReconView.bindHyokaValue(this.mboundView23, contentTrainingHyokaValue)
            TextViewBindingAdapter.setText(this.mboundView25, contentTrainingHyokaComment)
            this.mboundView25.visibility = hyokaCommentVisibility
            this.mboundView26.visibility = hyokaValueVisibility
            TrainingReconView.bindHyokaValue(this.mboundView26, contentTrainingHyokaValue)
            TrainingReconView.bindRate(this.mboundView7, contentTrainingRate5)
            TrainingReconView.bindRate(this.mboundView8, contentTrainingRate4)
            TrainingReconView.bindRate(this.mboundView9, contentTrainingRate3)
            // baba, course, noriyaku and youbi get both setText and styleText, while ashiiro and
            // the heisou texts only get setText.
            TextViewBindingAdapter.setText(this.ashiiroText, contentTrainingAshiiro)
            TextViewBindingAdapter.setText(this.babaText, contentTrainingBaba)
            TrainingReconView.styleText(this.babaText, contentTrainingBaba)
            TextViewBindingAdapter.setText(this.courseText, contentTrainingCourse)
            TrainingReconView.styleText(this.courseText, contentTrainingCourse)
            TextViewBindingAdapter.setText(this.heisou1Text, heisou1)
            TextViewBindingAdapter.setText(this.heisou2Text, contentTrainingHeisou2)
            // Visibility comes from the isNullOrEmpty check made earlier in the 0xc block.
            // heisou1Text has no visibility of its own here, and its value only decides
            // detailLayout's visibility.
            this.heisou2Text.visibility = heisou2Visibility
            TextViewBindingAdapter.setText(this.heisou3Text, contentTrainingHeisou3)
            this.heisou3Text.visibility = heisou3Visibility
            TextViewBindingAdapter.setText(this.noriyakuText, contentTrainingNoriyaku)
            TrainingReconView.styleText(this.noriyakuText, contentTrainingNoriyaku)
            // The date text is set through f_2.y0 rather than TextViewBindingAdapter.
            f_2.y0(this.trainingDateText, contentTrainingDate)
            TextViewBindingAdapter.setText(this.youbiText, concat)
            TrainingReconView.styleText(this.youbiText, contentTrainingYoubi)
        }
    }

    companion object {
        /**
         * Maps three view ids to slots 32, 33 and 34 of the array from mapBindings. Those are the
         * last three View arguments passed to the base constructor.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(ViewIds.viewContent1, 32)
            sViewsWithIds.put(ViewIds.viewContent2, 33)
            sViewsWithIds.put(ViewIds.viewHeisou, 34)
        }
    }
}
