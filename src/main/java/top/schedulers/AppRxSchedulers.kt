/*
 * Supplies RxJava schedulers: io is Schedulers.io() and main is the Android main thread.
 */
package top.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AppRxSchedulers(): RxSchedulers {

    companion object {
        /**
         * These two cached pools and their schedulers are separate from what io and main return.
         * The pools are built when the class is initialised, and their threads are created only
         * when tasks arrive.
         */
        val mainExecutor: ExecutorService = Executors.newCachedThreadPool()

        val mainSchedulerToUse: Scheduler = Schedulers.from(mainExecutor)

        val ioExecutor: ExecutorService = Executors.newCachedThreadPool()

        val ioSchedulerObject: Scheduler = Schedulers.from(ioExecutor)
    }

    val mainScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    val ioScheduler: Scheduler
        get() = Schedulers.io()

    override val io: Scheduler
        get() = ioScheduler

    override val main: Scheduler
        get() = mainScheduler

}
