/*
 * Connects DisplayManager's callbacks to DisplayRefreshHelper. Only a change to the default
 * display calls updateRefreshRate(); added and removed displays are ignored.
 */
package player.video;

import android.hardware.display.DisplayManager;
import android.view.Display;

/**
 * Re-reads the refresh rate of the default display whenever that display changes.
 */
public final class DisplayRefreshListener implements DisplayManager.DisplayListener {
    public final DisplayRefreshHelper helper;
    public final DisplayManager displayManager;

    public DisplayRefreshListener(DisplayRefreshHelper helper, DisplayManager displayManager) {
        this.helper = helper;
        this.displayManager = displayManager;
    }

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }

    @Override
    public void onDisplayChanged(int displayId) {
        // Changes to any other display, such as an external screen, leave the refresh rate as it
        // is.
        if (displayId == Display.DEFAULT_DISPLAY) {
            helper.updateRefreshRate();
        }
    }
}
