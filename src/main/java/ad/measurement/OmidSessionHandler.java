/*
 * Extends the obstruction registry with finishing the ad session, setting the tracked view, and
 * requesting a service script with a listener.
 */
package ad.measurement;

import android.content.Context;
import android.view.View;

public interface OmidSessionHandler extends ObstructionRegistry {
    void finishAdSession();

    void setTrackView(View view);

    void omidJsServiceScript(Context ctx, Listener receiver);
}
