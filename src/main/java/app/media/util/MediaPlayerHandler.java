/*
 * A single Handler type serves three kinds of target, chosen by the what field set at
 * construction. These are a weakly held video player driven by command messages, a player core
 * receiving playback state updates, and a countdown timer that reschedules itself each second. For
 * the video player, each message code runs one MediaPlayer operation after checking the player's
 * numeric state, updates that state and notifies weakly held listeners. A command arriving in a
 * disallowed state moves the player to state 200 and reports one error. Messages are processed on
 * the looper given at construction.
 */
package app.media.util;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.ExoPlaybackException;

import countdown.CountdownHost;
import countdown.CountdownListener;
import countdown.CountdownTimer;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import playercore.PlaybackSettings;
import playercore.PlaybackState;
import playercore.PlayerCore;
import playercore.PlayerEventListener;

import timer.TimerStatus;

import videocore.VideoPlayerListener;
import videocore.VideoSettings;

import videomodel.VideoError;
import videomodel.VideoModel;

import videoplayer.MediaPlayerWrapper;
import videoplayer.SystemVideoPlayer;

import videosource.VideoDataSource;

public final class MediaPlayerHandler extends Handler {
    // 0: weakly held video player, 1: player core, anything else: countdown timer
    public final int what;
    /**
     * Holds either the raw target (player core or countdown timer) or, for type 0 built by the
     * second constructor, a WeakReference to the video player; handleMessage casts it according to
     * what.
     */
    public final Object target;

    /**
     * The type must match the object: 1 for a player core, or any value other than 0 and 1 for a
     * countdown timer. Type 0 belongs only to the second constructor, because handleMessage casts
     * the target to WeakReference for it.
     */
    public MediaPlayerHandler(Object object, Looper looper, int type) {
        super(looper);
        this.what = type;
        this.target = object;
    }

    /**
     * Holds the player weakly so a queued message does not keep a discarded player alive; messages
     * arriving after it is collected are dropped.
     */
    public MediaPlayerHandler(Looper looper, VideoPlayer player) {
        super(looper);
        this.what = 0;
        this.target = new WeakReference<>(player);
    }

