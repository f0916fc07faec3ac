package model

/** Download progress in percent (steps of ten, 100 at the end) of the file at [url]. */
data class DownloadProgress(val percent: Int, val url: String)
