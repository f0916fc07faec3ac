/*
 * Holds one shared Object instance that is == only to itself.
 */
package app.json;

public abstract class Sentinels {

    public static final Object SENTINEL = new Object();
}
