package app.rx2;

import java.util.concurrent.atomic.AtomicBoolean;

import z7.o_2;
import z7.r_2;

import b8.c_2;

import app.tasks2.i_2;

import e8.b;

/**
 * The boolean value is the disposed flag; once set, values and completion are dropped and errors
 * go to l4.a_2.w0 instead of downstream.
 */
public final class UnsubscribeOnObserver extends AtomicBoolean implements o_2, c_2 {

    private static final long serialVersionUID = 1015244841293359600L;

    public c_2 upstream;

    public final o_2 downstream;
    public final r_2 scheduler;

    public UnsubscribeOnObserver(o_2 downstream, r_2 scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public final void a(Object t) {
        if (!get()) {
            downstream.a(t);
        }
    }

    @Override
    public final void b(c_2 d) {
        // Only when validate accepts the pair is the upstream stored and this object passed
        // downstream.
        if (b.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.b(this);
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (get()) {
            l4.a_2.w0(e);
            return;
        }
        downstream.onError(e);
    }

    @Override
    public final void onComplete() {
        if (!get()) {
            downstream.onComplete();
        }
    }

    @Override
    public final void dispose() {
        // compareAndSet ensures the disposal task is scheduled at most once, even if dispose is
        // called concurrently.
        if (compareAndSet(false, true)) {
            i_2 task = new i_2(this, 3);
            scheduler.b(task);
        }
    }
}
