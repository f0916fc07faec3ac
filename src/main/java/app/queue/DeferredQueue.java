package app.queue;

import app.viewmodel.ViewModel2;

/**
 * Joins FusionQueue with ViewModel2 and declares no members of its own.
 */
public interface DeferredQueue extends FusionQueue, ViewModel2 {
}
