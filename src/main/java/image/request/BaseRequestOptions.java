package image.request;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.collection.SimpleArrayMap;

import ads.dispatch.ImageTransformer;
import ads.dispatch.Key;
import ads.dispatch.OptionKey;
import ads.dispatch.Options;
import ads.dispatch.Transformation;

import image.signature.EmptySignature;

import image.util.TransformationMap;
import image.util.Util;

import kotlinx.coroutines.c0_2;

import image.cache.CacheStrategy;
import image.cache.DiskCacheStrategy;

import image.bitmap.BitmapTransformation;
import image.bitmap.DownsampleStrategy;
import image.bitmap.DownsampleValue;
import image.bitmap.DrawableTransformation;

import image.gif.GifDrawable;
import image.gif.GifDrawableTransformation;

/**
 * Options of an image request. Each option that was set is marked by a bit in {@link #flags}.
 *
 * <p>While {@link #isAutoCloneEnabled} is set, every mutation is applied to a clone instead.
 */
public abstract class BaseRequestOptions implements Cloneable {
  /**
   * Default for overrideWidth and overrideHeight while no override is set.
   */
  private static final int UNSET = -1;

  /**
   * Bits mark options that were set: 2 size multiplier, 4 disk cache, 8 priority, 16/32 error
   * drawable/id, 64/128 placeholder drawable/id, 256 cacheable, 512 override, 1024 signature, 2048
   * transformations, 4096 resource class, 8192/16384 fallback drawable/id, 32768 theme, 65536
   * allowed, 131072 required, 262144 unlimited pool, 524288 cache only, 1048576 animation pool.
   */
  public int flags;
  public float sizeMultiplier = 1f;

  public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
  public com.bumptech.glide.f_2 priority = com.bumptech.glide.f_2.NORMAL;

  public Drawable errorPlaceholder;
  public int errorId;
  public Drawable placeholder;
  public int placeholderId;
  public Drawable fallback;
  public int fallbackId;
  public boolean isCacheable = true;
  public int overrideHeight = UNSET;
  public int overrideWidth = UNSET;
  public Key signature = EmptySignature.EMPTY;
  public Options options = new Options();
  public TransformationMap transformations = new TransformationMap();
  public Class resourceClass = Object.class;
  public Resources.Theme theme;
  public boolean isLocked;
  public boolean isAutoCloneEnabled;
  public boolean isTransformationAllowed = true;
  public boolean isTransformationRequired;
  public boolean useUnlimitedSourceGeneratorsPool;
  public boolean useAnimationPool;
  public boolean onlyRetrieveFromCache;
  public boolean keepTransformations = true;

  /**
   * True if any bit of flag is set, e.g. isSet(0x30, 0x20) is true.
   */
  public static boolean isSet(int flags, int flag) {
    return (flags & flag) != 0;
  }

