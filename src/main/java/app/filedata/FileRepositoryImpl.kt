/*
 * Implements RemoteDataSource by delegation. Config comes from the remote repository, while
 * endpoint, item and URL lookups go to the local store. fetchItems downloads a file through the
 * remote repository's API and hands each result to a RaceCallback tagged with the file name.
 */
package app.filedata

import app.config.RaceCallback
import app.files.FileRepository
import app.files.LocalFileRepository
import app.filedata.RemoteDataSource
import app.model2.ResultDownload
import app.result.Result2
import io.reactivex.Flowable
import io.reactivex.Observable
import jp.co.welrefen.base.api.common.rxjava.retrofitResponseToResult
import top.schedulers.AppRxSchedulers

class FileRepositoryImpl(
    private val fileRemoteDataSource: FileRepository,
    val fileStoreDataSource: LocalFileRepository
) : RemoteDataSource {
    override fun getConfig(): Flowable<Result2<ResultDownload>> =
        fileRemoteDataSource.config

    override fun saveEndPoint(name: String) {
        fileStoreDataSource.saveEndPoint(name)
    }

    override fun getItems(): List<*>? {
        return fileStoreDataSource.items
    }

    override fun resolveUrl(name: String): String {
        return fileStoreDataSource.resolveUrl(name)
    }

    override fun fetchItems(
        url: String,
        fileName: String
    ): Observable<Any> {
        // The !! throws a NullPointerException if fetchFile returns null.
        val download =
            fileRemoteDataSource.fileApi.fetchFile(url)!!.retrofitResponseToResult()
        // Throws if the repository's schedulers are not an AppRxSchedulers.
        val schedulers = fileRemoteDataSource.rxSchedulers as AppRxSchedulers
        // Both subscription and observation use the IO scheduler, so RaceCallback also runs off
        // the main thread.
        return download.subscribeOn(schedulers.ioScheduler).observeOn(schedulers.ioScheduler)
            .map { RaceCallback(1, this, fileName).invoke(it) as Any }
    }
}
