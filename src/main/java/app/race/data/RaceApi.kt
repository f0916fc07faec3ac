/*
 * Declares the Retrofit GET endpoints under /v1.1 that RaceRepository calls; each returns an
 * RxJava Observable of the parsed body, and every parameter is sent as a named query string.
 */
package app.race.data

import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable
import jp.co.welrefen.base.entity.Announcement
import jp.co.welrefen.base.entity.BookmarkRaceList
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.base.entity.MyRaces
import jp.co.welrefen.base.entity.Race

interface RaceApi {

    @GET("/v1.1/myrace")
    fun fetchMyRaces(
        @Query("user_session") userSession: String,
        @Query("group_id") groupId: String
    ): Observable<MyRaces>

    /**
     * Takes groupId before userSession, the reverse of fetchMyRaces, so positional callers must
     * not swap them.
     */
    @GET("/v1.1/bookmark")
    fun fetchBookmarks(
        @Query("group_id") groupId: String,
        @Query("user_session") userSession: String
    ): Observable<BookmarkRaceList>

    @GET("/v1.1/cymevo")
    fun fetchCymevo(
        @Query("group_id") groupId: String,
        @Query("cymevo_id") cymevoId: String,
        @Query("cymevo_date") cymevoDate: String
    ): Observable<CymevoResult>

    @GET("/v1.1/announcement")
    fun fetchAnnouncement(@Query("platform") platform: String): Observable<Announcement>

    @GET("/v1.1/pickup")
    fun fetchPickup(): Observable<List<Race>>
}
