/*
 * Declares the Retrofit race endpoints: each method becomes an HTTP request under
 * /v1.1/race/{race_id}, with raceId filled into the path, the other arguments sent as query
 * parameters, and the parsed body delivered through an RxJava Observable. Nothing is sent until
 * that Observable is subscribed. Retrofit leaves a query parameter out of the URL when its value
 * is null, so the methods with a nullable user_session or user_key make the same request without
 * that parameter when none is given.
 */
package app.config

import io.reactivex.Observable
import jp.co.welrefen.base.entity.BookmarkHorse
import jp.co.welrefen.base.entity.DataRaceItem
import jp.co.welrefen.base.entity.Mark
import jp.co.welrefen.base.entity.OddsResponse
import jp.co.welrefen.base.entity.PedigreeResponseItem
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.base.entity.RaceRegisteredResponse
import jp.co.welrefen.base.entity.RaceResultResponseItem
import jp.co.welrefen.base.entity.RaceTrainingResponse
import jp.co.welrefen.base.entity.ResultResponse
import jp.co.welrefen.base.entity.StableReportItem
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RaceApi {

    @GET("/v1.1/race/{race_id}")
    fun fetchRace(@Path("race_id") raceId: String): Observable<Race>

    /**
     * premiumsvc goes out as the premium query value exactly as given; it is non-null, so the
     * parameter is always present.
     */
    @GET("/v1.1/race/{race_id}/horse")
    fun fetchHorses(@Path("race_id") raceId: String, @Query("premium") premiumsvc: String): Observable<List<GalnoVel>>

    @GET("/v1.1/race/{race_id}/report")
    fun fetchReport(@Path("race_id") raceId: String): Observable<List<StableReportItem>>

    @GET("/v1.1/race/{race_id}/data")
    fun fetchData(@Path("race_id") raceId: String): Observable<List<DataRaceItem>>

    @GET("/v1.1/race/{race_id}/pedigree")
    fun fetchPedigree(@Path("race_id") raceId: String): Observable<List<PedigreeResponseItem>>

    /**
     * A null usersession drops the parameter, so the marks are requested without a session.
     */
    @GET("/v1.1/race/{race_id}/mark")
    fun fetchMarks(@Path("race_id") raceId: String, @Query("user_session") usersession: String?): Observable<List<Mark>>

    /**
     * Uses POST on the same path that fetchMarks reads, and unlike the fetch it needs a non-null
     * session.
     */
    @POST("/v1.1/race/{race_id}/mark")
    fun postMark(@Path("race_id") raceId: String, @Query("user_session") usersession: String, @Query("seq") seq: Int, @Query("mark") mark: String, @Query("umaban") umaban: String?): Observable<ResultResponse>

    @GET("/v1.1/race/{race_id}/myrace")
    fun fetchRegistered(@Path("race_id") raceId: String, @Query("user_session") usersession: String?): Observable<RaceRegisteredResponse>

    @GET("/v1.1/race/{race_id}/results")
    fun fetchResults(@Path("race_id") raceId: String): Observable<List<RaceResultResponseItem>>

    @GET("/v1.1/race/{race_id}/bookmark")
    fun fetchBookmark(@Path("race_id") raceId: String, @Query("user_session") usersession: String?): Observable<BookmarkHorse>

    /**
     * Only userkey may be null; action, premium, baken_type and race_state are always sent, as the
     * caller's strings.
     */
    @GET("/v1.1/race/{race_id}/odds")
    fun fetchOdds(@Path("race_id") raceId: String, @Query("user_key") userkey: String?, @Query("action") action: String, @Query("premium") premium: String, @Query("baken_type") bakentyp: String, @Query("race_state") racestate: String): Observable<OddsResponse>


    @GET("/v1.1/race/{race_id}/training")
    fun fetchTraining(@Path("race_id") raceId: String): Observable<List<RaceTrainingResponse>>
}
