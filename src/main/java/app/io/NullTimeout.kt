/*
 * A Timeout that never expires: throwIfReached does nothing, and both timeout setters ignore their
 * arguments and return this.
 */
package app.io

import java.util.concurrent.TimeUnit
import okio.Timeout

class NullTimeout : Timeout() {
    override fun throwIfReached() {
    }
    override fun timeout(timeout: Long, unit: TimeUnit): Timeout {
        return this
    }
    fun timeout(duration: Long): Timeout {
        return this
    }
}
