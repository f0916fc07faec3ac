/*
 * Reactive-streams style callback for a subscription, each response object, an error or
 * completion.
 */
package app.result.callbacks;

public interface ResultCallback {
    void onSubscribe(org.reactivestreams.Subscription s);
    void onNext(Object responseObject);
    void onError(Throwable e);
    void onComplete();

}
