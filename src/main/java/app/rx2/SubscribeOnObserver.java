/*
 * Pairs with the kind 0 path of SubscribeOnObservable: that path stores the scheduled subscribe
 * task in this object's own reference, and the source's disposable lands in upstream through
 * onSubscribe.
 */
package app.rx2;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Forwards every signal downstream; disposing it disposes both the upstream and the scheduled task.
 */
public final class SubscribeOnObserver extends AtomicReference<Disposable> implements Observer, Disposable {

    private static final long serialVersionUID = 8094547886072529208L;

    public final Observer downstream;

    public final AtomicReference<Disposable> upstream;

    public SubscribeOnObserver(Observer downstream) {
        this.downstream = downstream;
        this.upstream = new AtomicReference<Disposable>();
    }

    @Override
    public final void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // setOnce keeps the first disposable; a second one is disposed and reported instead of
        // replacing it.
        DisposableHelper.setOnce(this.upstream, d);
    }

    @Override
    public final void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public final void onComplete() {
        downstream.onComplete();
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        // Only the scheduled-task reference is checked; dispose clears both references, so after
        // dispose this returns true.
        return DisposableHelper.isDisposed(get());
    }

}
