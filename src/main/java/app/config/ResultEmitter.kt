package app.config

import app.result.Result2
import io.reactivex.Observable
import app.rx2.b
import r8.e_2
import z7.l_2
import z7.m_2

/**
 * Kind 0 builds the three helpers with 1 and every other kind builds them with 0; keep that
 * pairing if kinds are added.
 */
class ResultEmitter(val observable: Observable<*>, val kind: Int): m_2 {
    override fun subscribe(emitter: l_2) {
        when (kind) {
            0 -> {
                val typed: b<Result2<out Any?>> = emitter as b<Result2<out Any?>>
                e_2.a(observable, OnErrorRef(typed, 1), OnCompleteRef(typed, 1), ResultForwarder(typed, 1))
            }
            else -> {
                val typed: b<Result2<out Any?>> = emitter as b<Result2<out Any?>>
                e_2.a(observable, OnErrorRef(typed, 0), OnCompleteRef(typed, 0), ResultForwarder(typed, 0))
            }
        }
    }
}
