/*
 * Builds, once at class initialization, a static table from integer binding ids to variable-name
 * strings, so code holding an id can look up its name. The static block fills a local SparseArray
 * with ids 0 through 77 in ascending order and only then publishes it through the final field.
 */
package app.resources2;

import android.util.SparseArray;

public abstract class BindingVariables {
    /**
     * Keyed by id with String values; the raw type means callers get Object back and must cast,
     * and get on an id outside 0 to 77 returns null.
     */
    public static final SparseArray variableIds;
    static {
        // Matches the number of entries, 78 (ids 0 to 77 inclusive), so the backing arrays are
        // sized once and never grow while filling.
        int size = 78;
        SparseArray sputil = new SparseArray(size);
        // Id 0 is reserved for the name _all; the named variables that follow take ids 1 to 77.
        sputil.put(0, "_all");
        sputil.put(1, "brother");
        sputil.put(2, "collapseListener");
        sputil.put(3, "currentPosition");
        sputil.put(4, "dataList");
        sputil.put(5, "dataRaceItem");
        sputil.put(6, "feature");
        sputil.put(7, "flexLayout");
        sputil.put(8, "gameForecast");
        sputil.put(9, "gradeCdIsA");
        sputil.put(10, "hasOikiriMovie");
        sputil.put(11, "headline");
        sputil.put(12, "horseSymbolResId");
        sputil.put(13, "isCheckThreeItemFirst");
        sputil.put(14, "isConnectInternet");
        sputil.put(15, "isCurrent");
        sputil.put(16, "isCurrentHeader");
        sputil.put(17, "isEmptyCurrents");
        sputil.put(18, "isEmptyCurrentsAllHorse");
        sputil.put(19, "isEmptyPrevious");
        sputil.put(20, "isFirstColor");
        sputil.put(21, "isFirstItem");
        sputil.put(22, "isFistColor");
        sputil.put(23, "isFrontDefault");
        sputil.put(24, "isHasAnnouncement");
        sputil.put(25, "isHasData");
        sputil.put(26, "isHorseCancel");
        sputil.put(27, "isInRaceList");
        sputil.put(28, "isLastItem");
        sputil.put(29, "isMiddleItem");
        sputil.put(30, "isPremium");
        sputil.put(31, "isPremiumUser");
        sputil.put(32, "isSelected");
        sputil.put(33, "isTVTab");
        sputil.put(34, "isThreeItem");
        sputil.put(35, "isVisibleUpdateOdds");
        sputil.put(36, "item");
        sputil.put(37, "itemMenu");
        sputil.put(38, "itemRaceHeader");
        sputil.put(39, "itemGalnoVel");
        sputil.put(40, "itemRaceResult");
        sputil.put(41, "itemTraining");
        sputil.put(42, "items");
        sputil.put(43, "cymevo");
        sputil.put(44, "cymevoList");
        sputil.put(45, "cymevoResult");
        sputil.put(46, "lastUpdateTime");
        sputil.put(47, "list");
        sputil.put(48, "listCapture");
        sputil.put(49, "listGalnoVel");
        sputil.put(50, "mainViewModel");
        sputil.put(51, "menuName");
        sputil.put(52, "modeHorseTable");
        sputil.put(53, "oddsType");
        sputil.put(54, "otherDateItem");
        sputil.put(55, "otherJyoItem");
        sputil.put(56, "pedigreeResponseItem");
        sputil.put(57, "post");
        sputil.put(58, "race");
        sputil.put(59, "galnoVelItem");
        sputil.put(60, "raceItem");
        sputil.put(61, "raceMenu");
        sputil.put(62, "raceResultItem");
        sputil.put(63, "raceTableVM");
        sputil.put(64, "sectionDataAnalysis");
        sputil.put(65, "shareViewModel");
        sputil.put(66, "stableReportItem");
        sputil.put(67, "state");
        sputil.put(68, "stateHorse");
        sputil.put(69, "tabRaceIndex");
        sputil.put(70, "tabType");
        sputil.put(71, "title");
        sputil.put(72, "topic");
        sputil.put(73, "updateCount");
        sputil.put(74, "userStatus");
        sputil.put(75, "viewModel");
        sputil.put(76, "weightLeft");
        sputil.put(77, "weightRight");
        // Assigned only after every put, so the field never exposes a partly filled table; adding
        // a name means a new put here and raising size to keep it equal to the count.
        variableIds = sputil;
    }
}
