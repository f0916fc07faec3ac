/*
 * Pushes each Result2 into an RxJava ObservableEmitter through onNext. When a result has both data
 * and an error, the error is also sent as a separate item. Every kind runs the same steps.
 */
package app.config

import app.result.Result2
import io.reactivex.ObservableEmitter

class ResultForwarder(
    private val target: ObservableEmitter<Result2<*>>,
    val kind: Int) : Function1<Result2<*>, Unit> {
    override fun invoke(o: Result2<*>) {
        when (kind) {
            0 -> forwardResult(o)
            else -> forwardResult(o)
        }
    }

    fun forwardResult(result: Result2<*>) {
        when (kind) {
            0 -> {
                // A result carrying both data and an error also emits the error on its own first
                if (result.data != null && result.error != null) {
                    // For example, data [x] with error e emits Result2(null, e) and then the
                    // original result, so subscribers see two items. A result with only data or
                    // only an error is emitted once.
                    val errorResult = Result2(null, result.error)
                    target.onNext(errorResult)
                }
                target.onNext(result)
            }
            else -> {
                if (result.data != null && result.error != null) {
                    val errorResult = Result2(null, result.error)
                    target.onNext(errorResult)
                }
                target.onNext(result)
            }
        }
    }
}
