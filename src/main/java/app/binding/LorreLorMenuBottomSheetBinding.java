/*
 * Holds the container and twenty-three MenuView entries of a menu sheet, each passed in once
 * through the constructor and stored in a final field. With no variables and no observed sources,
 * the class does no binding work of its own; callers work directly on each MenuView field, for
 * instance to attach click listeners. Because the constructor parameters are positional, adding or
 * removing an entry means changing both this signature and the subclass that calls it.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.netkeiba.ui.widget.MenuView;

/**
 * Binding base of fragment_race_top_menu_bottom_sheet, the race top's menu sheet: one MenuView per
 * race page (race table, expected, odds, ...). It binds no variables; RaceDetailBinding3 only
 * looks the views up, and LorreLorMenuBottomSheet sets itself as every item's click listener.
 */
public abstract class LorreLorMenuBottomSheetBinding extends ViewDataBinding {
    /**
     * The RelativeLayout holding the entries, passed separately from _root, which the superclass
     * keeps as the binding's root view.
     */
    public final RelativeLayout container;
    /** mv_battle_table */
    public final MenuView menuBattleTable;
    /** mv_bulletin_board */
    public final MenuView menuBulletinBoard;
    /** mv_bulletin_paddock */
    public final MenuView menuBulletinPaddock;
    /** mv_buy_odds */
    public final MenuView menuBuyOdds;
    /** mv_data_analytics */
    public final MenuView menuDataAnalytics;
    /** mv_expected */
    public final MenuView menuExpected;
    /** mv_horse_racing_newspaper */
    public final MenuView menuHorseRacingNewspaper;
    /** mv_horse_racing_specialty_paper */
    public final MenuView menuHorseRacingSpecialtyPaper;
    /** mv_ipat_cooperation */
    public final MenuView menuIpatCooperation;
    /** mv_other_one */
    public final MenuView menuOtherOne;
    /** mv_other_two */
    public final MenuView menuOtherTwo;
    /** mv_past_result */
    public final MenuView menuPastResult;
    /** mv_pedigree */
    public final MenuView menuPedigree;
    /** mv_race_table */
    public final MenuView menuRacetable;
    /** mv_race_video */
    public final MenuView menuRaceVideo;
    /** mv_reference_video */
    public final MenuView menuReferenceVideo;
    /** mv_result_refund */
    public final MenuView menuResultRefund;
    /** mv_special_feature */
    public final MenuView menuSpecialFeature;
    /** mv_stable_comment */
    public final MenuView menuStableComment;
    /** mv_time_index */
    public final MenuView menuTimeIndex;
    /** mv_time_you_have */
    public final MenuView menuTimeYouHave;
    /** mv_tone_deviation_value */
    public final MenuView menuToneDeviationValue;
    /** mv_training_time */
    public final MenuView menuTrainingTime;

    /**
     * Parameters follow the alphabetical order of the view ids, from mv_battle_table to
     * mv_training_time; all entries share the type MenuView, so the compiler cannot catch two
     * swapped arguments, and a swap would leave a field pointing at another page's entry.
     */
    protected LorreLorMenuBottomSheetBinding(Object _bindingComponent, View _root, RelativeLayout container,
            MenuView menuBattleTable,
            MenuView menuBulletinBoard,
            MenuView menuBulletinPaddock,
            MenuView menuBuyOdds,
            MenuView menuDataAnalytics,
            MenuView menuExpected,
            MenuView menuHorseRacingNewspaper,
            MenuView menuHorseRacingSpecialtyPaper,
            MenuView menuIpatCooperation,
            MenuView menuOtherOne,
            MenuView menuOtherTwo,
            MenuView menuPastResult,
            MenuView menuPedigree,
            MenuView menuRacetable,
            MenuView menuRaceVideo,
            MenuView menuReferenceVideo,
            MenuView menuResultRefund,
            MenuView menuSpecialFeature,
            MenuView menuStableComment,
            MenuView menuTimeIndex,
            MenuView menuTimeYouHave,
            MenuView menuToneDeviationValue,
            MenuView menuTrainingTime) {
        // Zero observed sources, so the superclass allocates no listener slots for this layout and
        // nothing here reacts to data changes.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.menuBattleTable = menuBattleTable;
        this.menuBulletinBoard = menuBulletinBoard;
        this.menuBulletinPaddock = menuBulletinPaddock;
        this.menuBuyOdds = menuBuyOdds;
        this.menuDataAnalytics = menuDataAnalytics;
        this.menuExpected = menuExpected;
        this.menuHorseRacingNewspaper = menuHorseRacingNewspaper;
        this.menuHorseRacingSpecialtyPaper = menuHorseRacingSpecialtyPaper;
        this.menuIpatCooperation = menuIpatCooperation;
        this.menuOtherOne = menuOtherOne;
        this.menuOtherTwo = menuOtherTwo;
        this.menuPastResult = menuPastResult;
        this.menuPedigree = menuPedigree;
        this.menuRacetable = menuRacetable;
        this.menuRaceVideo = menuRaceVideo;
        this.menuReferenceVideo = menuReferenceVideo;
        this.menuResultRefund = menuResultRefund;
        this.menuSpecialFeature = menuSpecialFeature;
        this.menuStableComment = menuStableComment;
        this.menuTimeIndex = menuTimeIndex;
        this.menuTimeYouHave = menuTimeYouHave;
        this.menuToneDeviationValue = menuToneDeviationValue;
        this.menuTrainingTime = menuTrainingTime;
    }
}
