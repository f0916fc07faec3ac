package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import channel.ResponseType;

public interface FlowTransformer extends kotlinx.coroutines.flow.g_2 {

    /**
     * Returns a new g_2 built from a context, an int operation and a ResponseType.
     */
    kotlinx.coroutines.flow.g_2 collectOn(CoroutineContext context, final int operation, final ResponseType terminalEvent);
}
