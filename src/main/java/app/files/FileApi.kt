package app.files

import okhttp3.ResponseBody as v0_2
import io.reactivex.Observable
import retrofit2.http.GET as f_2
import retrofit2.http.Streaming as w_2
import retrofit2.http.Url as y_2

/**
 * Both the returned Observable and each value it emits may be null.
 */
interface FileApi {
    @f_2
    @w_2
    fun fetchFile(@y_2 fileUrl: String?): Observable<v0_2?>?
}
