/*
 * Holds the views of the race footer tab bar and the MainViewModel it is bound to, with every view
 * handed in once through the constructor and kept in a final field. Each tab pairs one
 * LinearLayout with an icon and two texts, and viewLine is a separate view stored alongside them.
 * Storing the view model and rebinding belong to the abstract setViewModel, which the subclass
 * implements. getVm reads the protected viewModel field and setVm writes through setViewModel, so
 * both names reach the same state.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.netkeiba.ui.main.MainViewModel;

/**
 * Binding base of layout_footer_id5, the race footer tab bar included in activity_main: three
 * tabs (race information, my valremex, race memo), each with an icon, a text and a secondary
 * text. MainFooterBinding fills the fields and binds them from MainViewModel.
 */
public abstract class IncludeTabBarBinding extends ViewDataBinding {
    public final ImageView valremexIcon;
    public final ImageView raceInformationIcon;
    public final ImageView evteFenIcon;
    public final ConstraintLayout footerLayout;
    /** The footer's root (id layoutRaceFooter), the same view as footerLayout. */
    public final ConstraintLayout layoutRaceFooter;
    public final LinearLayout tabMyValremex;
    public final LinearLayout tabRaceInformation;
    public final LinearLayout tabEvteFen;
    public final TextView valremexText;
    public final TextView valremexSecondaryText;
    public final TextView raceInformationText;
    public final TextView raceInformationSecondaryText;
    public final TextView evteFenText;
    public final TextView evteFenSecondaryText;
    public final View viewLine;

    /**
     * Only the subclass's setViewModel writes this field, so getVm returns null until a view model
     * has been set.
     */
    protected MainViewModel viewModel;

    protected IncludeTabBarBinding(Object _bindingComponent, View _root, ImageView valremexIcon,
            ImageView raceInformationIcon, ImageView evteFenIcon, ConstraintLayout footerLayout,
            LinearLayout tabMyValremex, LinearLayout tabRaceInformation, LinearLayout tabEvteFen,
            TextView valremexText, TextView valremexSecondaryText, TextView raceInformationText,
            TextView raceInformationSecondaryText, TextView evteFenText,
            TextView evteFenSecondaryText, View viewLine) {
        // Three observed view model sources: eventLiveData, dialogLiveData, checkUpdateLiveData.
        super(_bindingComponent, _root, 3);
        this.valremexIcon = valremexIcon;
        this.raceInformationIcon = raceInformationIcon;
        this.evteFenIcon = evteFenIcon;
        this.footerLayout = footerLayout;
        // layoutRaceFooter has no constructor parameter of its own and receives the footerLayout
        // argument, so any change made through either field acts on one view.
        this.layoutRaceFooter = footerLayout;
        this.tabMyValremex = tabMyValremex;
        this.tabRaceInformation = tabRaceInformation;
        this.tabEvteFen = tabEvteFen;
        this.valremexText = valremexText;
        this.valremexSecondaryText = valremexSecondaryText;
        this.raceInformationText = raceInformationText;
        this.raceInformationSecondaryText = raceInformationSecondaryText;
        this.evteFenText = evteFenText;
        this.evteFenSecondaryText = evteFenSecondaryText;
        this.viewLine = viewLine;
    }

    public abstract void setViewModel(MainViewModel viewModel);

    /** The bound view model; MainActivity sets it as the footer's vm. */
    public MainViewModel getVm() {
        return viewModel;
    }

    public void setVm(MainViewModel vm) {
        // Delegates instead of assigning viewModel directly, so callers using the vm name also go
        // through whatever the subclass does on set, such as storing the value and scheduling a
        // rebind.
        setViewModel(vm);
    }
}
