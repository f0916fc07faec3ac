/*
 * Callbacks for view readiness, ad load outcomes and text messages.
 */
package app.lifecycle;

import android.view.View;

import com.pubmatic.sdk.common.f_2;

public interface ViewCallbacks {
    void onViewReady(View view);

    void onAdLoaded(f_2 error);

    void onMessage(String message);
}
