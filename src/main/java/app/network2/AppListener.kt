/*
 * Implementations expose only their owner, and the interceptor reaches the callback through it.
 */
package app.network2

/** The progress listener the progress client's interceptor reports to; [owner] holds the callback. */
interface AppListener {
    val owner: NetworkModule
}
