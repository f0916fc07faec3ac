/*
 * Declares the views and variables of the training-time screen for a concrete binding to fill. The
 * constructor stores every view it is given. The five Boolean flags and the view model change only
 * through the abstract setters, which the subclass implements. setViewModel routes to
 * setRaceViewModel, so both names lead to the same code. getViewModel reads the raceViewModel
 * field directly, so it is null until something assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import trainingtime.listeners.RaceTrainingViewModel;

/**
 * Binding base of fragment_training_time, a horse's training times: the two training lists, the
 * two included free-user headers (item_dialog_user_free_training), the guide header with its
 * detail text and the guide illustrations. RaceTrainingGuideBinding fills the fields and binds
 * them from the flags below and the view model's completeFlag.
 */
public abstract class TrainingTimeBinding extends ViewDataBinding {
    /**
     * Both included headers share one binding type, so only their order in the constructor tells
     * them apart.
     */
    public final FavoriteHeaderBinding headerBinding;
    public final FavoriteHeaderBinding headerBinding2;
    public final ImageView iconView;
    public final ImageView divider;
    public final RecyclerView overlay;
    public final RecyclerView favorite;
    public final RelativeLayout relativeGuide;
    public final TextView showOldTimeTraining;
    public final TextView guideHeader;
    public final TextView showDetail;
    public final TextView textTrainingNumberThree;
    public final TextView textTrainingNumberThreeNew;
    public final TextView textTrainingNumberTwo;
    public final TextView textTrainingNumberTwoNew;
    public final View viewBlock1;
    public final View viewBlock2;
    public final View viewBlock3;
    public final View viewBound1;
    public final View viewBound2;
    public final View viewTitle;

    /**
     * These are boxed Booleans, so each flag may be null before its setter runs, and any code that
     * unboxes them has to allow for that.
     */
    protected Boolean raceEmptyFlag;
    protected Boolean trainingActive;
    protected Boolean trainingSelected;
    protected Boolean completed;
    protected Boolean guideShown;
    protected RaceTrainingViewModel raceViewModel;

    protected TrainingTimeBinding(Object _bindingComponent, View _root,
            FavoriteHeaderBinding headerBinding,
            FavoriteHeaderBinding headerBinding2,
            ImageView iconView,
            ImageView divider,
            RecyclerView overlay,
            RecyclerView favorite,
            RelativeLayout relativeGuide,
            TextView showOldTimeTraining,
            TextView guideHeader,
            TextView showDetail,
            TextView textTrainingNumberThree,
            TextView textTrainingNumberThreeNew,
            TextView textTrainingNumberTwo,
            TextView textTrainingNumberTwoNew,
            View viewBlock1,
            View viewBlock2,
            View viewBlock3,
            View viewBound1,
            View viewBound2,
            View viewTitle) {
        // Three observed sources: completeFlag and the two included headers.
        super(_bindingComponent, _root, 3);
        this.headerBinding = headerBinding;
        this.headerBinding2 = headerBinding2;
        this.iconView = iconView;
        this.divider = divider;
        this.overlay = overlay;
        this.favorite = favorite;
        this.relativeGuide = relativeGuide;
        this.showOldTimeTraining = showOldTimeTraining;
        this.guideHeader = guideHeader;
        this.showDetail = showDetail;
        this.textTrainingNumberThree = textTrainingNumberThree;
        this.textTrainingNumberThreeNew = textTrainingNumberThreeNew;
        this.textTrainingNumberTwo = textTrainingNumberTwo;
        this.textTrainingNumberTwoNew = textTrainingNumberTwoNew;
        this.viewBlock1 = viewBlock1;
        this.viewBlock2 = viewBlock2;
        this.viewBlock3 = viewBlock3;
        this.viewBound1 = viewBound1;
        this.viewBound2 = viewBound2;
        this.viewTitle = viewTitle;
    }

    /**
     * Each abstract setter is the only way this class offers to change the matching protected
     * field; the concrete binding decides how the new value reaches the views.
     */
    public abstract void setRaceEmptyFlag(Boolean raceEmptyFlag);

    public abstract void setTrainingActive(Boolean trainingActive);

    public abstract void setTrainingSelected(Boolean trainingSelected);

    public abstract void setCompleted(Boolean completed);

    public abstract void setGuideShown(Boolean guideShown);

    public abstract void setRaceViewModel(RaceTrainingViewModel raceViewModel);

    /**
     * Returns the field as it stands, with no lookup, so the result is null until a model has been
     * stored.
     */
    public RaceTrainingViewModel getViewModel() {
        return raceViewModel;
    }

    /** TrainingTimeFragment sets the view model under this name. */
    public void setViewModel(RaceTrainingViewModel viewModel) {
        // Routes through the abstract setter instead of writing raceViewModel here, so a model set
        // under either name is handled by the same subclass code.
        setRaceViewModel(viewModel);
    }
}
