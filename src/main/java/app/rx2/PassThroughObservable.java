/*
 * Declares no members; every behavior comes from the class it extends.
 */
package app.rx2;

public final class PassThroughObservable extends z7.s_2 {}
