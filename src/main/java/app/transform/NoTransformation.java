package app.transform;

import com.bumptech.glide.d_2;

import ads.dispatch.ImageTransformation;

import java.security.MessageDigest;

import app.engine.ImageResource;

public final class NoTransformation implements ImageTransformation {

    /**
     * Shared stateless instance. It holds no fields, so one copy serves all callers.
     */
    public static final NoTransformation INSTANCE = new NoTransformation();

    // Returns the resource unchanged.
    @Override
    public ImageResource transform(d_2 context, ImageResource resource, int outWidth, int outHeight) {
        return resource;
    }

    /**
     * Adds nothing to the cache key, so entries match untransformed images.
     */
    @Override
    public void updateCacheKey(MessageDigest messageDigest) {}
}
