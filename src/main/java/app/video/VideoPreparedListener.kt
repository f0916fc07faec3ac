/*
 * Reacts to the video view's prepared callback. It flags the activity as playing, starts playback
 * and pauses right away when the playback view model's autoPlay is off. It then shows the media
 * controller.
 */
package app.video

import android.media.MediaPlayer
import android.widget.VideoView
import jp.co.welrefen.netkeiba.ui.videoplayer.VideoPlayerActivity

class VideoPreparedListener(
    private val activity: VideoPlayerActivity,
    private val videoView: VideoView
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer?) {
        activity.isPlaying = true
        videoView.start()
        val value = activity.playbackViewModel
        // isPlaying stays true even when this pause runs.
        if (!value.autoPlay) {
            videoView.pause()
        }
        activity.mediaController.show()
    }
}
