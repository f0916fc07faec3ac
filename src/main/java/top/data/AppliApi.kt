/*
 * Declares Retrofit endpoints for app status, announcements, feed status and push settings. Each
 * one returns an RxJava Observable that makes the request when it is subscribed.
 */
package top.data

import io.reactivex.Observable
import jp.co.welrefen.base.entity.Announcement
import jp.co.welrefen.base.entity.FeedStatus
import jp.co.welrefen.base.entity.ResultResponse
import jp.co.welrefen.base.entity.Status
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AppliApi {

    /**
     * The leading slash makes Retrofit resolve each path from the host root and drop any path
     * given in the base URL.
     */
    @GET(value = "/v1.0/live_status")
    fun getLiveStatus() : Observable<Status>

    @GET(value = "/v1.0/keirin_status")
    fun getKeirinStatus() : Observable<Status>

    @GET(value = "/v1.0/announcement")
    fun getAnnouncement(@Query("platform") platform: String) : Observable<Announcement>

    /**
     * userSession is placed in the URL path, so Retrofit encodes it as a path segment.
     */
    @GET(value = "/v1.0/user/{user_session}/feed_status")
    fun getFeedStatus(@Path("user_session") userSession: String) : Observable<FeedStatus>

    /**
     * Every value goes in the query string, and the POST carries no body.
     */
    @POST(value = "/v1.0/push_setting")
    fun updatePushSetting(
        @Query("platform") platform: String,
        @Query("user_session") userSession: String,
        @Query("send") send: String,
        @Query("device_token") deviceToken: String,
        @Query("version") version: String
    ) : Observable<ResultResponse>

}
