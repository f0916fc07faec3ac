/*
 * Splits the app's memory class into a memory cache size and a bitmap pool size, using the
 * DeviceInfo values. The budget is 40% of the memory class, or 33% on low-RAM devices, less a
 * reserve. One screen of 4-byte pixels, times 2, sizes the cache, and the same screen times the
 * multiplier sizes the pool.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
    public final Context context;
    public final int bitmapPoolBytes;
    /**
     * Both sizes are final and fixed at construction, so they do not follow later changes to
     * DeviceInfo.
     */
    public final int memoryCacheBytes;
    public final int reservedBytes;

    public MemorySizeCalculator(DeviceInfo DeviceInfo) {
        this.context = DeviceInfo.context;
        ActivityManager activityManager = DeviceInfo.activityManager;
        // The reserve is 2 MiB on low-RAM devices and 4 MiB otherwise.
        this.reservedBytes = activityManager.isLowRamDevice() ? 2097152 : 4194304;
        int memoryClass = activityManager.getMemoryClass() * 1024 * 1024;
        // For example, a 256 MB memory class gives about 0.4 × 268435456, roughly 102 MiB.
        memoryClass = Math.round((activityManager.isLowRamDevice() ? 0.33f : 0.4f) * memoryClass);
        DisplayMetrics displayMetrics = (DisplayMetrics) DeviceInfo.screenPool.target;
        // Four bytes per pixel: a 1080×1920 screen gives 8294400 bytes.
        int i = displayMetrics.widthPixels * displayMetrics.heightPixels * 4;
        float f = DeviceInfo.bitmapPoolMultiplier;
        int round = Math.round(i * f);
        int round2 = Math.round(i * 2.0f);
        // This is the budget left after the reserve; it is the total the two sizes must share.
        int i2 = memoryClass - this.reservedBytes;
        // If both sizes fit in the budget minus the reserve, they are used as is. Otherwise the
        // remainder is split f:2, e.g. 60 MiB with f = 4 gives 40 MiB for the pool and 20 MiB for
        // the cache.
        if (round2 + round <= i2) {
            this.memoryCacheBytes = round2;
            this.bitmapPoolBytes = round;
        } else {
            // f2 is one share of the budget: the cache gets two shares and the pool gets f shares,
            // so with f = 0 the whole budget goes to the cache.
            float f2 = i2 / (f + 2.0f);
            this.memoryCacheBytes = Math.round(2.0f * f2);
            this.bitmapPoolBytes = Math.round(f * f2);
        }
        // Runs only when this tag is loggable at level 3 (DEBUG).
        if (Log.isLoggable("MemorySizeCalculator", 3)) {
            Formatter.formatFileSize(this.context, this.bitmapPoolBytes);
            Formatter.formatFileSize(this.context, this.memoryCacheBytes);
            Formatter.formatFileSize(this.context, this.reservedBytes);
            Formatter.formatFileSize(this.context, memoryClass);
            activityManager.getMemoryClass();
            activityManager.isLowRamDevice();
        }
    }
}
