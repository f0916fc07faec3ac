/*
 * Declares the views of one race page as public final fields, each assigned once in the
 * constructor, and holds the Race variable that setRace binds. Callers read the views directly
 * through these fields, and the subclass decides how a new race reaches them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.Race;

/**
 * Binding base of one race page of the race carousel (item_page_race): the image, the grade
 * label, the eight buttons and the top three horses. RaceDetailBinding fills the fields in this
 * order and binds the race's texts; RacePagerAdapter sets the click listeners and the top three.
 */
public abstract class AbstractRaceDetailBinding extends ViewDataBinding {
    /**
     * Rank, horse name and odds texts come in sets of three, one per place, and are declared in
     * the order first, third, second.
     */
    public final TextView firstRankText;
    public final TextView thirdRankText;
    public final TextView secondRankText;
    public final TextView firstHorseNameText;
    public final TextView thirdHorseNameText;
    public final TextView secondHorseNameText;
    public final ImageView imgRaceDetail;
    /**
     * The eight button containers are plain LinearLayouts with no listeners set in this class;
     * gradeLabel and llItemRaceDetail sit among them but are not buttons.
     */
    public final LinearLayout expectedButton;
    public final LinearLayout gradeLabel;
    public final LinearLayout newspaperButton;
    public final LinearLayout oddsResultButton;
    public final LinearLayout raceTableButton;
    public final LinearLayout referenceVideoButton;
    public final LinearLayout resultButton;
    public final LinearLayout blockCarouselButton;
    public final LinearLayout trainingVideoButton;
    public final LinearLayout llItemRaceDetail;
    public final TextView firstOddsText;
    public final TextView thirdOddsText;
    public final TextView secondOddsText;
    /**
     * raceImage is the RelativeLayout wrapper and imgRaceDetail the ImageView inside the page, so
     * an image is loaded into imgRaceDetail.
     */
    public final RelativeLayout raceImage;
    public final TextView tvArticleCategoryTitle;
    public final TextView tvDateTrackDistance;
    public final TextView tvRaceTerm;

    /**
     * Null until the first setRace; getRace returns whatever was last stored here.
     */
    protected Race mRace;

    /**
     * Parameters follow the field order, including first, third, second for each set of three
     * texts, and _bindingComponent is passed to ViewDataBinding unchanged.
     */
    protected AbstractRaceDetailBinding(Object _bindingComponent, View _root,
            TextView firstRankText, TextView thirdRankText, TextView secondRankText,
            TextView firstHorseNameText, TextView thirdHorseNameText,
            TextView secondHorseNameText, ImageView imgRaceDetail, LinearLayout expectedButton,
            LinearLayout gradeLabel, LinearLayout newspaperButton, LinearLayout oddsResultButton,
            LinearLayout raceTableButton, LinearLayout referenceVideoButton,
            LinearLayout resultButton, LinearLayout blockCarouselButton,
            LinearLayout trainingVideoButton, LinearLayout llItemRaceDetail,
            TextView firstOddsText, TextView thirdOddsText, TextView secondOddsText,
            RelativeLayout raceImage, TextView tvArticleCategoryTitle,
            TextView tvDateTrackDistance, TextView tvRaceTerm) {
        // The 0 is the number of observable local fields, so this base registers no
        // property-change listeners and mRace changes only through setRace.
        super(_bindingComponent, _root, 0);
        // Each parameter lands in the field of the same name, so swapped arguments from the caller
        // bind the wrong view; the TextView types of the three ranks, names and odds cannot catch
        // it.
        this.firstRankText = firstRankText;
        this.thirdRankText = thirdRankText;
        this.secondRankText = secondRankText;
        this.firstHorseNameText = firstHorseNameText;
        this.thirdHorseNameText = thirdHorseNameText;
        this.secondHorseNameText = secondHorseNameText;
        this.imgRaceDetail = imgRaceDetail;
        this.expectedButton = expectedButton;
        this.gradeLabel = gradeLabel;
        this.newspaperButton = newspaperButton;
        this.oddsResultButton = oddsResultButton;
        this.raceTableButton = raceTableButton;
        this.referenceVideoButton = referenceVideoButton;
        this.resultButton = resultButton;
        this.blockCarouselButton = blockCarouselButton;
        this.trainingVideoButton = trainingVideoButton;
        this.llItemRaceDetail = llItemRaceDetail;
        this.firstOddsText = firstOddsText;
        this.thirdOddsText = thirdOddsText;
        this.secondOddsText = secondOddsText;
        this.raceImage = raceImage;
        this.tvArticleCategoryTitle = tvArticleCategoryTitle;
        this.tvDateTrackDistance = tvDateTrackDistance;
        this.tvRaceTerm = tvRaceTerm;
    }

    /**
     * Returns null before the first setRace.
     */
    public Race getRace() {
        return mRace;
    }

    /**
     * Each subclass decides how a new race is stored and pushed to the views; the race texts
     * depend on this being called.
     */
    public abstract void setRace(Race race);
}
