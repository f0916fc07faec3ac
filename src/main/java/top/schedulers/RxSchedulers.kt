/*
 * Only two read-only properties; which threads each scheduler uses is left to the implementation.
 */
package top.schedulers

import io.reactivex.Scheduler

/**
 * The schedulers the repositories run their calls on: io for the request, main for the delivery.
 * Most callers cast it to AppRxSchedulers and read ioScheduler / mainScheduler instead.
 */
interface RxSchedulers {
    val io: Scheduler

    val main: Scheduler
}
