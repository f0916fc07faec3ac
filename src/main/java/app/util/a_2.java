/*
 * Two static helpers, each throwing NullPointerException on a null argument: one moves a typed
 * call's results to the main scheduler, the other gets a LayoutInflater for a parent view.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import app.rx2.ScheduledObservable;
import io.reactivex.Observable;
import top.schedulers.RxSchedulers;

/**
 * The app's own helpers that the shrinker merged into this class (the sources imported it from
 * kotlin.collections.unsigned; it lives in the app's package, because classes under kotlin.* are
 * loaded outside the app's class loader). Only the members the repositories and adapters call.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * Delivers the call (already subscribed on io) on the main scheduler, keeping the element type.
     * The message names the expression that must not be null.
     */
    public static <T> ScheduledObservable<T> j(RxSchedulers schedulers, Observable<T> observable, String message) {
        if (observable == null) {
            throw new NullPointerException(message + " must not be null");
        }
        // Unlike AdapterUtil.scheduleResult, no subscribeOn is added here, so whatever
        // subscription scheduler the caller set stays in force.
        return new ScheduledObservable<T>(observable.observeOn(schedulers.getMain()));
    }

    /** The inflater of parent's context; name is the parameter name reported when parent is null. */
    public static LayoutInflater c(ViewGroup parent, String name) {
        if (parent == null) {
            // With the name "parent", the message reads "Parameter specified as non-null is null:
            // parent".
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        // The inflater uses the parent's context, so views it inflates take that context's theme.
        return LayoutInflater.from(parent.getContext());
    }
}
