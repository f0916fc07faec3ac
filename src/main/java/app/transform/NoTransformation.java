/*
 * Glide transformation that returns every resource unchanged, used through a single shared
 * instance.
 */
package app.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.Resource;

public final class NoTransformation implements Transformation<Object> {

    public static final NoTransformation INSTANCE = new NoTransformation();

    // Returns the resource unchanged.
    @Override
    public Resource<Object> transform(Context context, Resource<Object> resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Writes no bytes into the digest, so it adds nothing to the disk cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {}
}
