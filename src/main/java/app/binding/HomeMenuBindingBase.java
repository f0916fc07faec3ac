/*
 * Holds the views of the race table's menu sheet for a subclass that has nothing to bind. Each
 * menu item and grey separator is stored once in a final field. The field names do not match the
 * view ids, so the comment above each field, not its name, ties it to the layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.netkeiba.ui.widget.MenuView;

/**
 * Binding base of fragment_race_table_menu_bottom_sheet, the race table's menu sheet: twenty
 * MenuView items and the grey separators between its sections. It binds no variables;
 * HomeMenuBinding only looks the views up, and RaceTableMenuBottomSheet sets itself as every
 * item's click listener (each item reports its own code). The comment on each field names the
 * view id it holds.
 */
public abstract class HomeMenuBindingBase extends ViewDataBinding {
    /** mvBattleTable */
    public final MenuView menuMLearningMap;
    /** mvBulletinBoard */
    public final MenuView menuRaceWordFeed;
    /** mvBulletinPaddock */
    public final MenuView menuRacePaddock;
    /** mvDepositsAndWithdrawals */
    public final MenuView menuRaceEntriesTable;
    /** mvHorseRacingNewspaper */
    public final MenuView menuLorreLorEvent;
    /** mvHorseRacingSpecialtyPaper */
    public final MenuView menuRaceVideoSpecial;
    /** mvIpatCooperation */
    public final MenuView menuGalnoVelList;
    /** mvMyBalance */
    public final MenuView menuRaceFutureOdds;
    /** mvOtherOne */
    public final MenuView menuRaceOtherOne;
    /** mvOtherTwo */
    public final MenuView menuRaceOtherTwo;
    /** mvPastResult */
    public final MenuView menuRacePcIndex;
    /** mvPedigree */
    public final MenuView menuRaceExpectedTimeSplit;
    /** mvReferenceVideo */
    public final MenuView menuRaceJraExpected;
    /** mvSpecialFeature */
    public final MenuView menuRaceMagazine;
    /** mvStableComment */
    public final MenuView menuRaceEntries;
    /** mvTimeIndex */
    public final MenuView menuRacesWordFeed;
    /** mvTimeYouHave */
    public final MenuView menuRaceIdmValue;
    /** mvToneDeviationValue */
    public final MenuView menuRaceTimeSplit;
    /** mvTrainingTime */
    public final MenuView menuRaceTrainingTime;
    /** mvVotingIntroduction */
    public final MenuView menuRaceExpert;
    /**
     * The eight separators are listed in the alphabetical order of their names (Eight, Five, Four,
     * One, and so on), not by their place on screen. The constructor takes them in this same
     * order.
     */
    public final View viewGrayEight;
    public final View viewGrayFive;
    public final View viewGrayFour;
    public final View viewGrayOne;
    public final View viewGraySeven;
    public final View viewGraySix;
    public final View viewGrayThree;
    public final View viewGrayTwo;

    /**
     * Menu items come first, in the alphabetical order of the view ids shown in the field
     * comments, then the separators. All share a type, so a call with two items swapped still
     * compiles and wires the wrong view to the wrong field.
     */
    protected HomeMenuBindingBase(Object _bindingComponent, View _root,
            MenuView menuMLearningMap,
            MenuView menuRaceWordFeed,
            MenuView menuRacePaddock,
            MenuView menuRaceEntriesTable,
            MenuView menuLorreLorEvent,
            MenuView menuRaceVideoSpecial,
            MenuView menuGalnoVelList,
            MenuView menuRaceFutureOdds,
            MenuView menuRaceOtherOne,
            MenuView menuRaceOtherTwo,
            MenuView menuRacePcIndex,
            MenuView menuRaceExpectedTimeSplit,
            MenuView menuRaceJraExpected,
            MenuView menuRaceMagazine,
            MenuView menuRaceEntries,
            MenuView menuRacesWordFeed,
            MenuView menuRaceIdmValue,
            MenuView menuRaceTimeSplit,
            MenuView menuRaceTrainingTime,
            MenuView menuRaceExpert,
            View viewGrayEight,
            View viewGrayFive,
            View viewGrayFour,
            View viewGrayOne,
            View viewGraySeven,
            View viewGraySix,
            View viewGrayThree,
            View viewGrayTwo) {
        // With no variables and a local field count of zero, nothing in this class changes a view
        // after construction. Other code uses the views directly.
        super(_bindingComponent, _root, 0);
        // Each assignment pairs a parameter with the field of the same name, so a renamed field
        // must be renamed in both places.
        this.menuMLearningMap = menuMLearningMap;
        this.menuRaceWordFeed = menuRaceWordFeed;
        this.menuRacePaddock = menuRacePaddock;
        this.menuRaceEntriesTable = menuRaceEntriesTable;
        this.menuLorreLorEvent = menuLorreLorEvent;
        this.menuRaceVideoSpecial = menuRaceVideoSpecial;
        this.menuGalnoVelList = menuGalnoVelList;
        this.menuRaceFutureOdds = menuRaceFutureOdds;
        this.menuRaceOtherOne = menuRaceOtherOne;
        this.menuRaceOtherTwo = menuRaceOtherTwo;
        this.menuRacePcIndex = menuRacePcIndex;
        this.menuRaceExpectedTimeSplit = menuRaceExpectedTimeSplit;
        this.menuRaceJraExpected = menuRaceJraExpected;
        this.menuRaceMagazine = menuRaceMagazine;
        this.menuRaceEntries = menuRaceEntries;
        this.menuRacesWordFeed = menuRacesWordFeed;
        this.menuRaceIdmValue = menuRaceIdmValue;
        this.menuRaceTimeSplit = menuRaceTimeSplit;
        this.menuRaceTrainingTime = menuRaceTrainingTime;
        this.menuRaceExpert = menuRaceExpert;
        // The separators are assigned in the same alphabetical order as their parameters.
        this.viewGrayEight = viewGrayEight;
        this.viewGrayFive = viewGrayFive;
        this.viewGrayFour = viewGrayFour;
        this.viewGrayOne = viewGrayOne;
        this.viewGraySeven = viewGraySeven;
        this.viewGraySix = viewGraySix;
        this.viewGrayThree = viewGrayThree;
        this.viewGrayTwo = viewGrayTwo;
    }
}
