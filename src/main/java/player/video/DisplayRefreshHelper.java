/*
 * Reads the default display's refresh rate to derive the vsync period and a target offset for
 * frame timing. The constructor gets the window manager from the application context and, on API
 * 17 and later, a display listener. With a null context, both stay null along with the release
 * mode. updateRefreshRate then recomputes both durations from the current rate.
 */
package player.video;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.exoplayer2.util.Util;

public final class DisplayRefreshHelper {

    public final WindowManager windowManager;
    public final DisplayRefreshListener displayListener;
    public long lastAdjustedNs;
    public long adjustedTimeNs;
    public long vsyncDurationNs;
    public long vsyncOffsetNs;
    public long lastVsyncNs;
    public long targetOffsetNs;
    public long resetTimeNs;
    public long frameCount;
    public final FrameReleaseMode releaseMode;
    public boolean started;

    public DisplayRefreshHelper(Context context) {
        DisplayRefreshListener listener = null;
        if (context != null) {
            context = context.getApplicationContext();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } else {
            windowManager = null;
        }
        // A missing window manager also leaves displayListener and releaseMode null; a missing
        // DisplayManager, or an API level below 17, leaves only the listener null.
        if (windowManager != null) {
            if (Util.SDK_INT >= 17) {
                DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
                if (displayManager != null) {
                    listener = new DisplayRefreshListener(this, displayManager);
                }
            }
            displayListener = listener;
            releaseMode = FrameReleaseMode.INSTANCE;
        } else {
            displayListener = null;
            releaseMode = null;
        }
        // Unset until the refresh rate of the default display is read.
        vsyncDurationNs = -9223372036854775807L;
        targetOffsetNs = -9223372036854775807L;
    }

    /**
     * Requires a non-null windowManager, which a null context never provides. Example: at 60 Hz,
     * 1e9 / 60 truncates to 16666666 ns, and 80% of that is 16666666 * 80 / 100 = 13333332 ns. A
     * null display leaves both fields unchanged.
     */
    public final void updateRefreshRate() {
        Display defaultDisplay = windowManager.getDefaultDisplay();
        if (defaultDisplay != null) {
            double vsyncDurationNsD = 1000000000.0;
            double defaultDisplayRefreshRate = defaultDisplay.getRefreshRate();
            vsyncDurationNs = (long) (vsyncDurationNsD / defaultDisplayRefreshRate);
            // Use 80% of the vsync duration to calculate the target offset.
            long defaultDisplayVsyncOffsetNs = vsyncDurationNs * 80L / 100L;
            targetOffsetNs = defaultDisplayVsyncOffsetNs;
        }
    }
}
