/*
 * Pairs a CoroutineContext with a Throwable, forwarding every context operation unchanged to the
 * delegate. The error rides alongside and never affects lookup, folding, key removal or
 * combination.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {

    public final Throwable error;

    public final CoroutineContext delegate;

    public ExceptionContext(CoroutineContext delegate, Throwable error) {
        this.error = error;
        this.delegate = delegate;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return delegate.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return delegate.minusKey(key);
    }

    /**
     * The result is the delegate's own combination, so the returned context no longer carries the
     * error.
     */
    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }
}
