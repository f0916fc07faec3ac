/*
 * Disk cache factory fixed to the "image_manager_disk_cache" subdirectory of the app cache
 * directory.
 */
package app.imagecache;

import android.content.Context;

import app.network.ComponentHolder;

public final class ImageDiskCacheFactory extends DiskCacheFactory {
    public ImageDiskCacheFactory(Context context) {
        super(new ComponentHolder(context, "image_manager_disk_cache", 9));
    }
}
