/*
 * Declares the views and bound values of one training-time list entry, and leaves the binding
 * logic to a subclass. The constructor takes every view in a fixed order and stores each in a
 * final field, so a subclass must pass them in that same order. Three abstract setters receive the
 * entry, its expanded state and its hint flag. The protected m-prefixed fields share those names,
 * and what the views show depends on how the subclass applies them.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.ContentTraining;

/**
 * Binding base of rv_content_training_time, one training entry in the training time list: date,
 * course, track, rider, pace texts, the running-mate (heisou) lines, the evaluation and the
 * collapsible detail. ContentTrainingItemBinding fills the fields and binds them from
 * contentTraining, expanded and hasHint.
 */
public abstract class ContentTrainingBindingBase extends ViewDataBinding {
    public final LinearLayout noteLayout;
    public final RelativeLayout detailLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout valueLayout;
    public final LinearLayout collapsedLayout;
    public final TextView ashiiroText;
    public final TextView babaText;
    public final TextView courseText;
    public final TextView heisou1Text;
    /**
     * The three running-mate texts are separate fields rather than a list, so each must be handled
     * by name.
     */
    public final TextView heisou2Text;
    public final TextView heisou3Text;
    public final TextView noriyakuText;
    public final TextView trainingDateText;
    public final TextView youbiText;
    public final View viewContent1;
    public final View viewContent2;
    public final View viewHeisou;

    /**
     * All three start null until their setters run. A subclass that reads them before the first
     * bind must allow for null, because unboxing a null Boolean throws.
     */
    protected Boolean mHasHint;
    protected Boolean mExpanded;
    protected ContentTraining mContentTraining;

    protected ContentTrainingBindingBase(Object _bindingComponent, View _root,
            LinearLayout noteLayout,
            RelativeLayout detailLayout,
            LinearLayout footerLayout,
            LinearLayout valueLayout,
            LinearLayout collapsedLayout,
            TextView ashiiroText,
            TextView babaText,
            TextView courseText,
            TextView heisou1Text,
            TextView heisou2Text,
            TextView heisou3Text,
            TextView noriyakuText,
            TextView trainingDateText,
            TextView youbiText,
            View viewContent1,
            View viewContent2,
            View viewHeisou) {
        // No observed sources are registered. The entry and the flags are plain values, and the
        // views update only through the setters.
        super(_bindingComponent, _root, 0);
        this.noteLayout = noteLayout;
        this.detailLayout = detailLayout;
        this.footerLayout = footerLayout;
        this.valueLayout = valueLayout;
        this.collapsedLayout = collapsedLayout;
        this.ashiiroText = ashiiroText;
        this.babaText = babaText;
        this.courseText = courseText;
        this.heisou1Text = heisou1Text;
        this.heisou2Text = heisou2Text;
        this.heisou3Text = heisou3Text;
        this.noriyakuText = noriyakuText;
        this.trainingDateText = trainingDateText;
        this.youbiText = youbiText;
        this.viewContent1 = viewContent1;
        this.viewContent2 = viewContent2;
        this.viewHeisou = viewHeisou;
    }

    public abstract void setHasHint(Boolean hasHint);

    public abstract void setExpanded(Boolean expanded);

    public abstract void setContentTraining(ContentTraining contentTraining);
}
