package app.config

import app.rx2.SafeObserver
import e8.ViewReplacer

class OnCompleteRef(
    private val target: SafeObserver,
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
                // A disposed target gets no completion. The finally still disposes the target even
                // when the downstream onComplete throws.
                if (!target.isDisposed()) {
                    try {
                        target.downstream.onComplete()
                    } finally {
                        ViewReplacer.dispose(target)
                    }
                }
            }
            else -> {
                if (!target.isDisposed()) {
                    try {
                        target.downstream.onComplete()
                    } finally {
                        ViewReplacer.dispose(target)
                    }
                }
            }
        }
    }
}
