/*
 * Finishes the video player activity when the view this listener is attached to is clicked.
 */
package com.pubmatic.sdk.webrendering.mraid;

import android.view.View;

public final class VideoCloseClickListener implements View.OnClickListener {

    public final POBVideoPlayerActivity activity;

    public VideoCloseClickListener(POBVideoPlayerActivity pOBVideoPlayerActivity) {
        this.activity = pOBVideoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
