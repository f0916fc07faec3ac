package app.rx2;

import io.reactivex.Observable;

import z7.o_2;
import z7.n_2;

import app.util.functional.d_2;

import e8.c_2;

public final class ZipArrayObservable extends Observable {

    public final n_2[] sources;
    public final Iterable sourcesIterable;

    public final d_2 zipper;

    public final int bufferSize;

    public final boolean delayErrors;

    public ZipArrayObservable(n_2[] sources, d_2 zipper, int bufferSize) {
        this.sources = sources;
        // With this constructor the array is always used; the iterable path runs only when sources
        // is null.
        this.sourcesIterable = null;
        this.zipper = zipper;
        this.bufferSize = bufferSize;
        // Errors are never delayed for instances built with this constructor.
        this.delayErrors = false;
    }

    @Override
    public final void e(o_2 observer) {
        n_2[] srces = sources;
        int count = 0;
        if (srces == null) {
            srces = new n_2[8];
            for (n_2 p : (Iterable<n_2>) sourcesIterable) {
                if (count == srces.length) {
                    // Grows by a quarter when full; for example, 8 slots become 10.
                    n_2[] b = new n_2[count + (count >> 2)];
                    System.arraycopy(srces, 0, b, 0, count);
                    srces = b;
                }
                srces[count++] = p;
            }
        } else {
            count = srces.length;
        }

        // With no sources, downstream completes at once and the zipper is never called.
        if (count == 0) {
            c_2.complete(observer);
            return;
        }
        ZipCoordinator coordinator = new ZipCoordinator(observer, zipper, count, delayErrors);
        int prefetch = bufferSize;

        ZipInnerObserver[] subscribers = coordinator.subscribers;
        int len = subscribers.length;
        for (int i = 0; i < len; i++) {
            // Every inner observer exists before the first subscribe, because a source that emits
            // at once triggers a drain that walks every slot.
            subscribers[i] = new ZipInnerObserver(coordinator, prefetch);
        }
        coordinator.lazySet(0);
        // Downstream receives the coordinator before any source is subscribed, so it can dispose
        // early.
        coordinator.downstream.b(coordinator);

        for (int i = 0; i < len; i++) {
            // Stop subscribing once disposed or finished, for example after an earlier source
            // completed empty.
            if (coordinator.done) {
                return;
            }
            n_2 source = srces[i];
            ZipInnerObserver inner = subscribers[i];
            ((Observable) source).d(inner);
        }

    }
}
