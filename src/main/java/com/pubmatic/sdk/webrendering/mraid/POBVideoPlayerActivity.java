/*
 * Holds the player's shared listener list and its completion flag.
 */
package com.pubmatic.sdk.webrendering.mraid;

import android.app.Activity;

import java.util.List;

/**
 * The full-screen player that an MRAID playVideo command opens. The command registers its playback
 * listener in playerListeners before starting the activity; VideoCompletionListener marks the end
 * of playback and VideoCloseClickListener closes the player.
 */
public class POBVideoPlayerActivity extends Activity {
    /**
     * Static, so every instance shares one list that outlives any single activity.
     */
    public static List<Object> playerListeners;

    /**
     * Per instance; false until playback is marked complete.
     */
    public boolean isVideoCompleted;
}
