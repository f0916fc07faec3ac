package image.request;

import com.bumptech.glide.load.engine.GlideException;

/**
 * A callback that notifies an object when a resource load has completed successfully or unsuccessfully.
 */
public interface ResourceCallback {

  /**
   * Called when the resource load succeeds.
   *
   * @param resource The resource.
   */
  void onResourceReady(Object resource);

  /**
   * Called when the resource load fails.
   *
   * @param e the exception encountered.
   */
  void onLoadFailed(GlideException e);
}
