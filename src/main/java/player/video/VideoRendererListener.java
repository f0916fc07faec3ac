/*
 * Callbacks a video renderer fires across its lifecycle: enabling, decoder setup, format and size
 * changes, the first rendered frame, dropped frames and disabling, with this package's Runnable
 * dispatch classes delivering several of them.
 */
package player.video;

import android.view.Surface;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import com.google.android.exoplayer2.Format;

/**
 * Listener of video renderers.
 */
public interface VideoRendererListener {

    void onVideoEnabled(DecoderCounters counters);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoInputFormatChanged(Format format);

    void onDroppedFrames(int count, long elapsedMs);

    /**
     * Takes pixelRatio second, between width and height.
     */
    void onVideoSizeChanged(int width, float pixelRatio, int height, int unappliedRotationDegrees);

    void onRenderedFirstFrame(Surface surface);

    void onVideoDisabled(DecoderCounters counters);
}
