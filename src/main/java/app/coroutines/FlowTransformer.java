package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface FlowTransformer extends Flow {

    /**
     * Returns a new Flow built from a context, an int operation and a BufferOverflow.
     */
    Flow collectOn(CoroutineContext context, final int operation, final BufferOverflow terminalEvent);
}
