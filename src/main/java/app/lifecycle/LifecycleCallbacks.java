/*
 * Contract for registering ad sessions, adding session wrapper listeners, and teardown.
 */
package app.lifecycle;

import app.ad.Ad;
import app.ad.AdSessionWrapper;

public interface LifecycleCallbacks {
    void registerCallback(Ad adSession);
    void addListener(AdSessionWrapper listener);
    void destroy();
    void release();
}
