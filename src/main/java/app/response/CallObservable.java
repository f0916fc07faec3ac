/*
 * Turns a Retrofit Call into an Observable that runs the request synchronously on the subscribing
 * thread. It sends one Response and then onComplete, or sends onError. A CallDisposable is handed
 * out first, and disposal is checked between steps so that nothing reaches a disposed observer.
 */
package app.response;

import io.reactivex.Observable;
import io.reactivex.exceptions.CompositeException;

import io.reactivex.Observer;
import retrofit2.Call;
import retrofit2.Response;

import util.FragmentUtils;

public final class CallObservable extends Observable {
    public final Call call;

    public CallObservable(Call continuation2) {
        this.call = continuation2;
    }

    @Override // io.reactivex.Observable
    protected final void subscribeActual(Observer fragmentComponent) {
        // Each subscription clones the call, because a Retrofit Call can be executed only once.
        Call clone = this.call.clone();
        CallDisposable callDisposable = new CallDisposable(clone);
        fragmentComponent.onSubscribe(callDisposable);
        // The observer may dispose inside onSubscribe, and then no request is made.
        if (callDisposable.disposed) {
            return;
        }
        boolean flag = false;
        try {
            Response execute = clone.execute();
            if (!callDisposable.disposed) {
                fragmentComponent.onNext(execute);
            }
            if (callDisposable.disposed) {
                return;
            }
            // The flag is set just before onComplete, so a throwable from onComplete goes to
            // reportError rather than becoming a second terminal event through onError.
            flag = true;
            fragmentComponent.onComplete();
        } catch (Throwable th) {
            FragmentUtils.throwIfFatal(th);
            if (flag) {
                FragmentUtils.reportError(th);
            } else if (!callDisposable.disposed) {
                try {
                    fragmentComponent.onError(th);
                } catch (Throwable th2) {
                    FragmentUtils.throwIfFatal(th2);
                    FragmentUtils.reportError(new CompositeException(th, th2));
                }
            }
        }
    }
}
