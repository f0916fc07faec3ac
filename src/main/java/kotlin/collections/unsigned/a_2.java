package kotlin.collections.unsigned;

import app.rx2.ScheduledObservable;
import io.reactivex.Observable;
import top.schedulers.RxSchedulers;

/**
 * The app's own helpers that the shrinker merged into this class (Java, because Kotlin sources may
 * not declare classes in kotlin.*). Only the member the repositories call.
 */
public final class a_2 {

    private a_2() {
    }

    /** Same as AdapterUtil.scheduleResult, keeping the element type. */
    public static <T> ScheduledObservable<T> j(RxSchedulers schedulers, Observable<T> observable, String message) {
        if (observable == null) {
            throw new NullPointerException(message + " must not be null");
        }
        return new ScheduledObservable<T>(observable);
    }
}
