/*
 * Marker interface that declares no methods and only extends Cloneable.
 */
package app.http.core;

public interface Call extends Cloneable {
}
