/*
 * Blocks a caller until an image load reports a result through onResourceReady or onLoadFailed, or
 * until cancel runs. The three flags, the resource, the exception and the request are read and
 * written under this object's monitor. Every call that sets a flag then calls notifyAll to wake
 * threads waiting in waitForResult. Both get overloads funnel into waitForResult, which must run
 * off the main thread unless the future is already done. The size callback reports
 * Integer.MIN_VALUE for both dimensions, and the other target lifecycle callbacks do nothing.
 */
package image.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import image.util.Util;

import app.logging.BillingLogTag;

import image.target.CallHandle;
import image.target.SizeReadyCallback;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A {@link Future} that waits for the result of a resource load.
 */
public final class RequestFuture implements Future, SizeReadyCallback, ResourceCallback {
  /**
   * Fixed to Integer.MIN_VALUE by the constructor and handed unchanged to onSizeReady.
   */
  public final int width;
  public final int height;

  public boolean isCancelled;
  public boolean isResourceSet;
  public boolean isExceptionSet;
  public Object resource;
  public GlideException exception;
  public Request request;

  static {
    new BillingLogTag(12);
  }

  public RequestFuture() {
    this.width = Integer.MIN_VALUE;
    this.height = Integer.MIN_VALUE;
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    Request toCancel = null;

    synchronized (this) {
      // A finished future is left untouched, and cancel reports false.
      if (isDone()) {
        return false;
      }

      isCancelled = true;
      notifyAll();

      // Without interruption, the stored request stays in place and is not cleared here.
      if (mayInterruptIfRunning) {
        toCancel = request;
        request = null;
      }
    }

    // Avoids tricky lock ordering issues.
    if (toCancel != null) {
      toCancel.clear();
    }

    return true;
  }

  @Override
  public final synchronized boolean isCancelled() {
    return isCancelled;
  }

  @Override
  public final synchronized boolean isDone() {
    return isCancelled || isResourceSet || isExceptionSet;
  }

  @Override
  public final Object get() throws InterruptedException, ExecutionException {
    try {
      // A null timeout selects the wait with no deadline.
      return waitForResult(/*timeoutMs=*/ null);
    } catch (TimeoutException e) {
      // This should never happen.
      throw new AssertionError(e);
    }
  }

  @Override
  public final Object get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    // Timeouts of zero or less skip waiting, so an unfinished future throws TimeoutException at
    // once.
    return waitForResult(unit.toMillis(timeout));
  }

  public final synchronized Object waitForResult(Long timeoutMs)
      throws InterruptedException, ExecutionException, TimeoutException {
    // A finished future can be read on any thread; only a pending one must be read on a background
    // thread. Cancellation is checked before failure here, but after it once the wait ends.
    if (!isDone() && !Util.isOnBackgroundThread()) {
      throw new IllegalArgumentException("You must call this method on a background thread");
    } else if (isCancelled) {
      throw new CancellationException();
    } else if (isExceptionSet) {
      throw new ExecutionException(exception);
    } else if (isResourceSet) {
      return resource;
    }

    if (timeoutMs == null) {
      wait(0L);
    } else if (timeoutMs > 0) {
      long now = System.currentTimeMillis();
      // Each pass waits only the remaining time: with 500 ms and a wake-up after 200 ms, the next
      // wait is 300 ms.
      long deadline = now + timeoutMs;
      while (!isDone() && now < deadline) {
        wait(deadline - now);
        now = System.currentTimeMillis();
      }
    }

    // Thread.interrupted also clears the thread's interrupt status before the exception is thrown.
    if (Thread.interrupted()) {
      throw new InterruptedException();
    } else if (isExceptionSet) {
      throw new ExecutionException(exception);
    } else if (isCancelled) {
      throw new CancellationException();
    } else if (!isResourceSet) {
      throw new TimeoutException();
    }

    return resource;
  }

  @Override
  public final synchronized void onResourceReady(Object resource) {
    // Setting the flag and value before notifyAll, under the same lock, lets a woken waiter see
    // both.
    isResourceSet = true;
    this.resource = resource;
    notifyAll();
  }

  @Override
  public final synchronized void onLoadFailed(GlideException e) {
    isExceptionSet = true;
    this.exception = e;
    notifyAll();
  }

  /**
   * Casts the callback to StreamAllocation, so any other CallHandle fails with ClassCastException.
   */
  @Override
  public final void getSize(CallHandle cb) {
    ((StreamAllocation) cb).onSizeReady(width, height);
  }

  @Override
  public final void removeCallback(CallHandle cb) {
    // Do nothing.
  }

  @Override
  public final synchronized void onResourceDelivered(Object resource) {
    // Ignored.
  }

  /** Ignored. */
  @Override
  public final void onLoadStarted(Drawable placeholder) {
    // Ignored.
  }

  @Override
  public final void onLoadCleared(Drawable placeholder) {
    // Ignored.
  }

  @Override
  public final synchronized void onLoadFailed(Drawable errorDrawable) {
    // Ignored.
  }

  @Override
  public final void onStart() {
    // Ignored.
  }

  @Override
  public final void onStop() {
    // Ignored.
  }

  @Override
  public final void onDestroy() {
    // Ignored.
  }

  @Override
  public final synchronized Request getRequest() {
    return request;
  }

  /**
   * Stores the request that cancel(true) later clears.
   */
  @Override
  public final synchronized void setRequest(StreamAllocation request) {
    this.request = request;
  }
}
