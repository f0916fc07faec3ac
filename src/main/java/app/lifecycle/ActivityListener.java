/*
 * Callback contract notified when an activity attaches and on destroy.
 */
package app.lifecycle;

import android.app.Activity;

public interface ActivityListener {
    void onActivityAttached(Activity activity);

    void onDestroy();
}
