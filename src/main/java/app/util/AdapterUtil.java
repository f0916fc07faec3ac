/*
 * A class with no instances that holds one static factory; the factory checks a call for null and
 * wraps it with the io and main schedulers.
 */
package app.util;

import app.rx2.BillingOperation;
import io.reactivex.Observable;
import top.schedulers.RxSchedulers;

/**
 * The app's own helper that the shrinker merged into this package (Java, because Kotlin sources
 * may not declare classes in kotlin.*). Only the member the repositories call.
 */
public final class AdapterUtil {

    private AdapterUtil() {
    }

    /**
     * Wraps a call as a BillingOperation that runs it on the io scheduler and delivers its result
     * on the main one, where the view models set their LiveData. The message names the
     * expression that must not be null.
     */
    public static BillingOperation scheduleResult(RxSchedulers schedulers, Observable<?> observable, String message) {
        if (observable == null) {
            // With the message "call", the error reads "call must not be null"; a null message
            // gives "null must not be null".
            throw new NullPointerException(message + " must not be null");
        }
        // subscribeOn makes the call start on io, and observeOn moves every item, error and
        // completion after it onto the main scheduler.
        return new BillingOperation(observable.subscribeOn(schedulers.getIo()).observeOn(schedulers.getMain()));
    }
}
