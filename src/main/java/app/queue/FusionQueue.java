/*
 * A SimpleQueue that also takes a fusion request as an int and returns an int.
 */
package app.queue;

public interface FusionQueue extends SimpleQueue {
    int requestFusion(int maxRequests);
}
