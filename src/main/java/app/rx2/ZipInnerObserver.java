package app.rx2;

import java.util.concurrent.atomic.AtomicReference;

import z7.o_2;

import e8.b;

/**
 * Buffers one source's values for the coordinator; every signal triggers a drain.
 */
public final class ZipInnerObserver implements o_2 {

    public final ZipCoordinator parent;

    public final m8.c_2 queue;
    public final AtomicReference<b8.c_2> upstream = new AtomicReference<>();

    /**
     * Written before the volatile done flag, so a drain that sees done also sees this error.
     */
    public Throwable error;

    public volatile boolean done;

    public ZipInnerObserver(ZipCoordinator parent, int prefetch) {
        this.parent = parent;
        this.queue = new m8.c_2(prefetch);
    }

    @Override
    public final void b(b8.c_2 d) {
        b.setOnce(upstream, d);
    }

    @Override
    public final void a(Object t) {
        this.queue.offer(t);
        this.parent.drain();
    }

    @Override
    public final void onError(Throwable throwable) {
        this.error = throwable;
        // error is set first so the flag publishes it.
        this.done = true;
        this.parent.drain();
    }

    @Override
    public final void onComplete() {
        this.done = true;
        this.parent.drain();
    }

}
