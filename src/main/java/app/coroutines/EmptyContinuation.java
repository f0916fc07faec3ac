/*
 * Supplies one shared Continuation whose context is the empty coroutine context and whose
 * resumeWith does nothing, so a coroutine resumed through it delivers its result nowhere.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {

    public static final EmptyContinuation INSTANCE;
    public static final EmptyCoroutineContext EMPTY_CONTEXT;

    static {
        INSTANCE = new EmptyContinuation();
        EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    /**
     * Success values and failures are both dropped; nothing is rethrown or recorded.
     */
    @Override
    public void resumeWith(Object result) {
        // do nothing
    }
}
