package app.rx2

import io.reactivex.ObservableSource

/** A BillingOperation that keeps the element type of its source. */
class ScheduledObservable<T>(source: ObservableSource<T>) : BillingOperation(source)
