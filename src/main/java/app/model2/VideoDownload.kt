/*
 * Tracks a named video URL with mutable progress and a success flag; the short constructor starts
 * them at 0 and false.
 */
package app.model2

data class VideoDownload(var processDownload: Int, var isDownloadSuccess: Boolean, val nameVideo: String, val urlVideo: String) {
    constructor(nameVideo: String, urlVideo: String) : this(0, false, nameVideo, urlVideo)
}
