package app.api2

import retrofit2.http.GET as GetRequest
import retrofit2.http.Path as PathParam
import retrofit2.http.POST as PostRequest
import retrofit2.http.Query as QueryParam
import io.reactivex.Observable
import jp.co.welrefen.base.entity.LatestInformation
import jp.co.welrefen.base.entity.ResultResponse
import jp.co.welrefen.base.entity.UserInfor

interface ApiService {

    /**
     * The session goes into the path, not the query string.
     */
    @GetRequest("/v1.0/user/{user_session}")
    fun getUserInfor(@PathParam("user_session") user_session: String): Observable<UserInfor>

    /**
     * All four values are sent as query parameters and the request has no body.
     */
    @PostRequest("/v1.0/push_open")
    fun postPushOpen(
        @QueryParam("platform") platform: String,
        @QueryParam("user_session") userSession: String,
        @QueryParam("send_no") sendNo: String?,
        @QueryParam("target_url") targetUrl: String
    ): Observable<ResultResponse>

    @GetRequest("/v1.0/latest_information")
    fun getLatestInformation(): Observable<LatestInformation>
}
