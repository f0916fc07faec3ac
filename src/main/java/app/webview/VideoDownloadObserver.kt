/*
 * Reacts to a finished or failed video download by building jQuery that updates that video's save
 * button, label and progress text, running it in the fragment's web view, and then advancing the
 * view model's download queue. When lastUrl equals the offline value, every queued video is reset
 * to the unsaved state and the view model is reset. Otherwise the finished item leaves the queue,
 * and the retry counter decides whether to stop or to re-enqueue the rest.
 */
package app.webview

import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import app.model2.NetworkType
import app.model2.VideoDownload

class VideoDownloadObserver(
    private val viewModel: MainViewModel,
    private val fragment: CommonWebviewFragment
) : Function1<Any?, Unit> {

    /**
     * A null argument does nothing; an argument of any other type throws ClassCastException.
     */
    override fun invoke(arg: Any?) {

        (arg as VideoDownload?)?.let { videoDownload ->
            val ts = if (videoDownload.isDownloadSuccess) {
                "$('#'+\"${videoDownload.nameVideo}\"+'_save_btn').addClass('PushDone');\n" +
                        "$('#'+\"${videoDownload.nameVideo}\"+'_save_text').text('保存済み').addClass('PushDone');\n" +
                        "$('#'+\"${videoDownload.nameVideo}\"+'_progress').text('');"
            } else {
                "$('#'+\"${videoDownload.nameVideo}\"+'_save_btn').removeClass('Downloading');\n" +
                        "$('#'+\"${videoDownload.nameVideo}\"+'_save_text').text('保存する');\n" +
                        "$('#'+\"${videoDownload.nameVideo}\"+'_progress').text('');"
            }
            val loopVideo = if (viewModel.lastUrl == NetworkType.OFFLINE.value) {
                val observeAllVideo = viewModel.downloadQueue
                // Joins one three-statement reset block per queued video; an empty queue yields an
                // empty string, so the ifBlank below falls back to the single-video script.
                val tsForLoopJs = observeAllVideo.fold("") { videoListDownloaded, video ->
                    videoListDownloaded + "$('#'+\"${video.nameVideo}\"+'_save_btn').removeClass('Downloading');\n" +
                            "$('#'+\"${video.nameVideo}\"+'_save_text').text('保存する');\n" +
                            "$('#'+\"${video.nameVideo}\"+'_progress').text('');"
                }
                tsForLoopJs
            } else ""

            // Offline, the whole-queue reset replaces the single-video script instead of being
            // added to it.
            fragment.jsEvaluator()
                .evaluateJs(
                    fragment.commonWebviewBinding.webview,
                    loopVideo.ifBlank { ts }
                )

            when {
                viewModel.lastUrl == NetworkType.OFFLINE.value -> {
                    viewModel.reset()
                }
                else -> {
                    viewModel.downloadQueue.remove(videoDownload)
                    // Counts every non-offline callback, whether the download succeeded or failed.
                    viewModel.retryCount++
                    when {
                        // Checked first, so an emptied queue resets the view model even when the
                        // counter has reached three.
                        viewModel.downloadQueue.isEmpty() -> {
                            viewModel.reset()
                        }
                        // After three finished downloads the remaining queue is enqueued again
                        viewModel.retryCount == 3 && viewModel.downloadQueue.isNotEmpty() -> {
                            // Both counters restart at zero before the remaining items go back
                            // through enqueueDownload.
                            viewModel.downloadingCount = 0
                            viewModel.retryCount = 0
                            viewModel.downloadQueue.forEach{
                                viewModel.enqueueDownload(it)
                            }
                        }
                    }
                }
            }
        }
    }
}
