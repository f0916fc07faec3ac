/*
 * Presents any ObservableSource as an untyped Observable<Any>, passing every subscriber straight
 * through to it.
 */
package app.rx2

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

/**
 * One repository call as handed to the view models: an Observable of the call's Result2, already
 * given its schedulers. Subscribing subscribes to the wrapped source.
 */
open class BillingOperation(private val source: ObservableSource<*>) : Observable<Any>() {

    override fun subscribeActual(observer: Observer<in Any>) {
        // The cast is unchecked and erased, so it cannot fail here; elements reach the observer
        // typed as Any, and callers cast them back.
        @Suppress("UNCHECKED_CAST")
        (source as ObservableSource<Any>).subscribe(observer)
    }
}
