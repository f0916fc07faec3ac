/*
 * Runnable that delivers a dropped-frame report later: it captures the count and the elapsed
 * milliseconds and, when run, passes them to the VideoRendererListener held in the holder's
 * secondary field.
 */
package player.video;

import app.response.TypedHolder;

public final class DroppedFramesDispatch implements Runnable {
    public final long elapsedMs;

    public final int droppedCount;
    public final TypedHolder listenerHolder;

    public DroppedFramesDispatch(TypedHolder holder, int droppedCount, long elapsedMs) {
        this.listenerHolder = holder;
        this.droppedCount = droppedCount;
        this.elapsedMs = elapsedMs;
    }

    @Override
    public final void run() {
        ((VideoRendererListener) this.listenerHolder.secondary).onDroppedFrames(this.droppedCount, this.elapsedMs);
    }
}
