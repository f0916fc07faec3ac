package app.coroutines;

import kotlin.coroutines.Continuation;

public abstract class CoroutineSplitter {

    /**
     * Abstract pair: a test on a SlotOwner, and a builder of Continuation arrays.
     */
    public abstract boolean canHandle(SlotOwner owner);

    public abstract Continuation[] createContinuations(SlotOwner owner);
}
