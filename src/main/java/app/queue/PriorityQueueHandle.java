/*
 * Joins FusionQueue with ResultCallback and declares no members of its own.
 */
package app.queue;

import app.result.callbacks.ResultCallback;

public interface PriorityQueueHandle extends FusionQueue, ResultCallback {}
