/*
 * Declares every view of one horse's page in race horse mode and the six values it binds, and
 * leaves the binding logic to a subclass. The constructor receives the views in a fixed order and
 * stores each one in a final field. Values arrive through six abstract setters. A second set of
 * public setters with other names only forwards to them, so callers and subclass meet at the same
 * six methods. Several field names differ from the variables they hold, as the comments on those
 * fields show.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import jp.co.welrefen.base.entity.GalnoVel;
import jp.co.welrefen.base.entity.GalnoVelArguments;
import jp.co.welrefen.base.entity.RaceResultResponseItem;
import jp.co.welrefen.base.ui.widget.webview.DrawNestedScrollView;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageViewModel;

/**
 * Binding base of fragment_page_race_horse_mode, one horse's page in the race horse mode: the
 * header (number, frame, name, mark and check options, odds), the tab row (information, lineage,
 * bulletin board, data analysis, stable report, training time), the basic information and the
 * list of past race results. GalnoVelModeBinding fills the fields and binds them from the six
 * variables below. The comment on a field names the view id when the name differs.
 */
public abstract class GalnoVelBinding extends ViewDataBinding {
    public final FrameLayout adViewContainer;
    public final TextView tabInformation;
    public final TextView tvBmsName;
    public final TextView tvBreederName;
    public final TextView tabBulletinBoard;
    public final TextView tabDataAnalysis;
    public final TextView tabLineage;
    public final LinearLayout btnLoadMore;
    public final TextView tvMareName;
    public final TextView tvOwnerName;
    public final TextView tvSireName;
    public final TextView tabStableReport;
    public final TextView tvTrainerName;
    public final TextView tabTrainingTime;
    public final ImageView imvFavourite;
    public final LinearLayout cb1;
    /**
     * rootLayout is a CoordinatorLayout and a separate field from the RelativeLayout rootView, so
     * changes to one do not apply to the other.
     */
    public final CoordinatorLayout rootLayout;
    public final FlexboxLayout containerInforGalnoVel;
    public final FrameLayout oddsLayout;
    public final ImageView imvMark;
    public final ImageView imvCheck;
    /**
     * The eight tick option images are separate fields rather than an array, so each must be
     * reached by name.
     */
    public final ImageView imvTickOption1;
    public final ImageView imvTickOption2;
    public final ImageView imvTickOption3;
    public final ImageView imvTickOption4;
    public final ImageView imvTickOption5;
    public final ImageView imvTickOption6;
    public final ImageView imvTickOption7;
    public final ImageView imvTickOption8;
    public final LinearLayout markOptionsLayout;
    /** ln_header_native */
    public final LinearLayout layoutHeader;
    public final LinearLayout informationLine;
    /** nested_scroll_race_horse__screen */
    public final DrawNestedScrollView nestedScrollRace;
    public final FrameLayout tabLine;
    /** rcv_item_race_result */
    public final RecyclerView tvRaceResult;
    public final RelativeLayout rootView;
    public final TextView tvJockey;
    public final TextView tvWakuban;
    public final TextView tvHorseName;
    /** line above the race results */
    public final View viewTopLine;
    /** line below the race results */
    public final View viewBottomLine;

    /** Variable itemGalnoVel (39). */
    protected GalnoVel horse;
    /** Variable oddsType (53). */
    protected String horseName;
    /** Variable galnoVelItem (59). */
    protected GalnoVelArguments arguments;
    /** Variable raceResultItem (62). */
    protected RaceResultResponseItem resultItem;
    /** Variable stateHorse (68). */
    protected Integer frameNumber;
    /** Variable viewModel (75). */
    protected GalnoVelPageViewModel viewModel;

