/*
 * Returns a fixed, fully qualified class name string for the splash view model.
 */
package app.splash;

public abstract class SplashViewModelName {

    public static String getViewModelClassName() {
        return "jp.co.welrefen.netkeiba.ui.splash.SplashViewModel";
    }
}
