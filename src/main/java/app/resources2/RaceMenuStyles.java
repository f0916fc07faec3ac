/*
 * Copies two style ids from the generated R into mutable statics when the class initializes.
 */
package app.resources2;

import jp.co.welrefen.netkeiba.R;

/**
 * Style resource ids of the race menu sheets and the premium dialog.
 */
public abstract class RaceMenuStyles {
    public static int BottomSheetRaceMenuDialog = R.style.BottomSheetRaceMenuDialog;

    public static int DialogPremium = R.style.DialogPremium;
}
