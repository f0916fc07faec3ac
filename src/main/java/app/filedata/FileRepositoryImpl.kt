package app.filedata

import androidx.activity.result.a_2
import app.config.RaceCallback
import app.files.LocalFileRepository
import app.filedata.RemoteDataSource
import app.remote.AppConfig2
import io.reactivex.Observable
import jp.co.welrefen.base.api.common.rxjava.retrofitResponseToResult

class FileRepositoryImpl(
    private val fileRemoteDataSource: RemoteDataSource,
    private val fileStoreDataSource: LocalFileRepository
) : FileRepository {
    /**
     * Config always comes from the remote data source, never from the local store.
     */
    override val config: AppConfig2
        get() = fileRemoteDataSource.config

    override fun saveEndPoint(name: String) {
        fileStoreDataSource.saveEndPoint(name)
    }

    /**
     * Returns only what the local store holds; nothing is fetched here.
     */
    override fun getItems(): List<*> {
        return fileStoreDataSource.items
    }

    override fun resolveUrl(name: String): String {
        return fileStoreDataSource.resolveUrl(name)
    }

    override fun fetchItems(
        url: String,
        fileName: String
    ): Observable<Any> {
        val download =
            fileRemoteDataSource.fileApi.download(url).retrofitResponseToResult()
        val schedulers = fileRemoteDataSource.rxSchedulers
        // Both the subscription and the map step run on the io scheduler. Subscribers must switch
        // threads themselves before touching views.
        return download.subscribeOn(schedulers.ioScheduler).observeOn(schedulers.ioScheduler)
            .map(a_2(8, RaceCallback(1, this, fileName)))
    }
}
