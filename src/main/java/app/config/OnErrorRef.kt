package app.config

import app.rx2.SafeObserver

/**
 * Passes any Throwable to the observer's onError; every kind behaves the same.
 */
class OnErrorRef(
    private val target: SafeObserver,
    val kind: Int) : Function1<Throwable, Unit> {
    override fun invoke(o: Throwable) {
        when (kind) {
            0 -> forwardError(o)
            else -> forwardError(o)
        }
    }

    fun forwardError(e: Throwable) {
        when (kind) {
            0 -> target.onError(e)
            else -> target.onError(e)
        }
    }
}
