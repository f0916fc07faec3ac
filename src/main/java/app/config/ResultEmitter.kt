/*
 * Relays an inner Observable of Result2 into the emitter of each new subscription, subscribing a
 * ResultForwarder, OnErrorRef and OnCompleteRef that all share that emitter. Kind 0 builds those
 * helpers with kind 1, and any other kind builds them with kind 0.
 */
package app.config

import app.result.Result2
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ResultEmitter(val observable: Observable<*>, val kind: Int): ObservableOnSubscribe<Result2<*>> {
    override fun subscribe(emitter: ObservableEmitter<Result2<*>>) {
        when (kind) {
            0 -> {
                val typed: ObservableEmitter<Result2<out Any?>> = emitter as ObservableEmitter<Result2<out Any?>>
                (observable as Observable<Result2<*>>).subscribe(ResultForwarder(typed, 1), OnErrorRef(typed, 1), OnCompleteRef(typed, 1))
            }
            else -> {
                val typed: ObservableEmitter<Result2<out Any?>> = emitter as ObservableEmitter<Result2<out Any?>>
                (observable as Observable<Result2<*>>).subscribe(ResultForwarder(typed, 0), OnErrorRef(typed, 0), OnCompleteRef(typed, 0))
            }
        }
    }
}