    /**
     * Takes the forty-one views in the same order as the fields, and assigns each exactly once.
     * Swapping two parameters of the same type still compiles, but it wires the wrong view into a
     * field.
     */
    protected GalnoVelBinding(Object _bindingComponent, View _root,
            FrameLayout adViewContainer,
            TextView tabInformation,
            TextView tvBmsName,
            TextView tvBreederName,
            TextView tabBulletinBoard,
            TextView tabDataAnalysis,
            TextView tabLineage,
            LinearLayout btnLoadMore,
            TextView tvMareName,
            TextView tvOwnerName,
            TextView tvSireName,
            TextView tabStableReport,
            TextView tvTrainerName,
            TextView tabTrainingTime,
            ImageView imvFavourite,
            LinearLayout cb1,
            CoordinatorLayout rootLayout,
            FlexboxLayout containerInforGalnoVel,
            FrameLayout oddsLayout,
            ImageView imvMark,
            ImageView imvCheck,
            ImageView imvTickOption1,
            ImageView imvTickOption2,
            ImageView imvTickOption3,
            ImageView imvTickOption4,
            ImageView imvTickOption5,
            ImageView imvTickOption6,
            ImageView imvTickOption7,
            ImageView imvTickOption8,
            LinearLayout markOptionsLayout,
            LinearLayout layoutHeader,
            LinearLayout informationLine,
            DrawNestedScrollView nestedScrollRace,
            FrameLayout tabLine,
            RecyclerView tvRaceResult,
            RelativeLayout rootView,
            TextView tvJockey,
            TextView tvWakuban,
            TextView tvHorseName,
            View viewTopLine,
            View viewBottomLine) {
        // Six observed sources, registered by the subclass in executeBindings.
        super(_bindingComponent, _root, 6);
        this.adViewContainer = adViewContainer;
        this.tabInformation = tabInformation;
        this.tvBmsName = tvBmsName;
        this.tvBreederName = tvBreederName;
        this.tabBulletinBoard = tabBulletinBoard;
        this.tabDataAnalysis = tabDataAnalysis;
        this.tabLineage = tabLineage;
        this.btnLoadMore = btnLoadMore;
        this.tvMareName = tvMareName;
        this.tvOwnerName = tvOwnerName;
        this.tvSireName = tvSireName;
        this.tabStableReport = tabStableReport;
        this.tvTrainerName = tvTrainerName;
        this.tabTrainingTime = tabTrainingTime;
        this.imvFavourite = imvFavourite;
        this.cb1 = cb1;
        this.rootLayout = rootLayout;
        this.containerInforGalnoVel = containerInforGalnoVel;
        this.oddsLayout = oddsLayout;
        this.imvMark = imvMark;
        this.imvCheck = imvCheck;
        this.imvTickOption1 = imvTickOption1;
        this.imvTickOption2 = imvTickOption2;
        this.imvTickOption3 = imvTickOption3;
        this.imvTickOption4 = imvTickOption4;
        this.imvTickOption5 = imvTickOption5;
        this.imvTickOption6 = imvTickOption6;
        this.imvTickOption7 = imvTickOption7;
        this.imvTickOption8 = imvTickOption8;
        this.markOptionsLayout = markOptionsLayout;
        this.layoutHeader = layoutHeader;
        this.informationLine = informationLine;
        this.nestedScrollRace = nestedScrollRace;
        this.tabLine = tabLine;
        this.tvRaceResult = tvRaceResult;
        this.rootView = rootView;
        this.tvJockey = tvJockey;
        this.tvWakuban = tvWakuban;
        this.tvHorseName = tvHorseName;
        this.viewTopLine = viewTopLine;
        this.viewBottomLine = viewBottomLine;
    }

    /**
     * Every forwarding setter below ends in one of these six abstract setters.
     */
    public abstract void setHorse(GalnoVel horse);

    /**
     * Receives the oddsType variable, not a horse name, as the comment on the horseName field
     * shows. setOddText forwards here.
     */
    public abstract void setHorseName(String horseName);

    /**
     * Receives the galnoVelItem variable as GalnoVelArguments; setGalnoVel forwards here.
     */
    public abstract void setArguments(GalnoVelArguments arguments);

    /**
     * Receives the raceResultItem variable. No forwarding alias exists for it, so callers use this
     * name directly.
     */
    public abstract void setResultItem(RaceResultResponseItem resultItem);

    public abstract void setFrameNumber(Integer frameNumber);

    /**
     * setPageViewModel forwards here, so the view model has two setter names that end in this one
     * method.
     */
    public abstract void setViewModel(GalnoVelPageViewModel viewModel);

    // GalnoVelPageFragment sets the same variables under these names.

    public void setRace(GalnoVel race) {
        // Forwards the value unchanged, so the subclass's setHorse also handles calls made through
        // setRace.
        setHorse(race);
    }

    public void setOddText(String oddsType) {
        // Passes the oddsType string to setHorseName, which matches the horseName field that holds
        // the oddsType variable.
        setHorseName(oddsType);
    }

    public void setGalnoVel(GalnoVelArguments galnoVelItem) {
        // Forwards with no null check, so a null value reaches the subclass as it is.
        setArguments(galnoVelItem);
    }

    public void setIsRaceCancel(Integer stateHorse) {
        // Passes the stateHorse value on as the frame number, which matches the frameNumber
        // field's variable.
        setFrameNumber(stateHorse);
    }

    public void setPageViewModel(GalnoVelPageViewModel viewModel) {
        // Same view model, same target setter, so calling either name has the same effect.
        setViewModel(viewModel);
    }

    /** The mark options row (markOptionsLayout). */
    public LinearLayout getLayoutMark() {
        // Returns the same object as the public markOptionsLayout field, so both names refer to
        // one view.
        return markOptionsLayout;
    }
}
