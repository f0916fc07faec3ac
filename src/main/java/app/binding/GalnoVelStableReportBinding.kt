/*
 * Binds a stable-report item and a shared race view model to a report card layout. The card holds
 * a photo, comment blocks, an evaluation icon and two included free-content panels. Setters store
 * a value, raise a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock and updates only the views whose inputs changed. Bit 0x4 tracks the
 * view model, 0x8 the item and 0x10 a full refresh, so masks 0x14, 0x18 and 0x1c select view-model
 * work, item work, or either.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.resources2.DimenRes
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import jp.co.welrefen.base.entity.Comment
import jp.co.welrefen.base.entity.Diagnosis
import jp.co.welrefen.base.entity.Previous
import jp.co.welrefen.base.entity.StableReportItem
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel
import kotlinx.coroutines.internal.f_2

/**
 * Casts slots of the mapped view array to the typed views the base class holds. Slots 20 and 21
 * are the nested bindings of the two included layouts, and slot 0 is the root layout.
 */
class GalnoVelStableReportBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : GalnoVelShareBindingBase(
    bindingComponent, root
    , bindings[11] as ImageView
    , bindings[6] as ImageView
    , bindings[14] as FrameLayout
    , bindings[20] as EmptyContentBinding2
    , bindings[21] as EmptyContentBinding2
    , bindings[4] as View
    , bindings[8] as LinearLayout
    , bindings[18] as LinearLayout
    , bindings[2] as LinearLayout
    , bindings[15] as TextView
    , bindings[1] as TextView
    , bindings[5] as TextView
    , bindings[9] as TextView
    , bindings[13] as TextView
    , bindings[19] as TextView
    , bindings[17] as TextView
    , bindings[10] as TextView
    , bindings[12] as TextView
    , bindings[3] as TextView
    , bindings[7] as TextView
    , bindings[16] as TextView
) {
    // dirty flag
    var mDirtyFlags = -1L
    /* flag mapping
        flag 0 (0x1L): includedFree1
        flag 1 (0x2L): includedFree2
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): stableReportItem
        flag 4 (0x10L): null
    flag mapping end*/

    constructor(root: View, bindingComponent: DataBindingComponent?) :
        this(bindingComponent, root, ViewDataBindingAccess.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds))

    /**
     * Clears the tags of the bound views and the root layout, and registers both included bindings
     * as children so their changes are reported back here. It then tags the root with this binding
     * and schedules the first full bind.
     */
    init {
        this.photoImage.setTag(null)
        this.evaluationImage.setTag(null)
        this.photoCoverLayout.setTag(null)
        setContainedBinding(this.includedFree1)
        setContainedBinding(this.includedFree2)
        this.answerDivider.setTag(null)
        this.commentLayout.setTag(null)
        this.lastCommentLayout.setTag(null)
        this.questionLayout.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.authorNameText.setTag(null)
        this.emptyCommentText.setTag(null)
        this.answerText.setTag(null)
        this.commentText.setTag(null)
        this.diagnosisCommentText.setTag(null)
        this.lastCommentText.setTag(null)
        this.resultText.setTag(null)
        this.commentBodyText.setTag(null)
        this.captionText.setTag(null)
        this.questionText.setTag(null)
        this.evaluationLabelText.setTag(null)
        this.lastCommentTitleText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Assigns 0x10 rather than OR-ing it; every mask in executeBindings contains that bit, so the
     * next pass recomputes all views. The included bindings are invalidated too, because they keep
     * their own dirty state.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L
        }
        includedFree1.invalidateAll()
        includedFree2.invalidateAll()
        requestRebind()
    }

    /**
     * Work is pending if this binding has any dirty bit or either included binding still needs to
     * bind.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includedFree1.hasPendingBindings()) {
            return true
        }
        if (includedFree2.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Routes the two variable ids this layout uses: 65 for the view model and 66 for the item. Any
     * other id returns false so the caller knows it was not consumed. A value of the wrong type
     * makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (65 == variableId) {
            setViewModel(variable as GalnoVelShareViewModel?)
        }
        else if (66 == variableId) {
            setStableReportItem(variable as StableReportItem?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * Bit 0x4 reruns the view-model work. It also reruns the paid-status text block, because mask
     * 0x1c includes this bit.
     */
    override fun setViewModel(ViewModel: GalnoVelShareViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(65)
        super.requestRebind()
    }
    /**
     * Bit 0x8 is tested by every item-dependent block, through mask 0x18 or 0x1c.
     */
    override fun setStableReportItem(StableReportItem: StableReportItem?) {
        this.mStableReportItem = StableReportItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(66)
        super.requestRebind()
    }

    /**
     * Both included bindings get the same lifecycle owner so their observers follow this binding's
     * lifetime.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        includedFree1.setLifecycleOwner(lifecycleOwner)
        includedFree2.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Local fields 0 and 1 are the two included bindings. Only a change with field id 0 marks a
     * dirty bit, and returning true tells the base class a rebind is needed.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeIncludedFree1(`object` as EmptyContentBinding2, fieldId)
            1 ->
                return onChangeIncludedFree2(`object` as EmptyContentBinding2, fieldId)
        }
        return false
    }
    /**
     * Marks bit 0x1 for the first included binding; bit 0x2 below does the same for the second.
     */
    private fun onChangeIncludedFree1(IncludedFree1: EmptyContentBinding2, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeIncludedFree2(IncludedFree2: EmptyContentBinding2, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so a setter running during this pass
     * schedules a new pass instead of being lost. Everything below works only on the local copy.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: GalnoVelShareViewModel? = mViewModel
        val stableReportItem: StableReportItem? = mStableReportItem
        var commentPaddingBottom = 0.0f
        var isAuthorNameEmpty = false
        var lastCommentPaddingBottom = 0.0f
        var diagnosisCommentPaddingBottom = 0.0f
        var previousCymevoDate: String? = null
        var commentAnswer: String? = null
        var viewModelTrainerRankCode: String? = null
        var viewModelRaceCondition: String? = null
        var diagnosisAuthorTitle: String? = null
        var emptyCommentVisibility = 0
        var commentBackground: Drawable? = null
        var commentTextValue: String? = null
        var diagnosisAuthorName: String? = null
        var diagnosisCaption: String? = null
        var diagnosisComment: String? = null
        var diagnosisPhotoUrl: String? = null
        var diagnosisCommentBackground: Drawable? = null
        var commentEvaluation: String? = null
        var commentQuestion: String? = null
        var commentVisibility = 0
        var previousResult: String? = null
        var previousRaceName: String? = null
        var lastCommentBackground: Drawable? = null
        var previousText: String? = null
        var lastCommentTitle: String? = null
        var evaluationLabelVisibility = 0
        var isPayUser = false
        var freeContentVisibility = 0
        var viewModelSpecialTypeFlag: String? = null

        // This block runs when the view model, the item or a full refresh is pending. It computes
        // the values that every later block reads.
        if ((dirtyFlags and 0x1cL) != 0L) {
            val viewModelFlags = dirtyFlags and 0x14L
            if (viewModelFlags != 0L && viewModel != null) {
                viewModelTrainerRankCode = viewModel.gradeCd
                viewModelSpecialTypeFlag = viewModel.tokubetsuRace
                viewModelRaceCondition = viewModel.raceName
            }
            if (viewModel != null) {
                // Paid status is read whenever this block runs, not only when the view model
                // changed. The paid-status text block at the end needs it even when only the item
                // changed.
                isPayUser = viewModel.isPremium
            }
            if (viewModelFlags != 0L) {
                dirtyFlags = if (isPayUser) {
                    dirtyFlags or 0x40L or 0x100L or 0x1000L or 0x4000L or 0x100000L or 0x4000000L or 0x10000000L
                } else {
                    dirtyFlags or 0x20L or 0x80L or 0x800L or 0x2000L or 0x80000L or 0x2000000L or 0x8000000L
                }
            }
            // These stay null when there is no item, so every value derived from them keeps its
            // default.
            var previous: Previous? = null
            var comment: Comment? = null
            var diagnosis: Diagnosis? = null
            if (stableReportItem != null) {
                previous = stableReportItem.previous
                comment = stableReportItem.comment
                diagnosis = stableReportItem.diagnosis
            }
            // For a non-paying user, the three comment boxes get a top-only background and smaller
            // bottom padding, and the free panels are shown. For a paying user, the backgrounds
            // are full and the padding larger; for example commentText gets space_16 instead of
            // space_4.
            if ((dirtyFlags and 0x14L) != 0L) {
                freeContentVisibility = if (isPayUser) View.GONE else View.VISIBLE
                lastCommentBackground = AppCompatResources.getDrawable(this.lastCommentText.context,
                        if (isPayUser) DrawableIds.background_white else DrawableIds.background_white_top)
                commentBackground = AppCompatResources.getDrawable(this.commentText.context,
                        if (isPayUser) DrawableIds.background_white else DrawableIds.background_white_top)
                commentPaddingBottom = this.commentText.resources.getDimension(
                        if (isPayUser) DimenRes.space_16 else DimenRes.space_4)
                lastCommentPaddingBottom = this.lastCommentText.resources.getDimension(
                        if (isPayUser) DimenRes.space_14 else DimenRes.space_4)
                diagnosisCommentPaddingBottom = this.diagnosisCommentText.resources.getDimension(
                        if (isPayUser) DimenRes.space_15 else DimenRes.space_8)
                diagnosisCommentBackground = AppCompatResources.getDrawable(this.diagnosisCommentText.context,
                        if (isPayUser) DrawableIds.background_race_horse else DrawableIds.background_race_horse_top)
            }
            val stableReportItemFlags = dirtyFlags and 0x18L
            if (stableReportItemFlags != 0L) {
                var previousEmpty = false
                if (previous != null) {
                    previousCymevoDate = previous.cymevoDate
                    previousResult = previous.result
                    // previousEmpty is true only when all four fields are null. A null previous
                    // leaves it false, so the short-comment title is still shown.
                    previousEmpty = previousCymevoDate == null && previous.raceName == null
                            && previousResult == null && previous.comment == null
                    previousRaceName = previous.raceName
                }
                if (stableReportItemFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (previousEmpty) 0x10000L else 0x8000L
                }
                var commentEmpty = false
                if (comment != null) {
                    commentAnswer = comment.answer
                    commentQuestion = comment.question
                    // commentEmpty likewise needs all four fields null. A null comment counts as
                    // not empty, which hides the empty-comment text and shows the comment views.
                    commentEmpty = commentQuestion == null && comment.evaluation == null
                            && commentAnswer == null && comment.commentator == null
                }
                if ((dirtyFlags and 0x18L) != 0L) {
                    dirtyFlags = if (commentEmpty) {
                        dirtyFlags or 0x40000L or 0x400000L
                    } else {
                        dirtyFlags or 0x20000L or 0x200000L
                    }
                }
                if (diagnosis != null) {
                    diagnosisAuthorTitle = diagnosis.authorTitle
                    diagnosisCaption = diagnosis.caption
                    diagnosisAuthorName = diagnosis.authorName
                }
                // An all-null previous block gets an empty title instead of the short-comment
                // string.
                lastCommentTitle = if (previousEmpty) {
                    ""
                } else {
                    this.lastCommentTitleText.resources.getString(StringIds.race_horse_text_short_comment)
                }
                emptyCommentVisibility = if (commentEmpty) View.VISIBLE else View.GONE
                commentVisibility = if (commentEmpty) View.GONE else View.VISIBLE
                // This decides between bits 0x400 and 0x200. Bit 0x200 is read below to build the
                // body title.
                isAuthorNameEmpty = TextUtils.isEmpty(diagnosisAuthorName)
                if ((dirtyFlags and 0x18L) != 0L) {
                    dirtyFlags = dirtyFlags or if (isAuthorNameEmpty) 0x400L else 0x200L
                }
            }
            // These reads sit outside the 0x18 check. That way the paid-status block still has the
            // item texts and photo URL when only the view model changed.
            previousText = previous?.comment
            if (comment != null) {
                commentTextValue = comment.commentator
                commentEvaluation = comment.evaluation
            }
            if (diagnosis != null) {
                diagnosisPhotoUrl = diagnosis.photoUrl
                diagnosisComment = diagnosis.comment
            }
            val evaluationFlags = dirtyFlags and 0x18L
            if (evaluationFlags != 0L) {
                // Only a non-null evaluation shows the label; an empty string still counts as
                // present.
                val hasEvaluation = commentEvaluation != null
                if (evaluationFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (hasEvaluation) 0x1000000L else 0x800000L
                }
                evaluationLabelVisibility = if (hasEvaluation) View.VISIBLE else View.GONE
            }
        }

        // flag 0x200 is set only while the author name is not empty
        var commentBodyTitle: String? = null
        if ((dirtyFlags and 0x200L) != 0L) {
            // For an author name N, this produces N followed by the body string. The name cannot
            // be null here, because bit 0x200 is set only for a non-empty name.
            commentBodyTitle = diagnosisAuthorName + this.commentBodyText.resources.getString(StringIds.race_horse_text_body)
        }
        // When item work is pending, an empty author name forces an empty title. Otherwise the
        // title is set to null, and it is then used only inside the block guarded by this same
        // mask.
        val itemFlags = dirtyFlags and 0x18L
        if (itemFlags != 0L) {
            if (isAuthorNameEmpty) {
                commentBodyTitle = ""
            }
        } else {
            commentBodyTitle = null
        }

        // Item-only block: visibilities and texts that depend on the item and not on paid status.
        if (itemFlags != 0L) {
            val photo = this.photoImage
            // A null or blank URL hides the photo. Otherwise Glide loads it, downsampled so it
            // still covers the view, and center-cropped.
            if (diagnosisPhotoUrl.isNullOrBlank()) {
                photo.setVisibility(View.GONE)
            } else {
                photo.setVisibility(View.VISIBLE)
                (Glide.with(photo).load(diagnosisPhotoUrl)
                        .downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(CenterCrop()) as RequestBuilder<*>).into(photo)
            }
            this.evaluationImage.setVisibility(commentVisibility)
            f_2.d0(this.answerDivider, commentAnswer)
            this.commentLayout.setVisibility(commentVisibility)
            f_2.d0(this.lastCommentLayout, previousText)
            this.questionLayout.setVisibility(commentVisibility)
            val authorName = this.authorNameText
            // Name and title join as "N(T)". A blank name with title T gives "(T)", and both blank
            // give "", which also hides the view below.
            authorName.setText((if (!diagnosisAuthorName.isNullOrBlank()) diagnosisAuthorName else "")
                    + (if (!diagnosisAuthorTitle.isNullOrBlank()) "($diagnosisAuthorTitle)" else ""))
            authorName.setVisibility(
                    if (!diagnosisPhotoUrl.isNullOrEmpty() && authorName.text.isNotEmpty()) View.VISIBLE else View.GONE)
            this.emptyCommentText.setVisibility(emptyCommentVisibility)
            TextViewBindingAdapter.setText(this.answerText, commentAnswer)
            f_2.d0(this.answerText, commentAnswer)
            val result = this.resultText
            // A blank previous comment hides the result line. If the comment is present but date,
            // race name and result are all blank, the view stays visible with zero lines.
            if (previousText.isNullOrBlank()) {
                result.setVisibility(View.GONE)
            } else {
                result.setVisibility(View.VISIBLE)
                if (previousCymevoDate.isNullOrBlank() && previousRaceName.isNullOrBlank()
                        && previousResult.isNullOrBlank()) {
                    result.setMaxLines(0)
                } else {
                    result.setMaxLines(Int.MAX_VALUE)
                    val resultValue = if (previousResult.isNullOrBlank()) {
                        ""
                    } else {
                        // The result is inserted into the stable_result_format string; a blank
                        // result contributes nothing.
                        String.format(result.context.getString(StringIds.stable_result_format), previousResult)
                    }
                    val raceName = if (previousRaceName.isNullOrBlank()) "" else previousRaceName
                    var dateText = ""
                    if (previousCymevoDate != null) {
                        // converts the race date from yyyyMMdd to yyyy/M/d, empty when it can't be parsed
                        val oldPattern = "yyyyMMdd"
                        val newPattern = "yyyy/M/d"
                        val formatted: String = if (!previousCymevoDate.isBlank() && !oldPattern.isBlank()
                                && !newPattern.isBlank()) {
                            // Both formats use the default locale. SimpleDateFormat is lenient by
                            // default, so some out-of-range digits roll over into a date instead
                            // of throwing.
                            val oldFormat: DateFormat = SimpleDateFormat(oldPattern)
                            val newFormat: DateFormat = SimpleDateFormat(newPattern)
                            try {
                                newFormat.format(oldFormat.parse(previousCymevoDate))
                            } catch (e: ParseException) {
                                ""
                            }
                        } else {
                            ""
                        }
                        dateText = formatted
                    }
                    // A single space always follows the date. A missing date therefore leaves a
                    // leading space: race name R with no result gives " R".
                    result.setText(dateText + " " + raceName + resultValue)
                }
            }
            TextViewBindingAdapter.setText(this.commentBodyText, commentBodyTitle)
            f_2.d0(this.commentBodyText, diagnosisPhotoUrl)
            // Zero max lines hides the body text when there is no author name, without changing
            // the view's visibility.
            this.commentBodyText.setMaxLines(if (diagnosisAuthorName.isNullOrEmpty()) 0 else Int.MAX_VALUE)
            TextViewBindingAdapter.setText(this.captionText, diagnosisCaption)
            f_2.d0(this.captionText, diagnosisPhotoUrl)
            // A missing caption likewise collapses to zero lines.
            this.captionText.setMaxLines(if (diagnosisCaption.isNullOrEmpty()) 0 else Int.MAX_VALUE)
            TextViewBindingAdapter.setText(this.questionText, commentQuestion)
            this.evaluationLabelText.setVisibility(evaluationLabelVisibility)
            TextViewBindingAdapter.setText(this.lastCommentTitleText, lastCommentTitle)
            f_2.d0(this.lastCommentTitleText, previousText)
        }
        // This block runs on either input, because each view here mixes item data with paid
        // status.
        if ((dirtyFlags and 0x1cL) != 0L) {
            val evaluation = this.evaluationImage
            // Non-paying users see a fixed blurred evaluation image whatever the item holds.
            // Paying users get one of four icons chosen by the evaluation symbol; any other value,
            // or null, leaves the current image unchanged.
            if (!isPayUser) {
                evaluation.setImageDrawable(ContextCompat.getDrawable(evaluation.context,
                        DrawableIds.img_blur_stable_report_evaluation))
            } else if (commentEvaluation != null) {
                when (commentEvaluation) {
                    "\u25ce" -> f_2.O(evaluation, DrawableIds.ic_betting_double_circles_report)
                    "\u25cb" -> f_2.O(evaluation, DrawableIds.ic_betting_circle_report)
                    "\u25b3" -> f_2.O(evaluation, DrawableIds.ic_betting_triangle_outline_report)
                    "\u25b2" -> f_2.O(evaluation, DrawableIds.ic_betting_triangle_filled)
                }
            }
            val photoCover = this.photoCoverLayout
            // The cover over the photo appears only for non-paying users, and only when there is a
            // photo.
            if (diagnosisPhotoUrl.isNullOrBlank()) {
                photoCover.setVisibility(View.GONE)
            } else {
                photoCover.setVisibility(if (isPayUser) View.GONE else View.VISIBLE)
            }
            f_2.t0(this.commentText, commentTextValue, isPayUser, 20)
            val diagnosisCommentView = this.diagnosisCommentText
            // Without a photo URL the diagnosis comment is hidden; otherwise it is passed on with
            // paid status and the count 60.
            if (diagnosisPhotoUrl.isNullOrBlank()) {
                diagnosisCommentView.setVisibility(View.GONE)
            } else {
                f_2.t0(diagnosisCommentView, diagnosisComment, isPayUser, 60)
            }
            f_2.t0(this.lastCommentText, previousText, isPayUser, 20)
        }
        // View-model-only block: free panels, empty-comment title, and the backgrounds and padding
        // computed earlier.
        if ((dirtyFlags and 0x14L) != 0L) {
            this.includedFree1.root.setVisibility(freeContentVisibility)
            this.includedFree2.root.setVisibility(freeContentVisibility)
            val emptyComment = this.emptyCommentText
            val title: String
            // The tokubet_0 title is chosen when the race name is blank or lacks the fixed
            // substring, and the special flag is not "1". Otherwise grade code "A" picks blank_0,
            // and any other code picks blank. For example, a race name containing the substring
            // with flag "0" goes to the grade branch.
            if ((viewModelRaceCondition.isNullOrBlank()
                        || (!viewModelRaceCondition.isNullOrBlank() && !viewModelRaceCondition.contains("\u65b0\u99ac")))
                    && (viewModelSpecialTypeFlag != "1" || viewModelSpecialTypeFlag.isNullOrBlank())) {
                title = emptyComment.context.getString(StringIds.title_comment_blank_tokubet_0)
            } else {
                title = if (viewModelTrainerRankCode == "A") {
                    emptyComment.context.getString(StringIds.title_comment_blank_0)
                } else {
                    emptyComment.context.getString(StringIds.title_comment_blank)
                }
            }
            emptyComment.setText(title)
            ViewBindingAdapter.setBackground(this.commentText, commentBackground)
            ViewBindingAdapter.setPaddingBottom(this.commentText, commentPaddingBottom)
            ViewBindingAdapter.setBackground(this.diagnosisCommentText, diagnosisCommentBackground)
            ViewBindingAdapter.setPaddingBottom(this.diagnosisCommentText, diagnosisCommentPaddingBottom)
            ViewBindingAdapter.setBackground(this.lastCommentText, lastCommentBackground)
            ViewBindingAdapter.setPaddingBottom(this.lastCommentText, lastCommentPaddingBottom)
        }
        // The included bindings run last, after their root visibility has been set above.
        ViewDataBinding.executeBindingsOn(includedFree1)
        ViewDataBinding.executeBindingsOn(includedFree2)
    }

    companion object {
        @JvmField
        val sIncludes: ViewDataBindingAccess.Includes = ViewDataBindingAccess.Includes(25)
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // Views 8 and 18 each host the same included layout, bound into slots 20 and 21. The
            // constructor casts those slots to EmptyContentBinding2.
            sIncludes.setIncludes(8, arrayOf("item_dialog_user_free_stable_report_id6"), intArrayOf(20),
                    intArrayOf(LayoutIds.item_dialog_user_free_stable_report_id6))
            sIncludes.setIncludes(18, arrayOf("item_dialog_user_free_stable_report_id6"), intArrayOf(21),
                    intArrayOf(LayoutIds.item_dialog_user_free_stable_report_id6))
            sViewsWithIds = SparseIntArray()
            // Slots 22 to 24 are mapped by id, but the constructor does not pass them on.
            sViewsWithIds.put(ViewIds.tv_last_comment, 22)
            sViewsWithIds.put(ViewIds.tv_title, 23)
            sViewsWithIds.put(ViewIds.img_union, 24)
        }
    }
}
