/*
 * Runnable that delivers a video enabled or disabled event, with its DecoderCounters, to the
 * VideoRendererListener in the holder's secondary field, on whichever thread runs it. eventType 0
 * reports disabled; any other value reports enabled.
 */
package player.video;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import app.response.TypedHolder;

public final class ListenerDispatch implements Runnable {
    public final int eventType;
    public final TypedHolder listenerHolder;
    public final DecoderCounters counters;

    public ListenerDispatch(TypedHolder holder, DecoderCounters counters, int eventType) {
        this.eventType = eventType;
        this.listenerHolder = holder;
        this.counters = counters;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            case 0:
                ((VideoRendererListener) this.listenerHolder.secondary).onVideoDisabled(this.counters);
                return;
            // The disabled path skips this lock and passes the counters straight through.
            default:
                // Takes the counters' lock so that earlier updates to them are visible.
                synchronized (this.counters) {

                }
                ((VideoRendererListener) this.listenerHolder.secondary).onVideoEnabled(this.counters);
                return;
        }
    }
}
