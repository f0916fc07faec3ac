package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

public abstract class CoroutineSplitter {

    /**
     * Abstract pair: a test on an AbstractSharedFlow, and a builder of Continuation arrays.
     */
    public abstract boolean canHandle(AbstractSharedFlow owner);

    public abstract Continuation[] createContinuations(AbstractSharedFlow owner);
}
