/*
 * Adapts a SendChannel to a FlowCollector, sending each emitted value into the channel and
 * suspending whenever send suspends.
 */
package app.coroutines;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FlowCollectorAdapter implements FlowCollector {

    public final SendChannel collector;

    public FlowCollectorAdapter(SendChannel collector) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object result = collector.send(value, continuation);
        // The suspension marker passes through so the caller suspends; any other send result
        // becomes Unit.
        return (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? result : Unit.INSTANCE;
    }
}