  /**
   * Applies the given options to this instance.
   *
   * @see #clone()
   */
  public BaseRequestOptions apply(BaseRequestOptions other) {
    // With auto-clone on, the change lands on a clone, so callers must use the returned instance.
    if (isAutoCloneEnabled) {
      return clone().apply(other);
    }

    if (isSet(other.flags, 2)) {
      sizeMultiplier = other.sizeMultiplier;
    }
    if (isSet(other.flags, 262144)) {
      useUnlimitedSourceGeneratorsPool = other.useUnlimitedSourceGeneratorsPool;
    }
    if (isSet(other.flags, 1048576)) {
      useAnimationPool = other.useAnimationPool;
    }
    if (isSet(other.flags, 4)) {
      diskCacheStrategy = other.diskCacheStrategy;
    }
    if (isSet(other.flags, 8)) {
      priority = other.priority;
    }
    // Drawable and id variants exclude each other: copying one clears the other and its bit, e.g.
    // error drawable (16) drops error id and bit 32.
    if (isSet(other.flags, 16)) {
      errorPlaceholder = other.errorPlaceholder;
      errorId = 0;
      flags &= ~0x20;
    }
    if (isSet(other.flags, 32)) {
      errorId = other.errorId;
      errorPlaceholder = null;
      flags &= ~0x10;
    }
    if (isSet(other.flags, 64)) {
      placeholder = other.placeholder;
      placeholderId = 0;
      flags &= ~0x80;
    }
    if (isSet(other.flags, 128)) {
      placeholderId = other.placeholderId;
      placeholder = null;
      flags &= ~0x40;
    }
    if (isSet(other.flags, 256)) {
      isCacheable = other.isCacheable;
    }
    if (isSet(other.flags, 512)) {
      overrideWidth = other.overrideWidth;
      overrideHeight = other.overrideHeight;
    }
    if (isSet(other.flags, 1024)) {
      signature = other.signature;
    }
    if (isSet(other.flags, 4096)) {
      resourceClass = other.resourceClass;
    }
    if (isSet(other.flags, 8192)) {
      fallback = other.fallback;
      fallbackId = 0;
      flags &= ~0x4000;
    }
    if (isSet(other.flags, 16384)) {
      fallbackId = other.fallbackId;
      fallback = null;
      flags &= ~0x2000;
    }
    if (isSet(other.flags, 32768)) {
      theme = other.theme;
    }
    if (isSet(other.flags, 65536)) {
      isTransformationAllowed = other.isTransformationAllowed;
    }
    if (isSet(other.flags, 131072)) {
      isTransformationRequired = other.isTransformationRequired;
    }
    // Other's transformations replace ours per resource class; classes only we have are kept.
    if (isSet(other.flags, 2048)) {
      transformations.putAll(other.transformations);
      keepTransformations = other.keepTransformations;
    }
    if (isSet(other.flags, 524288)) {
      onlyRetrieveFromCache = other.onlyRetrieveFromCache;
    }

    // Transformations that are not allowed are cleared.
    if (!isTransformationAllowed) {
      transformations.clear();
      flags &= ~0x800;
      isTransformationRequired = false;
      flags &= ~0x20000;
      keepTransformations = true;
    }

    flags |= other.flags;
    // Option values from other win on equal keys.
    options.values.putAll((SimpleArrayMap) other.options.values);

    // A clone made for auto-cloning is unlocked, so only direct mutation of a locked instance
    // throws here.
    selfOrThrowIfLocked();
    return this;
  }

  /**
   * Returns a copied object with the same field values that is neither locked nor auto-cloning.
   */
  @Override
  public BaseRequestOptions clone() {
    try {
      // super.clone is shallow; options and transformations get new containers so the copy's
      // changes leave the source untouched, while drawables, signature and theme stay shared.
      BaseRequestOptions result = (BaseRequestOptions) super.clone();
      result.options = new Options();
      result.options.values.putAll((SimpleArrayMap) options.values);
      result.transformations = new TransformationMap();
      result.transformations.putAll(transformations);
      result.isLocked = false;
      result.isAutoCloneEnabled = false;
      return result;
    } catch (CloneNotSupportedException e) {
      // Should never happen since we implement Cloneable.
      throw new RuntimeException(e);
    }
  }

  /**
   * Sets the class of the resource to be provided.
   *
   * @param resourceClass The class to decode the resource to.
   */
  public final BaseRequestOptions resourceClass(Class resourceClass) {
    if (isAutoCloneEnabled) {
      return clone().resourceClass(resourceClass);
    }

    this.resourceClass = resourceClass;
    // 0x1000 is bit 4096, the resource class bit read by apply.
    flags |= 0x1000;

    selfOrThrowIfLocked();
    return this;
  }

