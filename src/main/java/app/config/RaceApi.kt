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
import retrofit2.http.GET as f_2
import retrofit2.http.POST as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

/**
 * Every endpoint lives under /v1.1/race/{race_id}, and every method takes raceId as its first
 * argument.
 */
interface RaceApi {

    @f_2("/v1.1/race/{race_id}")
    fun fetchRace(@s_2("race_id") raceId: String): Observable<Race>

    /**
     * premium is sent as a String, not a Boolean, so callers must pass the exact text the server
     * expects.
     */
    @f_2("/v1.1/race/{race_id}/horse")
    fun fetchHorses(@s_2("race_id") raceId: String, @t_2("premium") premiumsvc: String): Observable<List<GalnoVel>>

    @f_2("/v1.1/race/{race_id}/report")
    fun fetchReport(@s_2("race_id") raceId: String): Observable<List<StableReportItem>>

    @f_2("/v1.1/race/{race_id}/data")
    fun fetchData(@s_2("race_id") raceId: String): Observable<List<DataRaceItem>>

    @f_2("/v1.1/race/{race_id}/pedigree")
    fun fetchPedigree(@s_2("race_id") raceId: String): Observable<List<PedigreeResponseItem>>

    /**
     * user_session may be null here, so marks can be fetched without a session.
     */
    @f_2("/v1.1/race/{race_id}/mark")
    fun fetchMarks(@s_2("race_id") raceId: String, @t_2("user_session") usersession: String?): Observable<List<Mark>>

    /**
     * Uses p_2 on the same path that fetchMarks reads, and unlike the fetch it needs a non-null
     * session.
     */
    @p_2("/v1.1/race/{race_id}/mark")
    fun postMark(@s_2("race_id") raceId: String, @t_2("user_session") usersession: String, @t_2("seq") seq: Int, @t_2("mark") mark: String, @t_2("umaban") umaban: String?): Observable<ResultResponse>

    @f_2("/v1.1/race/{race_id}/myrace")
    fun fetchRegistered(@s_2("race_id") raceId: String, @t_2("user_session") usersession: String?): Observable<RaceRegisteredResponse>

    @f_2("/v1.1/race/{race_id}/results")
    fun fetchResults(@s_2("race_id") raceId: String): Observable<List<RaceResultResponseItem>>

    @f_2("/v1.1/race/{race_id}/bookmark")
    fun fetchBookmark(@s_2("race_id") raceId: String, @t_2("user_session") usersession: String?): Observable<BookmarkHorse>

    /**
     * Six arguments, all Strings; the order here is the order callers must supply them in.
     */
    @f_2("/v1.1/race/{race_id}/odds")
    fun fetchOdds(@s_2("race_id") raceId: String, @t_2("user_key") userkey: String?, @t_2("action") action: String, @t_2("premium") premium: String, @t_2("baken_type") bakentyp: String, @t_2("race_state") racestate: String): Observable<OddsResponse>


    @f_2("/v1.1/race/{race_id}/training")
    fun fetchTraining(@s_2("race_id") raceId: String): Observable<List<RaceTrainingResponse>>
}
