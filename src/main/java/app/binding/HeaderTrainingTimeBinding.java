/*
 * Holds the views of one race's header row in the training time list, plus the header data and the
 * selection flag, and leaves the binding to a subclass. Each value has a public getter that
 * returns its protected field. Both fields are null until set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.HeaderRaceTraining;

/**
 * Binding base of rv_header_training_time, the header row of one race in the training time list:
 * date, course, race number, race name, grade and result, with an icon that shows whether the
 * row is selected. ResultTrainingBindingImpl fills the fields and binds them from header and
 * isSelected.
 */
public abstract class HeaderTrainingTimeBinding extends ViewDataBinding {
    public final ImageView selectedIcon;
    public final RelativeLayout rootLayout;
    public final TextView gradeView;
    public final TextView jyoView;
    public final TextView cymevoDateView;
    public final TextView raceNameView;
    public final TextView raceNumView;
    public final TextView resultView;
    public final View viewTopLine;

    protected HeaderRaceTraining header;
    protected Boolean isSelected;

    protected HeaderTrainingTimeBinding(Object _bindingComponent, View _root,
            ImageView selectedIcon, RelativeLayout rootLayout, TextView gradeView,
            TextView jyoView, TextView cymevoDateView, TextView raceNameView,
            TextView raceNumView, TextView resultView, View viewTopLine) {
        // No observed sources are registered, so a new header or selection state reaches the views
        // only through the setters.
        super(_bindingComponent, _root, 0);
        this.selectedIcon = selectedIcon;
        this.rootLayout = rootLayout;
        this.gradeView = gradeView;
        this.jyoView = jyoView;
        this.cymevoDateView = cymevoDateView;
        this.raceNameView = raceNameView;
        this.raceNumView = raceNumView;
        this.resultView = resultView;
        this.viewTopLine = viewTopLine;
    }

    public HeaderRaceTraining getHeader() {
        return header;
    }

    public abstract void setHeader(HeaderRaceTraining header);

    public Boolean getIsSelected() {
        // This Boolean may be null, so callers that unbox it to boolean must check first.
        return isSelected;
    }

    public abstract void setIsSelected(Boolean isSelected);
}
