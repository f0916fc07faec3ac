package app.queue;

import io.reactivex.disposables.Disposable;

/**
 * Joins FusionQueue with Disposable and declares no members of its own.
 */
public interface DeferredQueue extends FusionQueue, Disposable {
}
