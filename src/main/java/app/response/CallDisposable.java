/*
 * Links a Retrofit Call to RxJava disposal: dispose sets the flag and then cancels the call.
 */
package app.response;

import retrofit2.Call;

import io.reactivex.disposables.Disposable;

public final class CallDisposable implements Disposable {
    public final Call<?> call;
    /**
     * Volatile, so a dispose on one thread is seen by another thread that is executing the call.
     */
    public volatile boolean disposed;

    public CallDisposable(Call<?> apiCall) {
        this.call = apiCall;
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
        this.disposed = true;
        this.call.cancel();
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        return this.disposed;
    }
}
