package app.galnovel.ui;

public abstract class GalnoVelShareViewModelKey {
    /**
     * Fully qualified shared view-model class name, returned as its lookup key.
     */
    public static String key() {
        return "jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel";
    }
}
