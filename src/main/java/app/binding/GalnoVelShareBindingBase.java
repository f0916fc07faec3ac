/*
 * Holds the views of a horse's stable report and the two values they are bound from, and leaves
 * the binding logic to a subclass. Views, including two nested bindings for the free-user notices,
 * arrive once through the constructor and stay fixed. The report item and the shared view model
 * come in through abstract setters. Only the view model can be read back through a public getter.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.StableReportItem;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel;

/**
 * Binding base of fragment_stable_report, a horse's stable report: the photo, the evaluation,
 * the question and answer, the stable's comments and the two included free-user notices
 * (item_dialog_user_free_stable_report_id6). GalnoVelStableReportBinding fills the fields and
 * binds them from the shared view model and the report item.
 */
public abstract class GalnoVelShareBindingBase extends ViewDataBinding {
    public final ImageView photoImage;
    public final ImageView evaluationImage;
    public final FrameLayout photoCoverLayout;
    /**
     * The two notices are bindings of their own, not plain views. Their contents are set through
     * includedFree1 and includedFree2 rather than through fields of this class.
     */
    public final EmptyContentBinding2 includedFree1;
    public final EmptyContentBinding2 includedFree2;
    public final View answerDivider;
    public final LinearLayout commentLayout;
    public final LinearLayout lastCommentLayout;
    public final LinearLayout questionLayout;
    public final TextView authorNameText;
    public final TextView emptyCommentText;
    public final TextView answerText;
    public final TextView commentText;
    public final TextView diagnosisCommentText;
    public final TextView lastCommentText;
    public final TextView resultText;
    public final TextView commentBodyText;
    public final TextView captionText;
    public final TextView questionText;
    public final TextView evaluationLabelText;
    public final TextView lastCommentTitleText;

    /** Variable shareViewModel (65). */
    protected GalnoVelShareViewModel mViewModel;
    /** Variable stableReportItem (66). */
    protected StableReportItem mStableReportItem;

    /**
     * Takes twenty-one views in the same order as the fields. Parameters of one type can be
     * swapped without a compile error, so the subclass's call must keep this order.
     */
    protected GalnoVelShareBindingBase(Object _bindingComponent, View _root,
            ImageView photoImage,
            ImageView evaluationImage,
            FrameLayout photoCoverLayout,
            EmptyContentBinding2 includedFree1,
            EmptyContentBinding2 includedFree2,
            View answerDivider,
            LinearLayout commentLayout,
            LinearLayout lastCommentLayout,
            LinearLayout questionLayout,
            TextView authorNameText,
            TextView emptyCommentText,
            TextView answerText,
            TextView commentText,
            TextView diagnosisCommentText,
            TextView lastCommentText,
            TextView resultText,
            TextView commentBodyText,
            TextView captionText,
            TextView questionText,
            TextView evaluationLabelText,
            TextView lastCommentTitleText) {
        // Two observed sources: the two included notices.
        super(_bindingComponent, _root, 2);
        this.photoImage = photoImage;
        this.evaluationImage = evaluationImage;
        this.photoCoverLayout = photoCoverLayout;
        this.includedFree1 = includedFree1;
        this.includedFree2 = includedFree2;
        this.answerDivider = answerDivider;
        this.commentLayout = commentLayout;
        this.lastCommentLayout = lastCommentLayout;
        this.questionLayout = questionLayout;
        this.authorNameText = authorNameText;
        this.emptyCommentText = emptyCommentText;
        this.answerText = answerText;
        this.commentText = commentText;
        this.diagnosisCommentText = diagnosisCommentText;
        this.lastCommentText = lastCommentText;
        this.resultText = resultText;
        this.commentBodyText = commentBodyText;
        this.captionText = captionText;
        this.questionText = questionText;
        this.evaluationLabelText = evaluationLabelText;
        this.lastCommentTitleText = lastCommentTitleText;
    }

    /**
     * Returns null until setViewModel has run, because mViewModel has no initial value.
     */
    public GalnoVelShareViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(GalnoVelShareViewModel viewModel);

    /**
     * mStableReportItem stays null until this setter is called, so a binding pass may run before
     * any report exists.
     */
    public abstract void setStableReportItem(StableReportItem stableReportItem);
}
