package app.rx2;

import java.util.concurrent.atomic.AtomicReference;

import z7.o_2;

import b8.c_2;

import e8.b;

/**
 * Forwards every signal downstream; disposing it disposes both the upstream and the scheduled task.
 */
public final class SubscribeOnObserver extends AtomicReference<c_2> implements o_2, c_2 {

    private static final long serialVersionUID = 8094547886072529208L;

    public final o_2 downstream;

    /**
     * Holds the upstream disposable, kept apart from the scheduled task that this object's own
     * reference stores.
     */
    public final AtomicReference<c_2> upstream;

    public SubscribeOnObserver(o_2 downstream) {
        this.downstream = downstream;
        this.upstream = new AtomicReference<c_2>();
    }

    @Override
    public final void a(Object t) {
        downstream.a(t);
    }

    @Override
    public final void b(c_2 d) {
        // setOnce keeps only the first upstream handed in.
        b.setOnce(this.upstream, d);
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
        b.dispose(upstream);
        // This object's own value is the scheduled task, so disposing it cancels that task as
        // well.
        b.dispose(this);
    }

}
