/*
 * Exposes the collecting coroutine's context, so an emitter can compare its own context against it
 * before emitting.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * A flow collector that checks where emissions come from (like kotlinx's SafeCollector): values
 * may only be emitted from the coroutine that collects, whose context is [collectContext].
 * RaceTableFunction's fold kind compares each emission context element against it.
 */
interface CheckedFlowCollector {
    val collectContext: CoroutineContext
}
