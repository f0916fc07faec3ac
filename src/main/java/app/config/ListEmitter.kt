package app.config

import app.result.Result2
import app.rx2.b
import z7.l_2
import z7.m_2

/**
 * Both kinds emit the whole list once, as a Result2 whose second field is null, so kind does not
 * change what is emitted.
 */
class ListEmitter(val items: List<*>, val kind: Int) : m_2 {
    override fun subscribe(emitter: l_2) {
        when (kind) {
            0 -> {
                items.toString()
                (emitter as b<Result2<out Any?>>).a(Result2(items, null))
            }
            else -> {
                items.toString()
                (emitter as b<Result2<out Any?>>).a(Result2(items, null))
            }
        }
    }
}
