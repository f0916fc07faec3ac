/*
 * Declares Retrofit endpoints for headlines and topics; the premium flag is sent as an integer
 * query value.
 */
package top.data

import io.reactivex.Observable
import jp.co.welrefen.base.entity.Headline
import jp.co.welrefen.base.entity.Topic
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsApi {

    @GET(value = "/v1.0/headline")
    fun getHeadline(@Query("premium") premium: Int) : Observable<Headline>

    @GET(value = "/v1.0/topicks")
    fun getTopicks() : Observable<MutableList<Topic>>

}
