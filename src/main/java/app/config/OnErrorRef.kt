/*
 * Forwards a Throwable to an RxJava ObservableEmitter's onError. Both kind branches do the same
 * thing, so kind does not change the outcome.
 */
package app.config

import app.result.Result2
import io.reactivex.ObservableEmitter

class OnErrorRef(
    private val target: ObservableEmitter<Result2<*>>,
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
