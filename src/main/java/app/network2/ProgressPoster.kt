package app.network2

import state.DataState

/** Takes one progress update (a DataState holding a DownloadProgress) of a running download. */
fun interface ProgressPoster {
    fun post(state: DataState)
}
