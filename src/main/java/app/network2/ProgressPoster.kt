/*
 * A fun interface, so a lambda taking one Result2 can serve as a poster.
 */
package app.network2

import app.model2.ResultDownload
import app.result.Result2

/** Takes one progress update (a Result2 holding a ResultDownload) of a running download. */
fun interface ProgressPoster {
    fun post(state: Result2<ResultDownload>)
}
