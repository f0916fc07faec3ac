/*
 * A single shared Choreographer callback whose only job is to remember the last frame time it was
 * handed.
 */
package player.video;

import android.view.Choreographer;

/**
 * The shared vsync sampler: each frame callback stores the latest vsync time, unset until the
 * first frame.
 */
public final class FrameReleaseMode implements Choreographer.FrameCallback {
    public static final FrameReleaseMode INSTANCE = new FrameReleaseMode();

    /**
     * volatile so a value written by doFrame is visible to reads from other threads.
     */
    public volatile long sampledVsyncTimeNs = -9223372036854775807L;

    private FrameReleaseMode() {
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        sampledVsyncTimeNs = frameTimeNanos;
    }
}
