package app.files

import oblanex.i0_2
import app.filedata.RemoteDataSource
import i8.a0_2
import i8.j_2
import i8.m_2
import io.reactivex.Observable
import top.schedulers.AppRxSchedulers
import top.schedulers.RxSchedulers
import z7.d_2

class FileRepository(
    private val fileApi: FileApi,
    private val rxSchedulers: RxSchedulers,
    private val downloadProgressFlowable: d_2<*>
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
    override fun getConfig(): d_2<*> {
        // This cast throws ClassCastException unless the injected schedulers are AppRxSchedulers.
        val schedulers = rxSchedulers as AppRxSchedulers
        val subscribeScheduler = schedulers.subscribeScheduler()
        // A missing subscribe scheduler fails here, before any stream is built.
        if (subscribeScheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        // The last argument is true only when downloadProgressFlowable is not a j_2.
        val subscribed = a0_2(downloadProgressFlowable, subscribeScheduler, downloadProgressFlowable !is j_2)
        val observeScheduler = schedulers.observeScheduler()
        val bufferSize = d_2.a
        i0_2.G(bufferSize, "bufferSize")
        // The stream is subscribed on the subscribe scheduler and delivered on the observe
        // scheduler.
        return m_2(subscribed, observeScheduler, bufferSize, 1)
    }

    override fun resolveUrl(name: String): String {
        TODO("Not yet implemented")
    }
}
