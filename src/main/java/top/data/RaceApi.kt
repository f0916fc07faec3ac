/*
 * Declares one Retrofit endpoint that fetches the flash race result under the v1.1 path.
 */
package top.data

import io.reactivex.Observable
import jp.co.welrefen.base.entity.RaceLiveResult
import retrofit2.http.GET

interface RaceApi {

    @GET(value = "/v1.1/flash")
    fun getFlashResult() : Observable<RaceLiveResult>

}
