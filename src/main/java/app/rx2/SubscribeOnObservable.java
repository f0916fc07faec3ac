/*
 * Wraps an observable source and uses kind to choose how the scheduler takes part in each
 * subscription.
 */
package app.rx2;

import io.reactivex.Observable;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SubscribeOnObservable extends Observable {

    public final ObservableSource source;

    public final int kind;

    public final Scheduler scheduler;

    public SubscribeOnObservable(ObservableSource source, Scheduler scheduler, int kind) {
        this.source = source;
        this.kind = kind;
        this.scheduler = scheduler;
    }

    @Override
    protected final void subscribeActual(Observer downstream) {
        int kind = this.kind;
        Scheduler scheduler = this.scheduler;
        // kind 0 subscribes on the scheduler, any other kind disposes on it
        switch (kind) {
            case 0:
                {
                    SubscribeOnObserver so = new SubscribeOnObserver(downstream);
                    // Downstream gets its disposable before the task is scheduled, so it can
                    // dispose while the subscription is still pending.
                    downstream.onSubscribe(so);
                    // The scheduled task's disposable is stored in the observer itself, so
                    // disposing before the task runs cancels the subscription.
                    DisposableHelper.setOnce(so, scheduler.scheduleDirect(() -> ((Observable) source).subscribe(so)));
                    return;
                }
            default:
                {
                    // Subscribes on the calling thread, and downstream receives this wrapper
                    // rather than the source's own disposable.
                    UnsubscribeOnObserver parent = new UnsubscribeOnObserver(downstream, scheduler);
                    ((Observable) source).subscribe(parent);
                    return;
                }
        }
    }

}
