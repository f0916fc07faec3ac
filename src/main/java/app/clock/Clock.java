/*
 * Lets callers read the current time in milliseconds without fixing which clock supplies it.
 */
package app.clock;

/** A source of the current time in milliseconds; TimeSource picks boot time or wall-clock time. */
public interface Clock {
    long getTimeMillis();
}
