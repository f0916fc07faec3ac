/*
 * Runs the zip: each inner observer queues its values and calls drain, and drain fills one slot
 * per source, emits zipper's result once every slot is filled, then clears the slots. The
 * inherited integer counts pending drain requests so that only one thread drains at a time, and
 * done marks the zip as finished or disposed.
 */
package app.rx2;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

public final class ZipCoordinator extends AtomicInteger implements Disposable {

    private static final long serialVersionUID = 2983708048395377667L;

    /**
     * Set by dispose and by terminal paths of drain; drain and the subscribe loop both stop once
     * it is true.
     */
    public volatile boolean done;

    public final Observer downstream;
    public final Function zipper;
    public final ZipInnerObserver[] subscribers;
    /**
     * One slot per source; null means that source has not yet supplied its value for the current
     * group.
     */
    public final Object[] values;

    public final boolean delayErrors;

    public ZipCoordinator(Observer actual, Function zipper, int count, boolean delayErrors) {
        this.downstream = actual;
        this.zipper = zipper;
        this.subscribers = new ZipInnerObserver[count];
        this.values = new Object[count];
        this.delayErrors = delayErrors;
    }

    /**
     * Queues are cleared before upstreams are disposed, so values still queued are dropped.
     */
    public final void cancelAll() {
        ZipInnerObserver[] zs = subscribers;
        for (ZipInnerObserver inner : zs) {
            inner.queue.clear();
        }
        for (ZipInnerObserver inner : zs) {
            DisposableHelper.dispose(inner.upstream);
        }
    }

    public final void drain() {
        // A nonzero counter means another thread is draining; the increment tells that thread to
        // loop once more.
        if (getAndIncrement() != 0) {
            return;
        }

        ZipInnerObserver[] zs = this.subscribers;
        final Observer observer = this.downstream;
        final Object[] values = this.values;
        final boolean delayErrors = this.delayErrors;

        int missed = 1;

        for (; ; ) {

            int notReady = 0;

            int i = 0;

            for (ZipInnerObserver inner : zs) {

                if (values[i] == null) {

                    // Reading done before polling matters: if the flag was true and the poll then
                    // comes back empty, no further value can arrive for that source.
                    boolean d = inner.done;

                    Object v = inner.queue.poll();

                    boolean empty = v == null;

                    // stop when disposed or when this source has terminated
                    if (done) {
                        cancelAll();
                        return;
                    }

                    // Without delayErrors an error ends the zip at once even if values are still
                    // queued, while completion ends it only when this source's queue is empty;
                    // with delayErrors both wait for the queue to empty.
                    if (d) {
                        if (delayErrors) {
                            if (empty) {
                                Throwable e = inner.error;
                                done = true;
                                cancelAll();

                                if (e != null) {
                                    observer.onError(e);
                                } else {
                                    observer.onComplete();
                                }
                                return;
                            }
                        } else {
                            Throwable e = inner.error;
                            if (e != null) {
                                done = true;
                                cancelAll();
                                observer.onError(e);
                                return;
                            } else if (empty) {
                                done = true;
                                cancelAll();
                                observer.onComplete();
                                return;
                            }
                        }
                    }

                    if (empty) {
                        notReady++;
                    } else {
                        values[i] = v;
                    }

                } else {
                    // A source whose slot is already filled can still end the zip with its error
                    // when errors are not delayed.
                    if (inner.done && !delayErrors) {
                        Throwable ex = inner.error;
                        if (ex != null) {
                            done = true;
                            cancelAll();
                            observer.onError(ex);
                            return;
                        }
                    }
                }

                i++;
            }

            // Example with two sources: after the first sends A and the second nothing, values is
            // [A, null], notReady is 1 and the loop exits; when the second later sends B, values
            // becomes [A, B] and zipper runs.
            if (notReady != 0) {
                // Subtracting the requests already handled leaves a nonzero count only if drain
                // was called again during this pass, which sends the loop round once more.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            } else {
                Object v;

                try {
                    // The zipper gets a copy, so clearing values afterwards does not change an
                    // array it kept.
                    v = zipper.apply(values.clone());
                    ObjectHelper.requireNonNull(v, "The zipper returned a null value");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    cancelAll();
                    observer.onError(ex);
                    return;
                }

                observer.onNext(v);

                // Clearing the slots starts the next group; the loop then polls every queue again.
                Arrays.fill(values, null);
            }
        }
    }

    @Override
    public final void dispose() {
        // The first dispose sets done and disposes every upstream; later calls do nothing.
        if (!done) {
            done = true;

            ZipInnerObserver[] as = subscribers;

            for (ZipInnerObserver e : as) {
                DisposableHelper.dispose(e.upstream);
            }
            // Queues are cleared only if no drain is running, since a running drain sees done and
            // clears them itself; the counter is left raised, so later drain calls return at once.
            if (getAndIncrement() == 0) {
                for (ZipInnerObserver e : as) {
                    e.queue.clear();
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return done;
    }

}
