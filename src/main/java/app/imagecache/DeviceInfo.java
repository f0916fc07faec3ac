/*
 * Gathers the device facts that memory sizing reads: the activity manager, the display metrics in
 * a holder, and a bitmap pool multiplier. The multiplier starts at the SDK-dependent screen count
 * and drops to zero on low-RAM devices from API 26 on.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import app.tasks.TaggedHolder;

public final class DeviceInfo {
    public final ActivityManager activityManager;
    public float bitmapPoolMultiplier;
    public final Context context;
    public final TaggedHolder screenPool;
    /**
     * 4 below API 26 and 1 from API 26 on.
     */
    public static final int DEFAULT_SCREEN_COUNT = Build.VERSION.SDK_INT < 26 ? 4 : 1;

    public DeviceInfo(Context context) {
        this.bitmapPoolMultiplier = DEFAULT_SCREEN_COUNT;
        this.context = context;
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        this.activityManager = activityManager;
        this.screenPool = new TaggedHolder(context.getResources().getDisplayMetrics(), 3);
        // Below API 26, or on a device that is not low-RAM, the multiplier keeps its default.
        if (Build.VERSION.SDK_INT < 26 || !activityManager.isLowRamDevice()) {
            return;
        }
        this.bitmapPoolMultiplier = 0.0f;
    }
}
