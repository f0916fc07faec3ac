/*
 * Sets the video player activity's isVideoCompleted flag when the MediaPlayer reports that
 * playback has finished; nothing else happens here.
 */
package com.pubmatic.sdk.webrendering.mraid;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    public final POBVideoPlayerActivity activity;

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.isVideoCompleted = true;
    }

    public VideoCompletionListener(POBVideoPlayerActivity pOBVideoPlayerActivity) {
        this.activity = pOBVideoPlayerActivity;
    }
}
