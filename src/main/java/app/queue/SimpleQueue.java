/*
 * Untyped queue contract for adding, taking, emptiness checks and clearing elements.
 */
package app.queue;

public interface SimpleQueue {
    boolean offer(Object element);

    Object poll();

    boolean isEmpty();

    void clear();
}
