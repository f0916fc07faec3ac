/*
 * Plays a video file from the app's movies directory in a VideoView, with a MediaController and
 * the user's rotation setting. The playback position is written to the view model in onPause and
 * restored by seeking in onResume. Because the view model comes from viewModels(), the position
 * survives recreation such as rotation. ConnectivityChecker.cachedFlag is raised at the end of
 * onCreate.
 */
package jp.co.welrefen.netkeiba.ui.videoplayer

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.MediaController
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.binding.AbstractVideoBinding
import app.manager.ConnectivityChecker
import app.resources2.LayoutIds
import app.video.PlaybackViewModel
import app.video.VideoPreparedListener
import java.io.File
import ads.BaseActivity

class VideoPlayerActivity : BaseActivity() {

    companion object {
        const val INITIAL_STATE = 0
    }

    internal val playbackViewModel: PlaybackViewModel by viewModels()

    lateinit var binding: AbstractVideoBinding

    internal lateinit var mediaController: MediaController

    internal var isPlaying: Boolean = false

    override fun onBackPressed() {
        // cachedFlag is true only while this player is open; it is cleared on Back and in
        // onDestroy.
        ConnectivityChecker.cachedFlag = false
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Follow the user's rotation setting
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_FULL_USER

        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_video_player)

        mediaController = MediaController(this)
        mediaController.isClickable = true
        // The controls are positioned relative to the root layout, which also reopens them when
        // tapped.
        mediaController.setAnchorView(binding.rootLayout)

        binding.videoView.let {
            it.setMediaController(mediaController)
            it.setOnPreparedListener(VideoPreparedListener(this, it))

            // The extra is a path relative to filesDir/movies, so "intro.mp4" plays
            // filesDir/movies/intro.mp4. Without the extra, no video source is set.
            intent.getStringExtra("EXTRA_VIDEO_PATH")?.let { path ->
                it.setVideoPath("${File(it.context.filesDir, "movies")}/${path}")
            }
        }

        binding.rootLayout.setOnClickListener { view ->
            mediaController.show(0)
        }

        ConnectivityChecker.cachedFlag = true
    }

    override fun onResume() {
        super.onResume()
        // Resumes from the position saved in onPause, including after recreation.
        binding.videoView.seekTo(playbackViewModel.position)
    }

    override fun onPause() {
        playbackViewModel.apply {
            // Reads the position and playing state before super.onPause() so that onResume can
            // seek back to them.
            position = binding.videoView.currentPosition
            isPlaying = binding.videoView.isPlaying
        }
        super.onPause()
    }

    override fun onDestroy() {
        ConnectivityChecker.cachedFlag = false
        super.onDestroy()
    }

}
