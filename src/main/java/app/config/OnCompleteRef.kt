package app.config

import app.result.Result2
import io.reactivex.ObservableEmitter

class OnCompleteRef(
    private val target: ObservableEmitter<Result2<*>>,
    val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> forwardComplete()
            else -> forwardComplete()
        }
    }

    fun forwardComplete() {
        when (kind) {
            0 -> {
                // A disposed target gets no completion. The emitter's onComplete disposes it even
                // when the downstream onComplete throws.
                if (!target.isDisposed()) {
                    target.onComplete()
                }
            }
            else -> {
                if (!target.isDisposed()) {
                    target.onComplete()
                }
            }
        }
    }
}
