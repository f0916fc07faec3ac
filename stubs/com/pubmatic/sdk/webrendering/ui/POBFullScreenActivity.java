// Stand-in for PubMatic OpenWrap's full-screen ad activity
// com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity (not served by any registry), with the
// shrunk members the app uses: h the request code of the screen, a(context, rendererId) closing
// the screen shown for that renderer. The stand-in SDK never shows one.
package com.pubmatic.sdk.webrendering.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class POBFullScreenActivity extends Activity {
    public static int h = 1;

    public static void a(Context context, int rendererId) {
        Intent intent = new Intent("POB_CLOSE");
        intent.putExtra("RendererIdentifier", rendererId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
