/*
 * Wraps a Callable as an RxJava Maybe: each subscription runs the callable at most once and emits
 * its value, completes empty on null, or signals the thrown error. A disposable is handed to the
 * observer before the call so disposal can suppress delivery at each step.
 */
package rx.callable;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.functions.Functions;
import util.FragmentUtils;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import java.util.concurrent.Callable;

public final class CallableSingleSource<T> extends Maybe<T> implements Callable<T> {
    public final Callable<? extends T> callable;

    public CallableSingleSource(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer) {
        // Checked before the call, after a failure and after a result, so an observer that
        // disposes gets no signal; a late error goes to reportUndeliverable instead.
        Disposable d = Disposables.fromRunnable(Functions.EMPTY_RUNNABLE);
        observer.onSubscribe(d);
        if (!d.isDisposed()) {
            T value;
            try {
                value = this.callable.call();
            } catch (Throwable error) {
                FragmentUtils.throwIfFatal(error);
                if (d.isDisposed()) {
                    FragmentUtils.reportUndeliverable(error);
                } else {
                    observer.onError(error);
                }
                return;
            }
            if (d.isDisposed()) {
                return;
            }
            // A null result completes without a value
            if (value == null) {
                observer.onComplete();
            } else {
                observer.onSuccess(value);
            }
        }
    }

    @Override
    public final T call() throws Exception {
        return this.callable.call();
    }
}
