/*
 * Plays one VAST ad video from a Uri into a PlayerView and reports playback and tracking events
 * through a Listener. The constructor builds the player and media source and routes source load
 * errors to this.handler. load attaches the source and prepares it. The player's ready report
 * moves the State from INITIALIZED to LOADED, builds a VastProgressTracker from the duration and
 * the ad's offset trackings, and fires vastPlayerBecameReady. play and pause act only in LOADED,
 * and an end report moves LOADED to ENDED. Player errors and source load errors both call release,
 * which sets RELEASED before the listener hears of the failure.
 */
package jp.lorlevik.fluctsdk.fullscreenads.internal;

import oblanex.i0_2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.ui.PlayerView;

import app.bridge.n_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import jp.lorlevik.fluctsdk.LorlevikUtils;
import jp.lorlevik.fluctsdk.shared.vast.ErrorContainer;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;
import jp.lorlevik.fluctsdk.shared.vast.models.VastHasOffsetTracking;

import l2.a_2;
import l2.d_2;
import l2.j_2;
import l2.m_2;
import l2.q_2;
import l2.r_2;
import l2.s_2;
import l2.t_2;

import t1.d0_2;
import t1.f_2;
import t1.h0_2;
import t1.i_2;
import t1.v_2;
import t1.w_2;
import t1.y_2;
import t1.z_2;

import u1.b;

import w2.c_2;

class VastPlayer {
    private static final String TAG = "VastPlayer";

    /**
     * Transitions are guarded: onReady acts only in INITIALIZED, onEnded only in LOADED, and
     * release sets RELEASED from any state.
     */
    public enum State {
        INITIALIZED,
        LOADED,
        ENDED,
        RELEASED
    }

    /**
     * Each constant carries the volume passed to setSoundState, for example 0.3 for ON_DUCK.
     */
    public enum SoundState {

        OFF(0.f),
        ON_DUCK(0.3f),
        ON_FULL(1f);

        private final float volume;

        SoundState(float volume) {
            this.volume = volume;
        }

        public float getVolume() {
            return this.volume;
        }
    }

    private final PlayerView playerView;
    /**
     * Used both for source load error callbacks and for the progress tracker's dispatcher.
     */
    private final Handler handler;
    private final Listener listener;

    @NonNull
    private State state;

    public interface Listener {
        void vastPlayerErrorOccurred(
                @NonNull ErrorContainer errorContainer,
                @NonNull List<String> tracking);

        void vastPlayerFailedReady(Exception e);

        void vastPlayerBecameReady();

        void vastPlayerStarted();

        void vastPlayerEnded();

        void vastPlayerReachedFirstQuartile();

        void vastPlayerReachedMidpoint();

        void vastPlayerReachedThirdQuartile();

        void vastPlayerReachedComplete();

        void vastPlayerReachedProgressOffset(List<String> progressOffsetTracking);
    }

    @NonNull
    private final VastAd vastAd;

    /**
     * Progress tracking
     */

    @Nullable
    private VastProgressTracker progressTracker;

    /**
     * Forwards each progress tracker event to the outer listener, logging it first.
     */
    @NonNull
    private final VastProgressTracker.Listener progressListener = new VastProgressTracker.Listener() {
        @Override
        public void videoViewStarted() {
            LorlevikInternalLog.d(TAG, "videoViewStarted");
            listener.vastPlayerStarted();
        }

        @Override
        public void videoViewReachedFirstQuartile() {
            LorlevikInternalLog.d(TAG, "videoViewReachedFirstQuartile");
            listener.vastPlayerReachedFirstQuartile();
        }

        @Override
        public void videoViewReachedMidpoint() {
            LorlevikInternalLog.d(TAG, "videoViewReachedMidpoint");
            listener.vastPlayerReachedMidpoint();
        }

        @Override
        public void videoViewReachedThirdQuartile() {
            LorlevikInternalLog.d(TAG, "videoViewReachedThirdQuartile");
            listener.vastPlayerReachedThirdQuartile();
        }

        @Override
        public void videoViewReachedComplete() {
            LorlevikInternalLog.d(TAG, "videoViewReachedComplete");
            listener.vastPlayerReachedComplete();
        }

        @Override
        public void videoViewReachedProgressOffset(@NonNull List<String> trackers) {
            LorlevikInternalLog.d(TAG, "videoViewReachedProgressOffset");
            listener.vastPlayerReachedProgressOffset(trackers);
        }
    };

