// Stand-in for PubMatic OpenWrap's in-app browser activity
// com.pubmatic.sdk.common.browser.POBInternalBrowserActivity (not served by any registry), with
// the shrunk members the app uses: c the browser's web view, c() closing the browser.
package com.pubmatic.sdk.common.browser;

import android.app.Activity;
import android.webkit.WebView;

public class POBInternalBrowserActivity extends Activity {
    public WebView c;

    public void c() {
        finish();
    }
}
