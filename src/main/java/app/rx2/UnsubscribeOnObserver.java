/*
 * Wrapper used by SubscribeOnObservable for nonzero kinds: subscription stays on the caller's
 * thread, and disposal is handed to the scheduler.
 */
package app.rx2;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import app.tasks2.ViewTask;

/**
 * The boolean value is the disposed flag; once set, values and completion are dropped and errors
 * go to RxJavaPlugins.onError instead of downstream.
 */
public final class UnsubscribeOnObserver extends AtomicBoolean implements Observer, Disposable {

    private static final long serialVersionUID = 1015244841293359600L;

    /**
     * Assigned in onSubscribe and handed to the task that dispose schedules.
     */
    public Disposable upstream;

    public final Observer downstream;
    public final Scheduler scheduler;

    public UnsubscribeOnObserver(Observer downstream, Scheduler scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public final void onNext(Object t) {
        if (!get()) {
            downstream.onNext(t);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate accepts d only while upstream is still null; a repeated onSubscribe disposes
        // the new disposable and reports it, and downstream hears nothing of it.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            // Downstream receives this wrapper, so its dispose goes through the flag rather than
            // straight to the source.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (get()) {
            RxJavaPlugins.onError(e);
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
        // compareAndSet lets only the first dispose schedule the task; later calls find the flag
        // already true and do nothing.
        if (compareAndSet(false, true)) {
            ViewTask task = new ViewTask(upstream, 3);
            scheduler.scheduleDirect(task);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }
}
