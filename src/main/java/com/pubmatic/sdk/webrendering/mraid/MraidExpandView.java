/*
 * Layout that hosts an expanded MRAID web view and its close button. It holds the parent
 * container, the listeners and the controller callback used while the ad is expanded. release
 * undoes the expansion: it detaches the layout listener, the close button and the web view from
 * the expand layout, then clears touch handling and all children. onTouch consumes touches on any
 * view other than the web view.
 */
package com.pubmatic.sdk.webrendering.mraid;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import webview.MraidWebView;

public final class MraidExpandView extends RelativeLayout implements View.OnTouchListener {

    public ViewGroup parentContainer;

    public MraidWebView webView;

    public MraidControllerCallback presenter = null;

    public ImageButton closeButton;

    public RelativeLayout expandLayout;

    public int viewState;

    public boolean enabled = true;

    public final MraidLayoutListener layoutListener = new MraidLayoutListener(this);

    public final MraidRendererListener stateListener = new MraidRendererListener(this);

    public Context context;

    public final void release() {
        // Skipped when nothing was expanded, but the touch listener and children are still cleared
        // below.
        if (this.expandLayout != null && this.webView != null) {
            this.expandLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
            this.expandLayout.removeView(this.closeButton);
            this.expandLayout.removeView(this.webView);
            this.webView.setWebViewBackPress(null);
        }
        setOnTouchListener(null);
        removeAllViews();
    }

    public MraidExpandView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true for non-web-view targets swallows those touches, while the web view's own
        // touches pass through.
        return !(view instanceof MraidWebView);
    }
}