    /**
     * Lets the progress tracker poll the position. Once release has cleared exoPlayer, any poll
     * throws instead of returning a stale value.
     */
    @NonNull
    private final VastProgressTracker.VideoPlayer progressVideoPlayerDelegate = new VastProgressTracker.VideoPlayer() {
        @Override
        public long getCurrentPosition() {
            if (exoPlayer == null) throw new IllegalStateException("Player already released");
            return exoPlayer.getCurrentPosition();
        }
    };

    private d0_2 exoPlayer;

    private j_2 mediaSource;

    /**
     * Maps playback states to the state machine: 3 leads to onReady and 4 to onEnded. 1 and 2 are
     * only logged, and any other value throws.
     */
    private final w_2 eventListener = new v_2() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case 1: // idle
                    LorlevikInternalLog.d(TAG, "Video Idle");
                    break;
                case 2: // buffering
                    LorlevikInternalLog.d(TAG, "Video Buffering");
                    break;
                case 3: // ready
                    onReady();
                    break;
                case 4: // ended
                    onEnded();
                    break;
                default:
                    throw new IllegalStateException("Anomaly pattern detected!");
            }
        }

        @Override
        public void onTimelineChanged(h0_2 timeline, @Nullable Object manifest, int reason) {
            LorlevikInternalLog.d(TAG, String.format(Locale.ROOT, "Timeline and/or manifest changed by reason of %d", reason));
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Releasing before reporting leaves the player torn down and in RELEASED when the
            // listener hears of the error. The ad's own error tracking URLs are passed along.
            release();
            listener.vastPlayerErrorOccurred(
                    new ErrorContainer(ErrorContainer.Code.VAST_ERROR_GENERAL_LINEAR_ERROR, error.getMessage()),
                    vastAd.errors);
        }
    };

    private final t_2 sourceListener = new d_2() {
        @Override
        public void onLoadError(
                int windowIndex, @Nullable m_2 mediaPeriodId,
                r_2 loadEventInfo, s_2 mediaLoadData,
                IOException error,
                boolean wasCanceled) {
            // Same order as for player errors: tear down first, then report the IOException as a
            // failed load.
            release();
            listener.vastPlayerFailedReady(error);
        }
    };

    public VastPlayer(
            @NonNull PlayerView playerView, @NonNull Uri uri, @NonNull Handler handler,
            @NonNull Listener listener,
            @NonNull VastAd ad) {
        // The state starts at INITIALIZED, so the first ready report is the one that moves it to
        // LOADED.
        this.state = State.INITIALIZED;
        this.playerView = playerView;
        this.handler = handler;
        this.listener = listener;
        this.vastAd = ad;

        Context context = this.playerView.getContext();

        // Setup player
        c_2 trackSelector = new c_2();
        f_2 renderersFactory = new f_2(context, null, 0, 5000L);
        t1.d_2 loadControl = new t1.d_2();
        exoPlayer = new d0_2(renderersFactory, trackSelector, loadControl);
        exoPlayer.t(this.eventListener);
        // The same g(false) call that pause uses, so nothing plays before play is called.
        exoPlayer.g(false);
        // Applies full volume at once, so audio renderers start at 1.0.
        setSoundState(SoundState.ON_FULL);
        this.playerView.setPlayer(exoPlayer);

        // Setup MediaSource
        n_2 dataSourceFactory = new n_2(10);
        x1.c_2 extractorsFactory = new x1.c_2();
        mediaSource = new j_2(uri, dataSourceFactory, extractorsFactory);
        f_2 eventDispatcher = mediaSource.b;
        // Registers sourceListener on the media source's dispatcher list paired with this.handler,
        // so load errors arrive on that handler.
        i0_2.k(this.handler != null);
        ((CopyOnWriteArrayList) eventDispatcher.d).add(new q_2(this.handler, this.sourceListener));
    }

    /**
     * 音量状態をSetする
     *
     * @param soundState 音量状態
     */
    public void setSoundState(SoundState soundState) {
        // Sends the volume as a Float payload to each renderer that passes the type check. After
        // release exoPlayer is null, so calling this then throws NullPointerException.
        float volume = soundState.getVolume();
        for (z_2 renderer : exoPlayer.a) {
            // Only audio renderers receive the volume message
            if (((t1.a_2) renderer).a == 1) {
                y_2 message = exoPlayer.b_3.a(renderer);
                i0_2.n(!message.f);
                message.c = 2;
                Float payload = volume;
                i0_2.n(!message.f);
                message.d = payload;
                message.b();
            }
        }
    }

    public void load() {
        d0_2 exoPlayer = this.exoPlayer;
        // Guards against reuse after release, which nulls exoPlayer.
        if (exoPlayer == null) throw new IllegalStateException("Player already released");

        // Attach the media source, detaching the previous one
        a_2 mediaSource = this.mediaSource;
        a_2 previousSource = exoPlayer.o;
        // Reattaching the same source is skipped. When a different source was attached before, it
        // is first detached from the analytics collector, and each period the collector still
        // tracks is reported as released.
        if (previousSource != mediaSource) {
            u1.c_2 analyticsCollector = exoPlayer.j;
            if (previousSource != null) {
                previousSource.b(analyticsCollector);
                for (b periodInfo : new ArrayList<b>((ArrayList) analyticsCollector.d.b)) {
                    analyticsCollector.onMediaPeriodReleased(periodInfo.a, periodInfo.b);
                }
            }
            Handler eventHandler = exoPlayer.c;
            f_2 eventDispatcher = mediaSource.b;
            i0_2.k(eventHandler != null && analyticsCollector != null);
            ((CopyOnWriteArrayList) eventDispatcher.d).add(new q_2(eventHandler, analyticsCollector));
            exoPlayer.o = mediaSource;
        }

        // Reset the playback position and send the prepare message
        i_2 playerImpl = exoPlayer.b_3;
        // Playback restarts at position 0. The new playback info keeps several fields of the
        // current one, and the message below hands mediaSource to the internal player.
        playerImpl.s = 0;
        playerImpl.t = 0L;
        t1.s_2 playbackInfo = playerImpl.r;
        t1.s_2 newPlaybackInfo = new t1.s_2(h0_2.a, null, playbackInfo.c, playbackInfo.d, playbackInfo.e, 2, false,
                TrackGroupArray.d, playerImpl.c);
        playerImpl.o = true;
        playerImpl.n++;
        ((Handler) playerImpl.e.f.b_3).obtainMessage(0, 1, 1, mediaSource).sendToTarget();
        playerImpl.z(newPlaybackInfo, false, 4, 1, false, false);
    }

    /**
     * プレイヤーが再生準備できた際に呼ばれるコールバック
     */
    private void onReady() {
        // Later ready reports, such as after buffering, return here, so the tracker is built and
        // vastPlayerBecameReady fires only once.
        if (this.state != State.INITIALIZED) return;
        this.state = State.LOADED;
        configureProgressTracker();
        this.listener.vastPlayerBecameReady();
    }

    /**
     * プレイヤーが再生終了した際に呼ばれるコールバック
     */
    private void onEnded() {
        // Ends that arrive after release or a second time are only logged, so vastPlayerEnded
        // fires at most once.
        if (this.state != State.LOADED) {
            LorlevikInternalLog.w(
                    TAG,
                    String.format(Locale.ROOT, "end is not permitted, current state is %s", this.state));
            return;
        }
        this.state = State.ENDED;
        this.listener.vastPlayerEnded();
    }

    /**
     * ProgressTrackerの構成を行う
     */
    private void configureProgressTracker() {
        // The duration is read when the player first reports ready. Tracker callbacks run through
        // a HandlerDispatcher on the same handler the player was given.
        progressTracker = new VastProgressTracker(
                progressListener,
                progressVideoPlayerDelegate,
                new HandlerDispatcher(handler),
                exoPlayer.getDuration());

        // addCustomProgress.
        List<VastHasOffsetTracking> tracking = LorlevikUtils.createList(vastAd.getOffsetTrackingEventUris("progress"), vastAd.getOffsetTrackingEventUris("timeSpentViewing"));
        for (VastHasOffsetTracking progressTracking : tracking) {
            progressTracker.addCustomProgress(progressTracking.offset, progressTracking.uri);
        }
    }

    public long getCurrentTime() {
        // Returns 0 after release instead of throwing.
        return null == exoPlayer ? 0 : exoPlayer.getCurrentPosition();
    }

    public boolean isEnded() {
        return this.state == State.ENDED;
    }

    public boolean isReleased() {
        return this.state == State.RELEASED;
    }

    /**
     * 動画の再生を始める
     * <p>
     * loadメソッドがコールされている必要がある。
     */
    public void play() {
        // Outside LOADED this only logs. In LOADED, progressTracker is always set because onReady
        // builds it before switching state.
        if (this.state != State.LOADED) {
            LorlevikInternalLog.w(
                    TAG,
                    String.format(Locale.ROOT, "play is not permitted, current state is %s", this.state));
            return;
        }
        if (exoPlayer == null) throw new IllegalStateException("Player already released");
        exoPlayer.g(true);
        progressTracker.start();
    }

    /**
     * 動画の再生をポーズする
     * <p>
     * loadメソッドがコールされている必要がある。
     */
    public void pause() {
        // Mirrors play: only in LOADED, and it stops the tracker along with the player.
        if (this.state != State.LOADED) {
            LorlevikInternalLog.w(
                    TAG,
                    String.format(Locale.ROOT, "pause is not permitted, current state is %s", this.state));
            return;
        }
        if (exoPlayer == null) throw new IllegalStateException("Player already released");
        exoPlayer.g(false);
        progressTracker.stop();
    }

    /**
     * VastPlayerから利用されているすべてのリソースを解放する
     */
    public void release() {
        // Setting RELEASED first makes the guards in onReady, onEnded, play and pause ignore later
        // callbacks and calls. Calling release twice is harmless: the source and player branches
        // are null-checked.
        state = State.RELEASED;
        final @Nullable VastProgressTracker pt = progressTracker;
        if (null != pt) {
            pt.stop();
        }

        // Detaches the view before the player is torn down.
        playerView.setPlayer(null);
        if (null != mediaSource) {
            // Removes sourceListener, so a late load error no longer triggers a second release and
            // report.
            mediaSource.b(sourceListener);
            mediaSource = null;
        }
        if (null != exoPlayer) {
            // Removes eventListener before stopping, so teardown does not feed state changes back
            // into onReady or onEnded.
            exoPlayer.s(eventListener);
            i_2 playerImpl = exoPlayer.b_3;
            Integer.toHexString(System.identityHashCode(playerImpl));
            int sdkInt = z2.m_2.a;
            HashSet modules = t1.n_2.a;
            synchronized (t1.n_2.class) {
            }

            // Stop the internal playback thread and wait until it has finished
            t1.m_2 internalPlayer = playerImpl.e;
            // Sends message 7 to the internal player and blocks until its u flag is set. An
            // interrupt does not end the wait but is re-asserted on the thread afterwards.
            synchronized (internalPlayer) {
                if (!internalPlayer.u) {
                    internalPlayer.f.H(7);
                    boolean wasInterrupted = false;
                    while (!internalPlayer.u) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException e) {
                            wasInterrupted = true;
                        }
                    }
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Drops any callbacks still queued on handler d after the internal player has stopped.
            playerImpl.d.removeCallbacksAndMessages(null);
            exoPlayer.a();
            Surface surface = exoPlayer.k;
            if (surface != null) {
                // The surface is released only when exoPlayer.l is set; in both cases the
                // reference is cleared.
                if (exoPlayer.l) {
                    surface.release();
                }
                exoPlayer.k = null;
            }
            a_2 previousSource = exoPlayer.o;
            if (previousSource != null) {
                previousSource.b(exoPlayer.j);
            }
            exoPlayer.p = Collections.emptyList();
            // Nulling the player makes load throw IllegalStateException and getCurrentTime return
            // 0 from now on.
            exoPlayer = null;
        }
    }
}
