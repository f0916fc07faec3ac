package app.coroutines;

import channel.SendTarget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FlowCollectorAdapter implements kotlinx.coroutines.flow.h_2 {

    public final SendTarget collector;

    public FlowCollectorAdapter(SendTarget collector) {
        this.collector = collector;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object result = collector.send(value, continuation);
        // The suspension marker must pass through unchanged so the caller suspends; any other send
        // result becomes Unit.
        return (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? result : Unit.INSTANCE;
    }
}
