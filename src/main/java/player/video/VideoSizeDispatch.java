/*
 * Runnable that later reports a new video size to the VideoRendererListener in the holder's
 * secondary field.
 */
package player.video;

import app.response.TypedHolder;

public final class VideoSizeDispatch implements Runnable {
    public final int width;
    public final int height;
    public final TypedHolder listenerHolder;

    public final int rotation;

    public final float pixelRatio;

    public VideoSizeDispatch(TypedHolder holder, int width, int height, int rotation, float pixelRatio) {
        this.listenerHolder = holder;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.pixelRatio = pixelRatio;
    }

    /**
     * Reorders the stored values into the listener's order: width, pixelRatio, height, then
     * rotation as unappliedRotationDegrees.
     */
    @Override
    public final void run() {
        ((VideoRendererListener) this.listenerHolder.secondary).onVideoSizeChanged(this.width, this.pixelRatio, this.height, this.rotation);
    }
}
