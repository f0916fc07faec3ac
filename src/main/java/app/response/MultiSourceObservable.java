/*
 * An Observable whose subscription path depends on type. With 0 or 1, the source is treated as an
 * Observable and subscribed through a ResponseObserver or a ResponseSubscriber that wraps the
 * downstream. Any other value treats the source as a ResponseType and feeds it a SafeObserver.
 */
package app.response;

import io.reactivex.Observable;

import app.rx2.SafeObserver;

import app.reactive.FragmentComponent;
import app.reactive.ResponseType;

import util.FragmentUtils;

public final class MultiSourceObservable extends Observable {
    public final int type;
    public final Object source;

    public MultiSourceObservable(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override // io.reactivex.Observable
    public final void e(FragmentComponent fragmentComponent) {
        int i2 = this.type;
        Object obj = this.source;
        // The source is cast according to type, so a mismatched pair fails with ClassCastException
        // at subscription.
        switch (i2) {
            case 0:
                ((Observable) obj).d(new ResponseObserver(fragmentComponent));
                return;
            case 1:
                ((Observable) obj).d(new ResponseSubscriber(fragmentComponent));
                return;
            default:
                SafeObserver safeObserver = new SafeObserver(fragmentComponent);
                // onSubscribe comes first, so the downstream already holds the SafeObserver when a
                // throwable from subscribe is routed to safeObserver.onError.
                fragmentComponent.onSubscribe(safeObserver);
                try {
                    ((ResponseType) obj).subscribe(safeObserver);
                    return;
                } catch (Throwable th) {
                    FragmentUtils.throwIfFatal(th);
                    safeObserver.onError(th);
                    return;
                }
        }
    }
}
