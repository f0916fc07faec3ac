/*
 * Collects errors without locks. addThrowable merges each new error into a CompositeException with
 * compare-and-set. terminate swaps in the TERMINATED marker and returns what had been collected.
 */
package app.errors2;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorHolder extends AtomicReference {

    private static final long serialVersionUID = 3949248817947090603L;

    public final boolean addThrowable(Throwable error) {
        Throwable obj = ExceptionHelper.TERMINATED;
        boolean added;
        do {
            Throwable orig = (Throwable) this.get();
            added = false;
            // Once terminated, further errors are refused and false is returned.
            if (orig == ExceptionHelper.TERMINATED) {
                return added;
            }
            Throwable update = orig == null ? error : new CompositeException(orig, error);
            do {
                if (this.compareAndSet(orig, update)) {
                    added = true;
                    break;
                }
            } while (this.get() == orig);
        } while (!added);
        return true;
    }

    public final Throwable terminate() {
        Throwable obj = ExceptionHelper.TERMINATED;
        Throwable ex = (Throwable) this.get();
        // A second terminate returns the marker itself, not the collected errors.
        if (ex == ExceptionHelper.TERMINATED) {
            return ex;
        }
        return (Throwable) this.getAndSet(ExceptionHelper.TERMINATED);
    }
}