    @Override
    public final void handleMessage(Message message) {

        switch (what) {
            // Listed first but taken only when what is neither 0 nor 1; every branch ends in
            // return, so nothing falls through into the cases below.
            default: {
                // Holds the timer's monitor for the whole tick so status, endTime and the
                // rescheduling decision are read and updated together.
                synchronized (((CountdownTimer) this.target)) {
                    CountdownTimer countdownTimer = (CountdownTimer) this.target;
                    // A paused timer schedules no further tick; the chain stops here until
                    // something posts a new message.
                    if (countdownTimer.status == TimerStatus.PAUSE) {
                        return;
                    }
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    // Both endTime and the clock are compared in whole seconds of elapsed
                    // realtime, e.g. endTime 1000 at clock 997.4 s gives 1000 - 997 = 3.
                    long remaining = countdownTimer.endTime - timeUnit.toSeconds(SystemClock.elapsedRealtime());
                    if (remaining <= 0L) {
                        // The status check makes onFinish fire only once, even if more ticks
                        // arrive after the end.
                        if (countdownTimer.status != TimerStatus.FINISH) {
                            CountdownListener listener = countdownTimer.host.listener;
                            if (listener != null) {
                                listener.onFinish();
                            }
                            countdownTimer.status = TimerStatus.FINISH;
                        }
                        return;
                    }
                    Message next;
                    long delay;
                    if (remaining < 1L) {
                        next = obtainMessage(1);
                        delay = TimeUnit.SECONDS.toMillis(remaining);
                    } else {
                        long tickStart = timeUnit.toSeconds(SystemClock.elapsedRealtime());
                        // Pushes the current whole-second remaining count to the host before
                        // scheduling the next tick.
                        CountdownHost.updateRemaining(countdownTimer.host, remaining);
                        // Wait until the second after the tick started
                        long untilNext = tickStart + 1L - timeUnit.toSeconds(SystemClock.elapsedRealtime());
                        // If the update took longer than a second, the negative gap is raised to
                        // zero, e.g. -2 becomes 0, so the next tick runs at once instead of with a
                        // negative delay.
                        while (untilNext < 0L) {
                            untilNext += 1L;
                        }
                        // Checked after the host update, so a timer that is already cancelled or
                        // finished posts no further tick.
                        if (countdownTimer.status == TimerStatus.CANCEL || countdownTimer.status == TimerStatus.FINISH) {
                            return;
                        }
                        next = obtainMessage(1);
                        delay = TimeUnit.SECONDS.toMillis(untilNext);
                    }
                    // Each tick posts the next one as message 1 on this handler, which keeps the
                    // countdown going until a stop condition returns early.
                    sendMessageDelayed(next, delay);
                    return;
                }
            }
            case 0: {
                // A collected player or a null message makes the command a no-op.
                VideoPlayer player = (VideoPlayer) ((WeakReference) target).get();
                if (player == null || message == null) {
                    return;
                }
                SystemVideoPlayer videoPlayer = (SystemVideoPlayer) player;
                int msgWhat = message.what;
                MediaPlayerWrapper wrapper = videoPlayer.playerWrapper;
                // Set when a command arrives while the player is in a state that does not allow it
                boolean invalidState = false;
                // Without a wrapper no command runs and invalidState stays false, so the message
                // is silently ignored.
                if (wrapper != null) {
                    switch (msgWhat) {
                        default: {
                            break;
                        }
                        // Attaches a SurfaceHolder display only while the wrapper is unreleased
                        // and ready, under the wrapper's surface lock. Screen-on and the surface
                        // callback still run afterwards, and any failure is swallowed.
                        case 110: {
                            try {
                                SurfaceHolder surfaceHolder = (SurfaceHolder) message.obj;
                                synchronized (wrapper.surfaceLock) {
                                    try {
                                        if (!wrapper.released && surfaceHolder != null && surfaceHolder.getSurface() != null && wrapper.ready) {
                                            wrapper.mediaPlayer.setDisplay(surfaceHolder);
                                        }
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                }
                                videoPlayer.playerWrapper.mediaPlayer.setScreenOnWhilePlaying(true);
                                videoPlayer.onSurfaceSet();
                            } catch (Throwable throwable) {}
                            break;
                        }
                        case 107: {
                            // Buffering statistics are reset before the state check, so even a
                            // rejected data-source command clears them.
                            videoPlayer.totalBufferingTime = 0L;
                            videoPlayer.bufferingCount = 0;
                            videoPlayer.bufferingDuration = 0L;
                            videoPlayer.buffering = false;
                            videoPlayer.bufferingStartTime = Long.MIN_VALUE;
                            // Setting a source is allowed only from state 201 or 203; success
                            // moves the player to 202.
                            if (!(videoPlayer.state == 201 || videoPlayer.state == 203)) {
                                invalidState = true;
                                break;
                            }
                            try {
                                VideoModel model = (VideoModel) message.obj;
                                // An empty model cache directory falls back to a shared directory,
                                // created on first use under the app files directory and kept in
                                // VideoSettings for later models.
                                if (TextUtils.isEmpty(model.cacheDir)) {
                                    if (TextUtils.isEmpty(VideoSettings.cacheDir)) {
                                        try {
                                            File dir = new File(VideoSettings.context.getFilesDir(), "ttad_dir");
                                            if (!dir.exists()) {
                                                dir.mkdirs();
                                            }
                                            VideoSettings.cacheDir = dir.getAbsolutePath();
                                        } catch (Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                    }
                                    model.cacheDir = VideoSettings.cacheDir;
                                }
                                File file = new File(model.cacheDir, model.getFileName());
                                // A cached file is played locally; otherwise the wrapper loads the
                                // model from its URL.
                                if (file.exists()) {
                                    file.getAbsolutePath();
                                    // Playing through a descriptor opens the file, hands its
                                    // descriptor to MediaPlayer and closes the stream afterwards.
                                    if (VideoSettings.useFileDescriptor) {
                                        FileInputStream fileInputStream = new FileInputStream(file.getAbsolutePath());
                                        FileDescriptor fd = fileInputStream.getFD();
                                        videoPlayer.playerWrapper.mediaPlayer.setDataSource(fd);
                                        fileInputStream.close();
                                    } else {
                                        String path = file.getAbsolutePath();
                                        Uri uri = Uri.parse(path);
                                        String scheme = uri.getScheme();
                                        MediaPlayer mediaPlayer = videoPlayer.playerWrapper.mediaPlayer;
                                        // A file: URI is reduced to its path; an absolute path
                                        // parses without a scheme and is passed unchanged.
                                        if (!TextUtils.isEmpty(scheme) && scheme.equalsIgnoreCase("file")) {
                                            mediaPlayer.setDataSource(uri.getPath());
                                        } else {
                                            mediaPlayer.setDataSource(path);
                                        }
                                    }
                                } else {
                                    model.getUrl();
                                    videoPlayer.playerWrapper.setDataSource(model);
                                    model.getUrl();
                                }
                                // Reached only if no step above threw; any exception leaves the
                                // state unchanged.
                                videoPlayer.state = 202;
                            } catch (Throwable throwable) {}
                            break;
                        }
                        case 104: {
                            // prepareAsync is allowed only after a source was set (202) or after a
                            // stop (208); this case does not change the state.
                            if (!(videoPlayer.state == 202 || videoPlayer.state == 208)) {
                                invalidState = true;
                                break;
                            }
                            try {
                                MediaPlayer mediaPlayer = videoPlayer.playerWrapper.mediaPlayer;
                                if (mediaPlayer != null) {
                                    mediaPlayer.prepareAsync();
                                }
                            } catch (Throwable throwable) {}
                            break;
                        }
                        case 103: {
                            try {
                                // Release runs in any state; listeners are told and the state
                                // becomes 203 even if releasePlayer threw.
                                videoPlayer.releasePlayer();
                            } catch (Throwable throwable) {}
                            videoPlayer.active = false;
                            Iterator iterator = videoPlayer.listeners.iterator();
                            while (iterator.hasNext()) {
                                Reference reference = (WeakReference) iterator.next();
                                // Listeners are held weakly; cleared references are skipped rather
                                // than removed.
                                if (reference != null && reference.get() != null) {
                                    ((VideoPlayerListener) reference.get()).onReleased(videoPlayer);
                                }
                            }
                            videoPlayer.state = 203;
                            break;
                        }
                        case 100: {
                            // Start is allowed from state 205, 207 or 209 and moves the player to
                            // 206.
                            if (!(videoPlayer.state == 205 || videoPlayer.state == 207 || videoPlayer.state == 209)) {
                                invalidState = true;
                                break;
                            }
                            try {
                                videoPlayer.playerWrapper.mediaPlayer.start();
                                videoPlayer.startTime = SystemClock.elapsedRealtime();
                                videoPlayer.state = 206;
                                // A seek requested before playback is applied once, after start;
                                // only positive positions are used, and the pending value is then
                                // reset to -1.
                                long seekPosition = videoPlayer.pendingSeekPosition;
                                if (seekPosition > 0L) {
                                    videoPlayer.playerWrapper.mediaPlayer.seekTo((int) seekPosition);
                                    videoPlayer.pendingSeekPosition = -1L;
                                }
                                // Progress updates are scheduled only when a progress listener is
                                // registered.
                                if (videoPlayer.progressListener != null) {
                                    videoPlayer.scheduleProgress(videoPlayer.progressInterval);
                                }
                            } catch (Throwable throwable) {}
                            break;
                        }
                        case 101: {
                            // Buffering in progress is added to the total, and the buffering
                            // fields are cleared even if the pause is then rejected.
                            if (videoPlayer.buffering) {
                                videoPlayer.totalBufferingTime += videoPlayer.bufferingDuration;
                            }
                            videoPlayer.buffering = false;
                            videoPlayer.bufferingDuration = 0L;
                            videoPlayer.bufferingStartTime = Long.MIN_VALUE;
                            // Pausing is allowed from 206, 207 or 209, so an already paused player
                            // pauses again and re-notifies its listeners.
                            if (!(videoPlayer.state == 206 || videoPlayer.state == 207 || videoPlayer.state == 209)) {
                                invalidState = true;
                                break;
                            }
                            try {
                                videoPlayer.playerWrapper.mediaPlayer.pause();
                                videoPlayer.state = 207;
                                videoPlayer.playing = false;
                                Iterator iterator = videoPlayer.listeners.iterator();
                                while (iterator.hasNext()) {
                                    Reference reference = (WeakReference) iterator.next();
                                    if (reference != null && reference.get() != null) {
                                        ((VideoPlayerListener) reference.get()).onPaused(videoPlayer);
                                    }
                                }
                            } catch (Throwable throwable) {}
                            break;
                        }
                        case 102: {
                            try {
                                // Reset is accepted in any state: the MediaPlayer is reset, the
                                // data source is closed and dropped, and the wrapper is rebuilt
                                // with its listeners reattached before the state returns to 201.
                                try {
                                    wrapper.mediaPlayer.reset();
                                } catch (Throwable throwable) {}
                                VideoDataSource dataSource = wrapper.dataSource;
                                if (dataSource != null) {
                                    try {
                                        dataSource.close();
                                    } catch (Throwable throwable) {}
                                    wrapper.dataSource = null;
                                }
                                wrapper.cleanUp();
                                wrapper.attachListeners();
                                videoPlayer.state = 201;
                            } catch (Throwable throwable) {}
                            break;
                        }
                        case 105: {
                            // Stop is accepted from states 205 to 209 and moves the player to 208.
                            if (!(videoPlayer.state == 205 || videoPlayer.state == 206 || videoPlayer.state == 208 || videoPlayer.state == 207 || videoPlayer.state == 209)) {
                                invalidState = true;
                                break;
                            }
                            try {
                                videoPlayer.playerWrapper.mediaPlayer.stop();
                                videoPlayer.state = 208;
                            } catch (Throwable throwable) {}
                            break;
                        }
                        case 106: {
                            // Seeking needs state 206, 207 or 209; message.obj must be a Long, and
                            // a null or other value is absorbed by the catch.
                            if (!(videoPlayer.state == 206 || videoPlayer.state == 207 || videoPlayer.state == 209)) {
                                invalidState = true;
                                break;
                            }
                            try {
                                long position = (Long) message.obj;
                                videoPlayer.playerWrapper.mediaPlayer.seekTo((int) position);
                            } catch (Throwable throwable) {}
                            break;
                        }
                        case 111: {
                            try {
                                // Wraps the SurfaceTexture in a new Surface and releases the
                                // wrapper's previous Surface first, so only the newest one is
                                // held; video output is then routed to it.
                                SurfaceTexture surfaceTexture = (SurfaceTexture) message.obj;
                                Surface surface = new Surface(surfaceTexture);
                                MediaPlayerWrapper surfaceWrapper = videoPlayer.playerWrapper;
                                try {
                                    Surface oldSurface = surfaceWrapper.surface;
                                    if (oldSurface != null) {
                                        oldSurface.release();
                                        surfaceWrapper.surface = null;
                                    }
                                } catch (Throwable throwable) {}
                                surfaceWrapper.surface = surface;
                                surfaceWrapper.mediaPlayer.setSurface(surface);
                                videoPlayer.playerWrapper.mediaPlayer.setScreenOnWhilePlaying(true);
                                videoPlayer.onSurfaceSet();
                            } catch (Throwable throwable) {}
                            break;
                        }
                    }
                }
                // Every rejected command puts the player into state 200. Error 308, carrying the
                // command code, reaches listeners only once, guarded by errorReported.
                if (invalidState) {
                    videoPlayer.state = 200;
                    if (!videoPlayer.errorReported) {
                        VideoError error = new VideoError(308, msgWhat);
                        Iterator iterator = videoPlayer.listeners.iterator();
                        while (iterator.hasNext()) {
                            Reference reference = (WeakReference) iterator.next();
                            if (reference != null && reference.get() != null) {
                                ((VideoPlayerListener) reference.get()).onError(videoPlayer, error);
                            }
                        }
                        videoPlayer.errorReported = true;
                    }
                }
                return;
            }
            case 1: {
                boolean flag = false;
                // Message 0 delivers a playback state, 1 new playback settings and 2 a playback
                // error; any other code throws IllegalStateException.
                PlayerCore playerCore = (PlayerCore) target;
                int msgType = message.what;
                if (msgType != 0) {
                    if (msgType != 1) {
                        if (msgType == 2) {
                            ExoPlaybackException exoPlaybackException = (ExoPlaybackException) message.obj;
                            Iterator it = playerCore.listeners.iterator();
                            while (it.hasNext()) {
                                ((PlayerEventListener) it.next()).onPlayerError(exoPlaybackException);
                            }
                            return;
                        }
                        throw new IllegalStateException();
                    }
                    PlaybackSettings settings = (PlaybackSettings) message.obj;
                    // Listeners hear about settings only when they differ from the current ones,
                    // so a repeated value is ignored.
                    if (!playerCore.playbackSettings.equals(settings)) {
                        playerCore.playbackSettings = settings;
                        Iterator it2 = playerCore.listeners.iterator();
                        while (it2.hasNext()) {
                            ((PlayerEventListener) it2.next()).onPlaybackParametersChanged(settings);
                        }
                        return;
                    }
                    return;
                }
                PlaybackState playbackState = (PlaybackState) message.obj;
                // arg1 counts the operations acknowledged by this update, and arg2 is a reason
                // code; -1 leaves the reason flag false.
                int acks = message.arg1;
                int reason = message.arg2;
                if (reason != -1) {
                    flag = true;
                }
                // The state is applied only once all pending operations are acknowledged. For
                // example, 3 pending minus 2 acknowledged leaves 1 and this update is dropped,
                // while 3 minus 3 reaches 0 and the state is applied.
                int remaining = playerCore.pendingAcks - acks;
                playerCore.pendingAcks = remaining;
                if (remaining == 0) {
                    // A start position equal to this constant is replaced by 0 before the state is
                    // applied.
                    if (playbackState.startPosition == -9223372036854775807L) {
                        playbackState = playbackState.copyWithPosition(playbackState.periodId, 0L, playbackState.contentPosition);
                    }
                    // Moving to an empty timeline from a non-empty one, or during a pending reset,
                    // also sets the stored index and position to 0.
                    if ((!playerCore.playbackState.timeline.isEmpty() || playerCore.pendingReset) && playbackState.timeline.isEmpty()) {
                        playerCore.resetIndex = 0;
                        playerCore.resetPosition = 0L;
                    }
                    // Reset mode 0 is passed after a pending reset and 2 otherwise; both pending
                    // flags are cleared before updateState, so they apply to this update only.
                    int resetMode = playerCore.pendingReset ? 0 : 2;
                    boolean seekPending = playerCore.pendingSeek;
                    playerCore.pendingReset = false;
                    playerCore.pendingSeek = false;
                    playerCore.updateState(playbackState, flag, reason, resetMode, seekPending, false);
                    return;
                }
                return;
            }
        }
    }

}
