/*
 * Declares, for a data-binding layout, the views a subclass binds and two variables, a
 * DataRaceItem and a GalnoVelShareViewModel. The constructor only stores the views handed to it,
 * so each view field is fixed once the binding is built. The two variable fields stay null until
 * set, and storing them is left to the abstract setters a subclass implements. Six of the views
 * are DataAnalysisCollapseView sections, alongside an image, a title text, two divider views and
 * an included container binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.DataRaceItem;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.collapseview.DataAnalysisCollapseView;

public abstract class GalnoVelBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final DataAnalysisCollapseView trackAnalysisView;
    @NonNull
    public final DataAnalysisCollapseView speedAnalysisView;
    @NonNull
    public final DataAnalysisCollapseView pedigreeAnalysisView;
    @NonNull
    public final ImageView horseImage;
    /**
     * The included item_dialog_user_free; the layout always holds it, so it is set once built.
     */
    public final ContainerBinding2 titleInclude;
    @NonNull
    public final DataAnalysisCollapseView trainerAnalysisView;
    @NonNull
    public final DataAnalysisCollapseView courseAnalysisView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final DataAnalysisCollapseView summaryAnalysisView;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;

    // variables
    @Nullable
    public DataRaceItem dataRaceItem;

    public abstract void setDataRaceItem(@Nullable DataRaceItem dataRaceItem);

    // variables
    @Nullable
    public GalnoVelShareViewModel shareViewModel;

    public abstract void setShareViewModel(@Nullable GalnoVelShareViewModel shareViewModel);

    public GalnoVelBindingBase(Object bindingComponent, final View root, final DataAnalysisCollapseView trackAnalysisView, final DataAnalysisCollapseView speedAnalysisView, final DataAnalysisCollapseView pedigreeAnalysisView, final ImageView horseImage, final ContainerBinding2 titleInclude, final DataAnalysisCollapseView trainerAnalysisView, final DataAnalysisCollapseView courseAnalysisView, final TextView titleText, final DataAnalysisCollapseView summaryAnalysisView, final View dividerTop, final View dividerBottom) {
        // Passing 1 makes ViewDataBinding size its observer array for one observable field, so a
        // subclass can watch one field at local id 0; watching more would need a larger count
        // here.
        super(bindingComponent, root, 1);
        this.trackAnalysisView = trackAnalysisView;
        this.speedAnalysisView = speedAnalysisView;
        this.pedigreeAnalysisView = pedigreeAnalysisView;
        this.horseImage = horseImage;
        this.titleInclude = titleInclude;
        this.trainerAnalysisView = trainerAnalysisView;
        this.courseAnalysisView = courseAnalysisView;
        this.titleText = titleText;
        this.summaryAnalysisView = summaryAnalysisView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }


}
