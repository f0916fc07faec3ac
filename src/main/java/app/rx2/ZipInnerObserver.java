/*
 * Feeds one source into ZipCoordinator: every signal is recorded here and followed by a drain call
 * on the shared coordinator.
 */
package app.rx2;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;

public final class ZipInnerObserver implements Observer {

    public final ZipCoordinator parent;

    /**
     * Only this observer offers to the queue and only the coordinator's drain polls it; prefetch
     * sets its link size.
     */
    public final SpscLinkedArrayQueue queue;
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    public Throwable error;

    public volatile boolean done;

    public ZipInnerObserver(ZipCoordinator parent, int prefetch) {
        this.parent = parent;
        this.queue = new SpscLinkedArrayQueue(prefetch);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(upstream, d);
    }

    @Override
    public final void onNext(Object t) {
        this.queue.offer(t);
        this.parent.drain();
    }

    @Override
    public final void onError(Throwable throwable) {
        // The error is stored before the volatile done is set, so a drain that sees done also sees
        // the error.
        this.error = throwable;
        this.done = true;
        this.parent.drain();
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.parent.drain();
    }

}
