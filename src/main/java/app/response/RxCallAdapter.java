/*
 * Turns a call into a reactive result by wrapping it in an Observable and optionally in a
 * MultiSourceObservable. It then converts it to a Flowable, Single, Maybe or Completable, or
 * leaves it as an Observable, according to the flags fixed at construction. When several flags are
 * set, the Flowable check wins, then Single, then Maybe, then Completable.
 */
package app.response;

import oblanex.JsonMapUtils;

import app.netutil.Continuation2;
import app.netutil.Suspendable;

import app.rx.BackpressureMode;
import app.rx.BaseFlowable;

import app.rx2.ObservableWrapper;
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;

import app.flowable.BufferedFlowable;
import app.flowable.DropFlowable;
import app.flowable.FlowableWrapper;
import app.flowable.StrategyFlowable;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * getResponseType returns the type given at construction, and adapt builds a new observable chain
 * from the given call on every invocation.
 */
public final class RxCallAdapter implements Suspendable {
    public final boolean isBody;
    public final boolean isCompletable;
    public final boolean isFlowable;
    public final boolean isMaybe;
    public final boolean isResult;
    public final boolean isSingle;
    public final Type responseType;

    public RxCallAdapter(Type responseType, boolean isResult, boolean isBody, boolean isFlowable, boolean isSingle, boolean isMaybe, boolean isCompletable) {
        this.responseType = responseType;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @Override
    public final Type getResponseType() {
        return this.responseType;
    }

    @Override
    public final Object adapt(Continuation2 call) {
        Observable observable = new CallObservable(call);
        // isResult takes precedence over isBody: mode 1 is used for a result and 0 for a body.
        // With neither flag set, the raw call observable is kept.
        if (this.isResult) {
            observable = new MultiSourceObservable(observable, 1);
        } else if (this.isBody) {
            observable = new MultiSourceObservable(observable, 0);
        }
        if (this.isFlowable) {
            // The mode is fixed to LATEST, so this switch returns a StrategyFlowable with argument
            // 1. The default branch buffers using BaseFlowable.bufferSize after checking that it
            // is positive.
            BackpressureMode backpressureMode = BackpressureMode.LATEST;
            FlowableWrapper flowableWrapper = new FlowableWrapper(observable);
            switch (backpressureMode) {
                case DROP:
                    return new DropFlowable(flowableWrapper);
                case LATEST:
                    return new StrategyFlowable(flowableWrapper, 1);
                case MISSING:
                    return flowableWrapper;
                case ERROR:
                    return new StrategyFlowable(flowableWrapper, 0);
                default:
                    int i = BaseFlowable.bufferSize;
                    JsonMapUtils.verifyPositive(i, "capacity");
                    return new BufferedFlowable(flowableWrapper, i);
            }
        } else if (this.isSingle) {
            // A Single is built from the observable above.
            return observable.singleOrError();
        } else {
            // The Single branch above uses singleOrError, which fails when the observable emits no
            // item or more than one.
            if (this.isMaybe) {
                return new ObservableWrapper(observable);
            }
            if (this.isCompletable) {
                // A Completable drops every emitted item and forwards only completion or error.
                return new ObservableIgnoreElementsCompletable(observable);
            }
            return observable;
        }
    }
}
