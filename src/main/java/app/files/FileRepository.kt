/*
 * Implements the remote data source for downloads, and getConfig is the member that does real
 * work. It takes the progress Flowable injected at construction, subscribes it on the I/O
 * scheduler of an AppRxSchedulers and delivers it on the main scheduler.
 */
package app.files

import app.filedata.RemoteDataSource
import app.model2.ResultDownload
import app.result.Result2
import io.reactivex.Flowable
import io.reactivex.Observable
import top.schedulers.AppRxSchedulers
import top.schedulers.RxSchedulers

class FileRepository(
    val fileApi: FileApi,
    val rxSchedulers: RxSchedulers,
    private val downloadProgressFlowable: Flowable<Result2<ResultDownload>>
) : RemoteDataSource {
    override fun fetchItems(url: String, fileName: String): Observable<Any?>? {
        TODO("Not yet implemented")
    }

    override fun getItems(): MutableList<Any>? {
        TODO("Not yet implemented")
    }

    override fun saveEndPoint(name: String) {
        TODO("Not yet implemented")
    }

    // Subscribes to the download progress on one scheduler and delivers it on the other.
    override fun getConfig(): Flowable<Result2<ResultDownload>> {
        // The cast throws ClassCastException for any other RxSchedulers implementation.
        val schedulers = rxSchedulers as AppRxSchedulers
        val subscribeScheduler = schedulers.ioScheduler
        // Fails before any subscription is made when no I/O scheduler is set.
        if (subscribeScheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        // Requests are forwarded on the scheduler too unless the source is a Flowable.create one.
        val subscribed = downloadProgressFlowable.subscribeOn(subscribeScheduler)
        val observeScheduler = schedulers.mainScheduler
        val bufferSize = Flowable.bufferSize()
        // delayError false lets an error reach the main scheduler ahead of still queued items, and
        // the prefetch is Flowable.bufferSize(), 128 unless the rx2.buffer-size property changes
        // it.
        return subscribed.observeOn(observeScheduler, false, bufferSize)
    }

    override fun resolveUrl(name: String): String {
        TODO("Not yet implemented")
    }
}
