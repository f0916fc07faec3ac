/*
 * Builds a disk cache in the app's cache directory, using the subdirectory named by the config's
 * secondary value when one is set and capping it at maxSize bytes. It returns null when there is
 * no cache directory or the target cannot be made a directory.
 */
package app.imagecache;

import android.content.Context;

import app.network.ComponentHolder;
import app.tasks.OneTimePurchaseOfferDetails;

import java.io.File;

public abstract class DiskCacheFactory {
    public final ComponentHolder cacheConfig;
    /**
     * 262144000 bytes is 250 MiB.
     */
    public final long maxSize = 262144000;

    public DiskCacheFactory(ComponentHolder ComponentHolder) {
        this.cacheConfig = ComponentHolder;
    }

    public final OneTimePurchaseOfferDetails createDiskCache() {
        File file;
        ComponentHolder ComponentHolder = this.cacheConfig;
        File cacheDir = ((Context) ComponentHolder.primary).getCacheDir();
        if (cacheDir == null) {
            file = null;
        } else {
            String str = (String) ComponentHolder.secondary;
            file = str != null ? new File(cacheDir, str) : cacheDir;
        }
        if (file == null) {
            return null;
        }
        // mkdirs returns false for a directory that already exists, so the exists and isDirectory
        // check accepts one made earlier.
        if (file.mkdirs() || (file.exists() && file.isDirectory())) {
            return new OneTimePurchaseOfferDetails(file, this.maxSize);
        }
        return null;
    }
}
