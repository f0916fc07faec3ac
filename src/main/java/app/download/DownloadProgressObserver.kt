package app.download

import app.result.MainViewModelObserver
import jp.co.welrefen.netkeiba.ui.main.MainViewModel

/**
 * Subscriber of the download progress stream: each progress result moves the matching queued
 * video of [viewModel] forward (see MainViewModelObserver).
 */
class DownloadProgressObserver(val viewModel: MainViewModel) : MainViewModelObserver()
