/*
 * Declares configure, which takes a Binder on which bindings can be made.
 */
package app.binding2;

public interface Configurer {
    void configure(Binder binder);
}
