/*
 * Cancels every draw of a view until the splash activity reports it has navigated. Then it removes
 * itself and lets drawing go ahead.
 */
package app.splash;

import android.view.View;
import android.view.ViewTreeObserver;

import jp.co.welrefen.netkeiba.ui.splash.SplashActivity;

public final class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final SplashActivity splashActivity;
    public final View view;

    public SplashPreDrawListener(SplashActivity splashActivity, View view) {
        this.splashActivity = splashActivity;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        if (splashActivity.getNavigated()) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
        // Returning false cancels this draw pass, keeping the splash on screen.
        return false;
    }
}
