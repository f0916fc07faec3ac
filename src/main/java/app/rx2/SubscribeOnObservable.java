package app.rx2;

import io.reactivex.Observable;

import z7.o_2;
import z7.n_2;
import z7.r_2;

public final class SubscribeOnObservable extends AbstractObservable {

    public final int kind;

    public final r_2 scheduler;

    public SubscribeOnObservable(n_2 source, r_2 scheduler, int kind) {
        super(source);
        this.kind = kind;
        this.scheduler = scheduler;
    }

    @Override
    public final void e(o_2 downstream) {
        int kind = this.kind;
        r_2 scheduler = this.scheduler;
        // kind 0 subscribes on the scheduler, any other kind disposes on it
        switch (kind) {
            case 0:
                {
                    SubscribeOnObserver so = new SubscribeOnObserver(downstream);
                    // Downstream gets the disposable before the subscription is scheduled, so it
                    // can dispose before the task runs.
                    downstream.b(so);
                    // The scheduled task goes into the observer itself, which is why its dispose
                    // also cancels the task.
                    e8.b.setOnce(so, scheduler.b(new k6.l_2(7, this, so)));
                    return;
                }
            default:
                {
                    // Subscribes on the calling thread here; only disposal is sent through the
                    // scheduler.
                    UnsubscribeOnObserver parent = new UnsubscribeOnObserver(downstream, scheduler);
                    ((Observable) source).d(parent);
                    return;
                }
        }
    }

}
