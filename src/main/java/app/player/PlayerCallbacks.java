/*
 * Base for the player's event log. It holds one slot per kind of media player event plus a quiet
 * flag, and dispatches info and completion events to the object in the slot, which it casts to
 * DialogFragmentHost. Registered PlaybackListeners are held by weak reference and skipped once
 * cleared. Both dispatch methods swallow every Throwable, so a failing listener cannot propagate
 * into the caller.
 */
package app.player;

import android.os.Handler;

import app.errors.PlaybackError;
import app.playback.PlaybackListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class PlayerCallbacks {
    public PreparedListener preparedListener;
    public boolean quiet = false;
    public PlayerHost bufferingListener = null;
    public CallHandle completionListener = null;
    public VideoItemCallback seekListener = null;
    public VideoSizeHost videoSizeListener = null;
    public HiltFragmentComponent errorListener = null;
    public ExchangeCodec infoListener = null;

    /**
     * Empties every listener slot but leaves the quiet flag as it is.
     */
    public final void clearCallbacks() {
        this.preparedListener = null;
        this.bufferingListener = null;
        this.completionListener = null;
        this.seekListener = null;
        this.videoSizeListener = null;
        this.errorListener = null;
        this.infoListener = null;
    }

    /**
     * Ignored unless the host still points back at this log, so events from a replaced log are
     * dropped.
     */
    public final void dispatchInfo(int i, int i2) {
        try {
            ExchangeCodec exchangeCodec = this.infoListener;
            if (exchangeCodec != null) {
                DialogFragmentHost dialogFragmentHost = (DialogFragmentHost) exchangeCodec;
                if (dialogFragmentHost.eventLog == this) {
                    // an info extra of -1004 is also passed to the listeners as an error
                    if (i2 == -1004) {
                        PlaybackError playbackError = new PlaybackError(i, i2);
                        Iterator iterator = dialogFragmentHost.listeners.iterator();
                        while (iterator.hasNext()) {
                            // Null entries and cleared references are skipped.
                            Reference reference = (WeakReference) iterator.next();
                            if (reference != null && reference.get() != null) {
                                ((PlaybackListener) reference.get()).onError(dialogFragmentHost, playbackError);
                            }
                        }
                    }
                    // Runs for each info event from the current log, after any error dispatch.
                    dialogFragmentHost.handleInfo(i);
                }
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Sets the host state to 209, removes entry 0 from pendingEvents, notifies listeners, then
     * cancels queued message 201. Unlike dispatchInfo, it does not check that the host still
     * points at this log.
     */
    public final void dispatchCompletion() {
        try {
            CallHandle callHandle = this.completionListener;
            if (callHandle != null) {
                DialogFragmentHost dialogFragmentHost = (DialogFragmentHost) callHandle;
                dialogFragmentHost.state = 209;
                // pendingEvents is static, so this entry is shared by all hosts.
                DialogFragmentHost.pendingEvents.delete(0);
                Iterator iterator = dialogFragmentHost.listeners.iterator();
                while (iterator.hasNext()) {
                    Reference reference = (WeakReference) iterator.next();
                    if (reference != null && reference.get() != null) {
                        ((PlaybackListener) reference.get()).onCompletion(dialogFragmentHost);
                    }
                }
                Handler handler = dialogFragmentHost.handler;
                if (handler != null) {
                    // Only messages with what 201 are removed; other queued messages stay.
                    handler.removeMessages(201);
                }
                // waits until no other thread holds the lock
                synchronized (dialogFragmentHost.lock) {
                }
            }
        } catch (Throwable th) {
        }
    }
}
