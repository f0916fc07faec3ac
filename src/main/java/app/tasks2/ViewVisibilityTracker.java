/*
 * Tracks how much of a view is on screen and whether its window has focus, and toggles the
 * player's auto-play-on-foreground flag when that combined state flips. The constructor registers
 * for attach and detach. Attaching adds a focus listener, plus layout and scroll listeners when
 * observeLayout is true; detaching removes them. Every callback runs updateVisibility, which
 * compares the new state with the one stored in foreground.
 */
package app.tasks2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import vast.player.VastPlayerPresenter;

import video.TrackedView;

public final class ViewVisibilityTracker implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnWindowFocusChangeListener, View.OnAttachStateChangeListener {

    public final View view;
    /**
     * Minimum visible percentage (0 to 100) needed to count as foreground; at its default of 0,
     * any focused view qualifies.
     */
    public float visibilityThreshold;
    public boolean foreground;
    public VastPlayerPresenter player;
    /**
     * Read only when the view attaches, so a change takes effect at the next attach.
     */
    public boolean observeLayout;

    public ViewVisibilityTracker(TrackedView view) {
        this.view = view;
        this.foreground = false;
        this.observeLayout = false;
        view.addOnAttachStateChangeListener(this);
    }

    public final void updateVisibility() {
        float v = 0.0f;
        if (view != null) {
            Rect visibilityRect = new Rect();
            if (view.getGlobalVisibleRect(visibilityRect)) {
                // percentage of the view's area that is visible on screen
                v = ((float) (visibilityRect.height() * visibilityRect.width() * 100)) / (view.getHeight() * view.getWidth());
            }
        }
        boolean foreground = v >= this.visibilityThreshold && this.view.hasWindowFocus();
        // The player is told only when the state changes, so repeated callbacks with the same
        // result send nothing.
        if (this.foreground != foreground) {
            if (this.player != null)
                if (foreground)
                    this.player.vastPlayer.setAutoPlayOnForeground(true);
                else
                    this.player.vastPlayer.setAutoPlayOnForeground(false);
            this.foreground = foreground;
        }
    }

    @Override
    public void onGlobalLayout() {
        this.updateVisibility();
    }

    @Override
    public void onScrollChanged() {
        this.updateVisibility();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (this.view.getViewTreeObserver().isAlive())
            this.view.getViewTreeObserver().addOnWindowFocusChangeListener(this);
        if (this.observeLayout && this.view.getViewTreeObserver().isAlive()) {
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            this.view.getViewTreeObserver().addOnScrollChangedListener(this);
        }
        this.updateVisibility();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (this.view.getViewTreeObserver().isAlive()) {
            this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            this.view.getViewTreeObserver().removeOnScrollChangedListener(this);
        }
        if (this.view.getViewTreeObserver().isAlive())
            this.view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        this.updateVisibility();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.updateVisibility();
    }
}
