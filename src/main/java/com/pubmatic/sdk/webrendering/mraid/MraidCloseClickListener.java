/*
 * Handles a click on a view in an expanded MRAID panel. It tears the panel down first, then asks
 * the controller to close the expanded view when a presenter callback is attached.
 */
package com.pubmatic.sdk.webrendering.mraid;

import android.view.View;
import android.webkit.WebView;

import webview.MraidWebView;

public final class MraidCloseClickListener implements View.OnClickListener {

    public final MraidExpandView panel;

    public final WebView webView;

    public MraidCloseClickListener(MraidExpandView mraidExpandView, MraidWebView mraidWebView) {
        this.panel = mraidExpandView;
        this.webView = mraidWebView;
    }

    @Override
    public final void onClick(View view) {
        MraidExpandView mraidExpandView = this.panel;
        mraidExpandView.release();
        MraidControllerCallback mraidControllerCallback = mraidExpandView.presenter;
        // With no presenter, the click only performs the teardown.
        if (mraidControllerCallback != null) {
            mraidControllerCallback.controller.closeExpandedView();
        }
    }
}
