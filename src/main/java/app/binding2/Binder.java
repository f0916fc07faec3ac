package app.binding2;

import v4.Interceptor;

public interface Binder {
    /**
     * Returns a Binder, so several bind calls can be chained.
     */
    Binder bind(Class clazz, Interceptor interceptor);
}
