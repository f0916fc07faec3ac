package disposable

import io.reactivex.disposables.CompositeDisposable

/**
 * The view models' bag of Rx subscriptions: one CompositeDisposable, so the bag can be handed
 * straight to the helpers that add to a CompositeDisposable. onCleared clears and disposes it.
 */
typealias DisposableBag = CompositeDisposable

/** Creates an empty bag; the argument is unused (the shrunk constructor's flag). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DisposableBag(flags: Int = 0): DisposableBag = CompositeDisposable()

/** True once the bag has been disposed: nothing can be added to it any more. */
fun DisposableBag.isAllDisposed(): Boolean = isDisposed
