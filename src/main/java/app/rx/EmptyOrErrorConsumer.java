/*
 * Serves as a consumer whose behavior is picked by kind: kind 0 discards each value, and any other
 * kind treats the value as an error and passes it to FragmentUtils.reportError wrapped in an
 * OnErrorNotImplementedException.
 */
package app.rx;

import util.FragmentUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.exceptions.OnErrorNotImplementedException;

public final class EmptyOrErrorConsumer implements Consumer {
    // 0: ignores every value; otherwise reports the value as an unhandled error
    public final int kind;
    public EmptyOrErrorConsumer(int kind) {
        this.kind = kind;
    }
    @Override public final void accept(Object object) {
        switch (kind) {
            case 0: {
                return;
            }
            default: {
                // For a nonzero kind the value must be a Throwable; anything else makes this cast
                // throw ClassCastException.
                Throwable throwable = (Throwable) object;
                FragmentUtils.reportError(new OnErrorNotImplementedException(throwable));
            }
        }
    }
    @Override public final String toString() {
        switch (kind) {
            case 0: {
                return "EmptyConsumer";
            }
            default: {
                return super.toString();
            }
        }
    }
}
