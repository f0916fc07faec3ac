package app.race.data

import retrofit2.http.GET as GetRequest
import retrofit2.http.Query as QueryParam
import io.reactivex.Observable
import jp.co.welrefen.base.entity.Announcement
import jp.co.welrefen.base.entity.BookmarkRaceList
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.base.entity.MyRaces
import jp.co.welrefen.base.entity.Race

interface RaceApi {

    /**
     * user_session comes first here, but second in fetchBookmarks. Both are Strings, so a swapped
     * call still compiles.
     */
    @GetRequest("/v1.1/myrace")
    fun fetchMyRaces(
        @QueryParam("user_session") userSession: String,
        @QueryParam("group_id") groupId: String
    ): Observable<MyRaces>

    @GetRequest("/v1.1/bookmark")
    fun fetchBookmarks(
        @QueryParam("group_id") groupId: String,
        @QueryParam("user_session") userSession: String
    ): Observable<BookmarkRaceList>

    @GetRequest("/v1.1/cymevo")
    fun fetchCymevo(
        @QueryParam("group_id") groupId: String,
        @QueryParam("cymevo_id") cymevoId: String,
        @QueryParam("cymevo_date") cymevoDate: String
    ): Observable<CymevoResult>

    /**
     * The platform value is sent exactly as the caller passes it.
     */
    @GetRequest("/v1.1/announcement")
    fun fetchAnnouncement(@QueryParam("platform") platform: String): Observable<Announcement>

    @GetRequest("/v1.1/pickup")
    fun fetchPickup(): Observable<List<Race>>
}
