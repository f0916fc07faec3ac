/*
 * Declares bind, which takes a class and an ObjectEncoder and returns a Binder.
 */
package app.binding2;

import com.google.firebase.encoders.ObjectEncoder;

public interface Binder {
    Binder bind(Class clazz, ObjectEncoder interceptor);
}
