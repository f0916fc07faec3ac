/*
 * Adapts a subscriber of network responses into one that receives TypedHolder values. Each
 * response, and also a terminal error, is wrapped in a type-0 TypedHolder and passed to the
 * delegate's onResponse, so an upstream error reaches the delegate as an item and not as a
 * failure. Subscription and completion pass straight through.
 */
package app.response;

import io.reactivex.exceptions.CompositeException;

import util.FragmentUtils;
import app.disposables.ViewModel2;
import app.netutil.NetResponse;
import app.rx.Subscriber;

public final class ResponseSubscriber implements Subscriber {
    public final Subscriber delegate;

    public ResponseSubscriber(Subscriber subscriber) {
        this.delegate = subscriber;
    }

    @Override
    public final void onResponse(Object obj) {
        NetResponse netResponse = (NetResponse) obj;
        // A null response is rejected with NullPointerException rather than wrapped.
        if (netResponse != null) {
            TypedHolder typedHolder = new TypedHolder(0, netResponse, (Object) null);
            this.delegate.onResponse(typedHolder);
            return;
        }
        throw new NullPointerException("response == null");
    }

    @Override
    public final void onSubscribe(ViewModel2 viewModel2) {
        this.delegate.onSubscribe(viewModel2);
    }

    @Override
    public final void onError(Throwable error) {
        Subscriber subscriber = this.delegate;
        // The error goes in the secondary slot with a null primary, and onComplete runs only if
        // that item was delivered without throwing. If delivery throws, the delegate gets onError
        // instead. If that also throws, a non-fatal pair is reported together as one
        // CompositeException.
        try {
            if (error != null) {
                TypedHolder typedHolder = new TypedHolder(0, (Object) null, error);
                subscriber.onResponse(typedHolder);
            } else {
                throw new NullPointerException("error == null");
            }
        } catch (Throwable failure) {
            try {
                subscriber.onError(failure);
            } catch (Throwable nested) {
                FragmentUtils.throwIfFatal(nested);
                FragmentUtils.reportError(new CompositeException(failure, nested));
            }
            return;
        }
        subscriber.onComplete();
    }

    @Override
    public final void onComplete() {
        this.delegate.onComplete();
    }
}
