package app.video

import androidx.lifecycle.ViewModel

/**
 * Playback state of VideoPlayerActivity kept across rotation: the position in milliseconds stored
 * in onPause and sought to in onResume, and whether the video was playing.
 */
class PlaybackViewModel : ViewModel() {

    var position: Int = 0

    var isPlaying: Boolean = false
}