  /**
   * Sets the strategy to use for the disk cache.
   *
   * @param strategy The strategy.
   */
  public final BaseRequestOptions diskCacheStrategy(CacheStrategy strategy) {
    if (isAutoCloneEnabled) {
      return clone().diskCacheStrategy(strategy);
    }

    this.diskCacheStrategy = strategy;
    flags |= 4;

    selfOrThrowIfLocked();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof BaseRequestOptions) {
      BaseRequestOptions other = (BaseRequestOptions) o;
      // Must match hashCode field for field. flags, lock and auto-clone state, useAnimationPool
      // and keepTransformations are not compared. Float.compare treats NaN as equal to NaN and 0.0
      // as unequal to -0.0.
      return Float.compare(other.sizeMultiplier, sizeMultiplier) == 0
          && errorId == other.errorId
          && Util.bothNullOrEqual(errorPlaceholder, other.errorPlaceholder)
          && placeholderId == other.placeholderId
          && Util.bothNullOrEqual(placeholder, other.placeholder)
          && fallbackId == other.fallbackId
          && Util.bothNullOrEqual(fallback, other.fallback)
          && isCacheable == other.isCacheable
          && overrideHeight == other.overrideHeight
          && overrideWidth == other.overrideWidth
          && isTransformationRequired == other.isTransformationRequired
          && isTransformationAllowed == other.isTransformationAllowed
          && useUnlimitedSourceGeneratorsPool == other.useUnlimitedSourceGeneratorsPool
          && onlyRetrieveFromCache == other.onlyRetrieveFromCache
          && diskCacheStrategy.equals(other.diskCacheStrategy)
          && priority == other.priority
          && options.equals(other.options)
          && transformations.equals(other.transformations)
          && resourceClass.equals(other.resourceClass)
          && Util.bothNullOrEqual(signature, other.signature)
          && Util.bothNullOrEqual(theme, other.theme);
    }
    return false;
  }

  /**
   * Sets the error placeholder resource ID and drops the error placeholder drawable.
   *
   * @param resourceId The id of the resource to use as a placeholder.
   */
  public final BaseRequestOptions error(int resourceId) {
    if (isAutoCloneEnabled) {
      return clone().error(resourceId);
    }

    this.errorId = resourceId;
    // Sets the id bit 0x20 and clears the drawable bit 0x10 so apply does not copy both.
    flags |= 0x20;
    errorPlaceholder = null;
    flags &= ~0x10;

    selfOrThrowIfLocked();
    return this;
  }

  @Override
  public final int hashCode() {
    // Starts at 527, which is 17 * 31, plus the float bits, then folds each field in as hash * 31
    // + value, in the same fields as equals.
    return Util.hashCode(Util.hashCode(Util.hashCode(Util.hashCode(Util.hashCode(Util.hashCode(Util.hashCode(
        ((((((Util.hashCode(Util.hashCode(Util.hashCode((Float.floatToIntBits(sizeMultiplier) + 527) * 31
        + errorId, errorPlaceholder) * 31 + placeholderId, placeholder) * 31 + fallbackId, fallback) * 31
        + (isCacheable ? 1 : 0)) * 31 + overrideHeight) * 31 + overrideWidth) * 31
        + (isTransformationRequired ? 1 : 0)) * 31 + (isTransformationAllowed ? 1 : 0)) * 31
        + (useUnlimitedSourceGeneratorsPool ? 1 : 0)) * 31 + (onlyRetrieveFromCache ? 1 : 0),
        diskCacheStrategy), priority), options), transformations), resourceClass), signature), theme);
  }

  /**
   * Sets the downsample strategy and applies the transformation without requiring it.
   */
  public final BaseRequestOptions optionalTransform(
      DownsampleStrategy strategy, BitmapTransformation transformation) {
    if (isAutoCloneEnabled) {
      return clone().optionalTransform(strategy, transformation);
    }

    set(DownsampleValue.STRATEGY_OPTION, strategy);
    return transform(transformation, false);
  }

  /**
   * Overrides the width and height in pixels that will be used as dimensions for the resource.
   *
   * @param width  The width in pixels to use to load the resource.
   * @param height The height in pixels to use to load the resource.
   */
  public final BaseRequestOptions override(int width, int height) {
    if (isAutoCloneEnabled) {
      return clone().override(width, height);
    }

    this.overrideWidth = width;
    this.overrideHeight = height;
    // Bit 0x200 covers both dimensions; apply always copies width and height together.
    flags |= 0x200;

    selfOrThrowIfLocked();
    return this;
  }

  /**
   * Sets the priority for the request.
   *
   * @param priority A new priority for the request.
   */
  public final BaseRequestOptions priority(com.bumptech.glide.f_2 priority) {
    if (isAutoCloneEnabled) {
      return clone().priority(priority);
    }
    c0_2.e(priority);
    this.priority = priority;
    flags |= 8;

    selfOrThrowIfLocked();
    return this;
  }

  /**
   * Applies the transformation with the given downsample strategy and marks the result so that
   * its transformations are kept.
   */
  public final BaseRequestOptions optionalScaleOnly(
      DownsampleStrategy downsampleStrategy, BitmapTransformation transformation, boolean isRequired) {
    BaseRequestOptions result;
    if (isRequired) {
      result = transform(downsampleStrategy, transformation);
    } else {
      result = optionalTransform(downsampleStrategy, transformation);
    }
    // Set on the returned instance, which is a clone when auto-clone is on.
    result.keepTransformations = true;
    return result;
  }

  public final void selfOrThrowIfLocked() {
    if (isLocked) {
      throw new IllegalStateException("You cannot modify locked T, consider clone()");
    }
  }

  /**
   * Stores the given value under the given option key.
   *
   * @param option The key.
   * @param value  The value.
   */
  public final BaseRequestOptions set(OptionKey option, DownsampleStrategy value) {
    if (isAutoCloneEnabled) {
      return clone().set(option, value);
    }

    c0_2.e(option);
    options.values.put(option, value);

    selfOrThrowIfLocked();
    return this;
  }

  /**
   * Sets the key that is used to tell cached resources apart.
   */
  public final BaseRequestOptions signature(Key signature) {
    if (isAutoCloneEnabled) {
      return clone().signature(signature);
    }

    this.signature = signature;
    // 0x400 is bit 1024, the signature bit.
    flags |= 0x400;

    selfOrThrowIfLocked();
    return this;
  }

  /**
   * Prevents this request from being cached in memory.
   */
  public final BaseRequestOptions skipMemoryCache() {
    if (isAutoCloneEnabled) {
      return clone().skipMemoryCache();
    }

    this.isCacheable = false;
    // 0x100 is bit 256, the cacheable bit.
    flags |= 0x100;

    selfOrThrowIfLocked();
    return this;
  }

  /**
   * Applies the transformation to bitmaps, drawables, bitmap drawables and gifs.
   */
  public final BaseRequestOptions transform(Transformation transformation, boolean isRequired) {
    if (isAutoCloneEnabled) {
      return clone().transform(transformation, isRequired);
    }

    DrawableTransformation drawableTransformation =
        new DrawableTransformation(transformation, isRequired);
    // One transformation covers four resource classes; Drawable and BitmapDrawable share one
    // wrapper, GifDrawable gets its own.
    transform(Bitmap.class, transformation, isRequired);
    transform(Drawable.class, drawableTransformation, isRequired);
    transform(BitmapDrawable.class, drawableTransformation, isRequired);
    transform(GifDrawable.class, new GifDrawableTransformation(transformation), isRequired);
    selfOrThrowIfLocked();
    return this;
  }

  /**
   * Applies the given {@link Transformation} for the given resource type.
   *
   * @param resourceClass The type of resource the transformation can be applied to.
   * @param transformation The new {@link Transformation}.
   * @param isRequired Whether the transformation must be applied.
   */
  public final BaseRequestOptions transform(
      Class resourceClass,
      Transformation transformation,
      boolean isRequired) {
    if (isAutoCloneEnabled) {
      return clone().transform(resourceClass, transformation, isRequired);
    }

    c0_2.e(transformation);
    // Replaces any earlier transformation for the same class.
    transformations.put(resourceClass, transformation);

    flags |= 0x800;
    // Adding a transformation always re-allows transformations and sets bits 0x800 and 0x10000.
    isTransformationAllowed = true;

    flags |= 0x10000;
    keepTransformations = false;
    // A false isRequired leaves an earlier required flag in place.
    if (isRequired) {
      flags |= 0x20000;
      isTransformationRequired = true;
    }

    selfOrThrowIfLocked();
    return this;
  }

  /**
   * Sets the downsample strategy and applies the transformation as required.
   */
  public final BaseRequestOptions transform(
      DownsampleStrategy strategy, BitmapTransformation transformation) {
    if (isAutoCloneEnabled) {
      return clone().transform(strategy, transformation);
    }

    set(DownsampleValue.STRATEGY_OPTION, strategy);
    return transform(transformation, true);
  }

  /**
   * Applies one or more {@link Transformation}s in series.
   */
  public final BaseRequestOptions transforms(Transformation... transformations) {
    // Several transformations are combined into one ImageTransformer applied in series; an empty
    // array changes nothing.
    if (transformations.length > 1) {
      return transform(new ImageTransformer(transformations), true);
    }
    if (transformations.length == 1) {
      return transform(transformations[0], true);
    }
    selfOrThrowIfLocked();
    return this;
  }

  public final BaseRequestOptions useAnimationPool() {
    if (isAutoCloneEnabled) {
      return clone().useAnimationPool();
    }

    this.useAnimationPool = true;
    // 0x100000 is bit 1048576, the animation pool bit.
    this.flags |= 0x100000;

    selfOrThrowIfLocked();
    return this;
  }
}
