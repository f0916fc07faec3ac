/*
 * Supplies a fixed key: the fully qualified class name of GalnoVelModeViewModel.
 */
package app.galnovel.ui;

public abstract class GalnoVelModeViewModelKey {
    public static String key() {
        return "jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel";
    }
}
