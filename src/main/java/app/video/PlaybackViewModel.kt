/*
 * Holds the position, the playing state and the autoplay flag; setting isPlaying copies the value
 * into autoPlay, so the two agree after every store.
 */
package app.video

import androidx.lifecycle.ViewModel

/**
 * Playback state of VideoPlayerActivity kept across rotation: the position in milliseconds stored
 * in onPause and sought to in onResume, and whether the video was playing.
 */
class PlaybackViewModel : ViewModel() {

    var position: Int = 0

    var isPlaying: Boolean = false
        set(value) {
            field = value
            // autoPlay keeps its initial true only until isPlaying is first set; setting isPlaying
            // to false then turns autoplay off too.
            autoPlay = value
        }

    /**
     * Whether the prepared video keeps playing (VideoPreparedListener): true for the first start,
     * then whether it was playing when onPause last stored isPlaying.
     */
    var autoPlay: Boolean = true
}
