/*
 * Retrofit streaming GET that fetches a file from an absolute URL as a raw body.
 */
package app.files

import okhttp3.ResponseBody
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileApi {
    @GET
    @Streaming
    fun fetchFile(@Url fileUrl: String?): Observable<ResponseBody?>?
}
