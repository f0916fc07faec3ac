package app.config

import app.result.Result2
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Both kinds emit the whole list once, as a Result2 whose second field is null, and complete, so
 * kind does not change what is emitted.
 */
class ListEmitter(val items: List<*>, val kind: Int) : ObservableOnSubscribe<Result2<*>> {
    override fun subscribe(emitter: ObservableEmitter<Result2<*>>) {
        when (kind) {
            0 -> {
                emitter.onNext(Result2(items, null))
            }
            else -> {
                emitter.onNext(Result2(items, null))
            }
        }
        emitter.onComplete()
    }
}
