package app.response;

import app.netutil.ApiCall;

import app.disposable.ViewModel2;

public final class CallDisposable implements ViewModel2 {
    public final ApiCall call;
    /**
     * This is volatile because dispose may run on another thread while execute runs.
     */
    public volatile boolean disposed;

    public CallDisposable(ApiCall apiCall) {
        this.call = apiCall;
    }

    @Override // app.disposable.ViewModel2
    public final void dispose() {
        // The flag is set before cancel, so the subscribing thread skips delivery even if cancel
        // makes execute throw.
        this.disposed = true;
        this.call.cancel();
    }
}
