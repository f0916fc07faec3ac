/*
 * Adapts Android MediaPlayer callbacks to an EventLog held by weak reference, so registering this
 * listener does not keep the log alive. Each callback fetches the log and returns quietly if the
 * log is gone or the matching slot is empty. Otherwise it forwards to the DialogFragmentHost in
 * that slot, either directly or by looping over the host's weakly held PlaybackListeners. Every
 * callback catches Throwable, so no exception escapes into MediaPlayer.
 */
package app.player;

import android.media.MediaPlayer;

import app.playback.PlaybackListener;

import melvovia.helper.CommonUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class PlayerEventListener implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
    /**
     * Weak, so the log can be collected while the player still holds this listener; every callback
     * checks for null first.
     */
    public final WeakReference playerRef;

    public PlayerEventListener(EventLog eventLog) {
        this.playerRef = new WeakReference(eventLog);
    }

    /**
     * Forwards the buffering percent to each live listener, but only while the host still belongs
     * to this log.
     */
    @Override // android.media.MediaPlayer.OnBufferingUpdateListener
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        try {
            EventLog eventLog = (EventLog) this.playerRef.get();
            if (eventLog == null) {
                return;
            }
            PlayerHost playerHost = eventLog.bufferingListener;
            if (playerHost == null) {
                return;
            }
            DialogFragmentHost dialogFragmentHost = (DialogFragmentHost) playerHost;
            if (dialogFragmentHost.eventLog == eventLog) {
                Iterator iterator = dialogFragmentHost.listeners.iterator();
                while (iterator.hasNext()) {
                    Reference reference = (WeakReference) iterator.next();
                    // Listeners that have been collected are skipped rather than removed.
                    if (reference != null && reference.get() != null) {
                        ((PlaybackListener) reference.get()).onBufferingUpdate(dialogFragmentHost, i);
                    }
                }
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Completion handling lives in the log's dispatchCompletion, which updates host state and
     * notifies listeners.
     */
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        try {
            EventLog eventLog = (EventLog) this.playerRef.get();
            if (eventLog == null) {
                return;
            }
            eventLog.dispatchCompletion();
        } catch (Throwable unused) {
        }
    }

    /**
     * Returns true only when an error slot is set and handleError finishes without throwing. On
     * false, MediaPlayer goes on to call OnCompletion, as it does for any unhandled error.
     */
    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        EventLog eventLog;
        try {
            // Logged before the lookup, so errors are recorded even after the log has gone.
            CommonUtils.logDebug("onError: ", i, i2);
            eventLog = (EventLog) this.playerRef.get();
            if (eventLog == null) {
                return false;
            }
        } catch (Throwable unused) {
            return false;
        }
        boolean handled;
        try {
            HiltFragmentComponent errorListener = eventLog.errorListener;
            if (errorListener != null) {
                ((DialogFragmentHost) errorListener).handleError(i, i2);
                handled = true;
            } else {
                handled = false;
            }
        } catch (Throwable unused) {
            handled = false;
        }
        return handled;
    }

    /**
     * Always returns false, so MediaPlayer treats each info event as unhandled; the handling of
     * extra -1004 as an error is done in dispatchInfo.
     */
    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer mediaPlayer, int i, int i2) {
        try {
            EventLog eventLog = (EventLog) this.playerRef.get();
            if (eventLog != null) {
                eventLog.dispatchInfo(i, i2);
            }
        } catch (Throwable unused) {
        }
        return false;
    }

    /**
     * Prepared events go straight to the host with no ownership check.
     */
    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            EventLog eventLog = (EventLog) this.playerRef.get();
            if (eventLog == null) {
                return;
            }
            // An empty slot means nobody is waiting for preparation, so the event is dropped.
            PreparedListener preparedListener = eventLog.preparedListener;
            if (preparedListener == null) {
                return;
            }
            ((DialogFragmentHost) preparedListener).onPrepared();
        } catch (Throwable unused) {
        }
    }

    /**
     * Reports each seek completion to live listeners with the flag true.
     */
    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        try {
            EventLog eventLog = (EventLog) this.playerRef.get();
            if (eventLog == null) {
                return;
            }
            VideoItemCallback videoItemCallback = eventLog.seekListener;
            if (videoItemCallback == null) {
                return;
            }
            DialogFragmentHost dialogFragmentHost = (DialogFragmentHost) videoItemCallback;
            Iterator iterator = dialogFragmentHost.listeners.iterator();
            while (iterator.hasNext()) {
                Reference reference = (WeakReference) iterator.next();
                if (reference != null && reference.get() != null) {
                    ((PlaybackListener) reference.get()).onSeekComplete(dialogFragmentHost, true);
                }
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Passes the new width and height through unchanged to each live listener.
     */
    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        try {
            EventLog eventLog = (EventLog) this.playerRef.get();
            if (eventLog == null) {
                return;
            }
            VideoSizeHost videoSizeHost = eventLog.videoSizeListener;
            if (videoSizeHost == null) {
                return;
            }
            DialogFragmentHost dialogFragmentHost = (DialogFragmentHost) videoSizeHost;
            Iterator iterator = dialogFragmentHost.listeners.iterator();
            while (iterator.hasNext()) {
                Reference reference = (WeakReference) iterator.next();
                if (reference != null && reference.get() != null) {
                    ((PlaybackListener) reference.get()).onVideoSizeChanged(dialogFragmentHost, i, i2);
                }
            }
        } catch (Throwable unused) {
        }
    }
}
