/*
 * Combines several sources by taking one value from each in turn and passing the group to zipper,
 * with ZipCoordinator doing the pairing.
 */
package app.rx2;

import io.reactivex.Observable;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class ZipArrayObservable extends Observable {

    public final ObservableSource[] sources;
    public final Iterable sourcesIterable;

    public final Function zipper;

    public final int bufferSize;

    public final boolean delayErrors;

    public ZipArrayObservable(ObservableSource[] sources, Function zipper, int bufferSize) {
        this.sources = sources;
        this.sourcesIterable = null;
        this.zipper = zipper;
        this.bufferSize = bufferSize;
        this.delayErrors = false;
    }

    @Override
    protected final void subscribeActual(Observer observer) {
        ObservableSource[] srces = sources;
        int count = 0;
        // Without an array, the iterable is copied; the array grows by a quarter when full, so 8
        // slots become 10, then 12, then 15, and slots past count stay unused.
        if (srces == null) {
            srces = new ObservableSource[8];
            for (ObservableSource p : (Iterable<ObservableSource>) sourcesIterable) {
                if (count == srces.length) {
                    ObservableSource[] b = new ObservableSource[count + (count >> 2)];
                    System.arraycopy(srces, 0, b, 0, count);
                    srces = b;
                }
                srces[count++] = p;
            }
        } else {
            count = srces.length;
        }

        // With no sources the observer completes at once.
        if (count == 0) {
            EmptyDisposable.complete(observer);
            return;
        }
        ZipCoordinator coordinator = new ZipCoordinator(observer, zipper, count, delayErrors);
        int prefetch = bufferSize;

        ZipInnerObserver[] subscribers = coordinator.subscribers;
        int len = subscribers.length;
        for (int i = 0; i < len; i++) {
            subscribers[i] = new ZipInnerObserver(coordinator, prefetch);
        }
        // Publishes a zero work counter before any inner observer can call drain.
        coordinator.lazySet(0);
        coordinator.downstream.onSubscribe(coordinator);

        // Checking done before each subscribe stops further subscriptions once downstream disposes
        // or an earlier source has already ended the zip.
        for (int i = 0; i < len; i++) {
            if (coordinator.done) {
                return;
            }
            ObservableSource source = srces[i];
            ZipInnerObserver inner = subscribers[i];
            ((Observable) source).subscribe(inner);
        }

    }
}
