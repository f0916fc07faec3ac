/*
 * Declares Retrofit endpoints, each returning an RxJava Observable that emits the decoded
 * response: user details looked up by session, a report that a push notification was opened, and
 * the latest information.
 */
package app.api2

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable
import jp.co.welrefen.base.entity.LatestInformation
import jp.co.welrefen.base.entity.ResultResponse
import jp.co.welrefen.base.entity.UserInfor

interface ApiService {

    @GET("/v1.0/user/{user_session}")
    fun getUserInfor(@Path("user_session") user_session: String): Observable<UserInfor>

    /**
     * All four values go in the query string, not a body; Retrofit leaves out send_no when sendNo
     * is null.
     */
    @POST("/v1.0/push_open")
    fun postPushOpen(
        @Query("platform") platform: String,
        @Query("user_session") userSession: String,
        @Query("send_no") sendNo: String?,
        @Query("target_url") targetUrl: String
    ): Observable<ResultResponse>

    @GET("/v1.0/latest_information")
    fun getLatestInformation(): Observable<LatestInformation>
}
