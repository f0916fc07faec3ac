/*
 * Connects a TrackedView video player to an ad session. The constructor registers this object as
 * the player's event and skip-option listener and as the viewability tracker's player. addListener
 * then binds the session, which skip, error and mute forwarding depend on. registerCallback
 * optionally schedules a render delay and parses the ad markup on a background task, or reports an
 * error when there is no markup. destroy undoes all of it (timer, player state, tracker listeners
 * and measurement session), while release only stops the timer.
 */
package vast.player;

import android.view.View;
import android.widget.FrameLayout;

import app.callbacks.ComponentStarter;
import app.tasks2.FragmentComponent;
import app.tasks2.ViewVisibilityTracker;
import app.lifecycle.LifecycleCallbacks;
import app.compare.VastParserHost;
import app.network.ComponentHolder;
import app.network.PictureStorer;

import com.pubmatic.sdk.common.f_2;
import com.pubmatic.sdk.common.g_2;
import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.omsdk.POBVideoMeasurement;

import rennetor.BackgroundTask;

import ad.config.AdImpl;

import ad.session.AdSessionWrapper;
import ad.session.Ad;

import util.FragmentUtils;

import vast.ui.TrackedView;
import vast.ui.TrackedOverlay;
import vast.ui.VastPlayerListener;

import melvovia.helper.TrackingEvent;
import melvovia.helper.VastEvent;

/**
 * Holds a {@link TrackedView} and forwards its events to the ad listener.
 */
public final class VastPlayerPresenter implements VastPlayerListener,  FragmentComponent, LifecycleCallbacks {
    public final TrackedView vastPlayer;
    public POBVideoMeasurement videoMeasurement;
    public AdSessionWrapper presenter;
    /**
     * Same object as presenter when that session is an EventLog; set only by addListener and null
     * until then.
     */
    public EventLog renderer;

    public final ViewVisibilityTracker viewTracker;
    public long renderDelay;       // optional delay set for rendering.
    public ComponentHolder delayTimer;   // rendering delay timer.

    public boolean active;

    public VastPlayerPresenter(TrackedView vastPlayer,
                        final ViewVisibilityTracker viewTracker,
                        String identifier)  {
        this.vastPlayer = vastPlayer;

        this.vastPlayer.setVastPlayerListener(this);
        this.vastPlayer.setOnSkipOptionUpdateListener(this);

        this.viewTracker = viewTracker;
        // Back-reference cleared again in destroy.
        this.viewTracker.player = this;
    }

    /**
     * Forwards the state change to the renderer when the player config allows it.
     *
     * @param mute the new state.
     */
    @Override
    public final void onMuteChanged(boolean mute) {
        // Mute changes are dropped until an EventLog session is bound, or when the player config
        // turns mute callbacks off.
        if (renderer != null && vastPlayer.getVastPlayerConfig().muteCallbackEnabled) {
            renderer.onMuteChanged(mute);
        }
    }

    public final void dispatchSkip() {
        // Skipping does nothing before addListener has bound a session.
        if (presenter != null) {
            presenter.skip();
        }
    }
    /**
     * Binds player to the render.
     *
     * @param presenter renderer.
     */
    @Override
    public final void addListener(AdSessionWrapper presenter) {
        this.presenter = presenter;
        // A null or non-EventLog session leaves renderer as it was.
        if (this.presenter instanceof EventLog) {
            this.renderer = (EventLog) this.presenter;
        }
    }

    @Override
    public final void release() {
        // Unlike destroy, this stops only the render delay timer and keeps the player and tracking
        // in place.
        if (this.delayTimer != null) {
            this.delayTimer.cancelTimer();
            this.delayTimer = null;
        }
    }

    /**
     * Starts the optional render delay timer and parses the markup of the given descriptor.
     */
    @Override
    public final void registerCallback(Ad descriptor) {
        // A delay of zero or less renders without a timer.
        if (renderDelay > 0) {
            delayTimer = new ComponentHolder(new ComponentStarter(this, 25), 26);
            delayTimer.scheduleTimeout(renderDelay);
        }
        // Assumes the descriptor is an AdImpl; any other Ad type fails with ClassCastException.
        String markup = ((AdImpl) descriptor).markup;
        if (markup != null) {
            TrackedView player = this.vastPlayer;
            PictureStorer networkHandler = g_2.f(player.getContext().getApplicationContext());
            VastParserHost parser = new VastParserHost(networkHandler, player.vastUrlBuilder, player.eventCallback);
            parser.config = player.settings.value;
            // The parser is built from the player's URL builder, event callback and settings
            // before being dispatched.
            FragmentUtils.dispatchTask(new BackgroundTask(5, parser, markup));
        } else {
            // Missing markup is reported to the session if one is bound; otherwise nothing signals
            // the failure.
            if (presenter != null)
                presenter.notifyError(new f_2(1009, "Rendering failed for descriptor: " + descriptor));
        }
    }

    /**
     * Stops the render delay timer, clears the player and the viewability tracking and
     * finishes the measurement session.
     */
    @Override
    public final void destroy() {
        if (this.delayTimer != null) {
            this.delayTimer.cancelTimer();
            this.delayTimer = null;
        }

        TrackedView player = this.vastPlayer;
        POBLog.debug("POBVastPlayer", "Vast player destroy called!");
        // An ad that loaded but never logged an impression is treated as destroyed unused.
        if (!player.firedEvents.contains(TrackingEvent.IMPRESSIONS.name())
                && player.firedEvents.contains(VastEvent.LOADED.name())) {
            TrackedView.onUnusedAdDestroyed();
        } else if (player.closeTrackingEnabled && !player.firedEvents.contains(VastEvent.CLOSE_LINEAR.name())) {
            player.firedEvents.contains(VastEvent.CLOSE.name());
        }
        FrameLayout overlay = player.overlayLayout;
        // Detach the overlay's listener before its views are removed.
        if (overlay != null) {
            ((TrackedOverlay) overlay).setListener(null);
        }
        player.removeAllViews();
        // Resets the player so it holds no state, overlay, ad or callback.
        player.state = 0;
        player.overlayLayout = null;
        player.currentAd = null;
        player.eventCallback = null;

        // remove viewability check.
        ViewVisibilityTracker tracker = this.viewTracker;
        tracker.player = null;
        View view = tracker.view;
        // Removing listeners from a dead ViewTreeObserver throws, so each removal is guarded; the
        // attach-state listener lives on the view itself and is removed regardless.
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(tracker);
            view.getViewTreeObserver().removeOnScrollChangedListener(tracker);
        }
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnWindowFocusChangeListener(tracker);
        }
        view.removeOnAttachStateChangeListener(tracker);

        // Nulling after finishing means a second destroy skips the measurement.
        if (this.videoMeasurement != null) {
            this.videoMeasurement.finishAdSession();
            this.videoMeasurement = null;
        }
    }
}
