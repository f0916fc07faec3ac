/*
 * Unwraps CallResponse values for a downstream FragmentComponent. A status from 200 through 299
 * forwards the body through onResponse, and any other status sends an HttpException through
 * onError. Once an HTTP error has been sent, errored blocks a later onComplete from upstream. It
 * also turns a later onError into a reported AssertionError, so the downstream sees only one
 * terminal event.
 */
package app.response;

import io.reactivex.exceptions.CompositeException;

import retrofit2.adapter.rxjava2.HttpException;

import app.netutil.CallResponse;

import app.disposable.ViewModel2;

import app.reactive.FragmentComponent;

import util.FragmentUtils;

public final class ResponseObserver implements FragmentComponent {
    public final FragmentComponent downstream;
    /**
     * Set only in handleResponse, when the status is outside 200 through 299.
     */
    public boolean errored;

    @Override // app.reactive.FragmentComponent
    public final void onSubscribe(ViewModel2 d) {
        this.downstream.onSubscribe(d);
    }

    @Override // app.reactive.FragmentComponent
    public final void onResponse(Object obj) {
        handleResponse((CallResponse) obj);
    }

    @Override // app.reactive.FragmentComponent
    public final void onError(Throwable th) {
        if (!this.errored) {
            this.downstream.onError(th);
            return;
        }
        AssertionError assertionError = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
        assertionError.initCause(th);
        FragmentUtils.reportError(assertionError);
    }

    @Override // app.reactive.FragmentComponent
    public final void onComplete() {
        if (!this.errored) {
            this.downstream.onComplete();
        }
    }

    public ResponseObserver(FragmentComponent downstream) {
        this.downstream = downstream;
    }

    public final void handleResponse(CallResponse response) {
        int statusCode = response.rawResponse.code;
        // For example, 204 gives 1 and the body is forwarded, while 199 or 404 gives 0 and an
        // HttpException is sent.
        int isSuccess = (200 <= statusCode && statusCode < 300) ? 1 : 0;
        FragmentComponent downstream = this.downstream;
        if (isSuccess == 0) {
            this.errored = true;
            HttpException httpException = new HttpException(response);
            try {
                downstream.onError(httpException);
                return;
            } catch (Throwable t2) {
                FragmentUtils.throwIfFatal(t2);
                FragmentUtils.reportError(new CompositeException(httpException, t2));
                return;
            }
        }
        downstream.onResponse(response.body);
    }
}
