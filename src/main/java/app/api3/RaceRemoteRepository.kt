/*
 * Implements RemoteApi by delegation: each method passes its arguments, in the same order, to the
 * method of the same name on RaceRepositoryImpl and returns that Observable as it is. The
 * repository keeps no state besides the data source, so threading, retries and subscription timing
 * are whatever the returned Observable already has.
 */
package app.api3

import app.config.RaceRepositoryImpl
import app.result.Result2
import io.reactivex.Observable
import jp.co.welrefen.base.entity.BookmarkHorse
import jp.co.welrefen.base.entity.DataRaceItem
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.base.entity.Mark
import jp.co.welrefen.base.entity.OddsResponse
import jp.co.welrefen.base.entity.PedigreeResponseItem
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.base.entity.RaceRegisteredResponse
import jp.co.welrefen.base.entity.RaceResultResponseItem
import jp.co.welrefen.base.entity.RaceTrainingResponse
import jp.co.welrefen.base.entity.ResultResponse
import jp.co.welrefen.base.entity.StableReportItem

/**
 * The RemoteApi the view models get: forwards every call unchanged to the remote data source,
 * which holds the 60 s caches, adding no caching, mapping or error handling of its own.
 */
class RaceRemoteRepository(
    private val raceRemoteDataSource: RaceRepositoryImpl
) : RemoteApi {
    /**
     * isForce is handed on untouched; whether it skips a cached result is decided by the data
     * source.
     */
    override fun observeFavorites(raceId: String, isForce: Boolean): Observable<Result2<List<RaceResultResponseItem>>> {
        return raceRemoteDataSource.observeFavorites(raceId, isForce)
    }

    override fun observeNotifications(raceId: String, isForce: Boolean): Observable<Result2<Race>> {
        return raceRemoteDataSource.observeNotifications(raceId, isForce)
    }

    /**
     * userSession is passed as given; this class never reads or checks it.
     */
    override fun streamLive(raceId: String, userSession: String, isForce: Boolean): Observable<Result2<BookmarkHorse>> {
        return raceRemoteDataSource.streamLive(raceId, userSession, isForce)
    }

    /**
     * Returns the same pair type as submitPurchase, whose OddsResponse half may be null. A null
     * sessionSPHorseCodeAlreadySet is forwarded as null.
     */
    override fun postComment(
        raceId: String,
        premium: String,
        userSession: String,
        isForce: Boolean,
        sessionSPHorseCodeAlreadySet: String?,
        raceState: String
    ): Observable<Result2<Pair<List<GalnoVel>, OddsResponse?>>> {
        return raceRemoteDataSource.postComment(raceId, premium, userSession, isForce, sessionSPHorseCodeAlreadySet, raceState)
    }

    /**
     * Same parameters as postComment plus action, which sits just before raceState; keep that
     * order when calling.
     */
    override fun submitPurchase(
        raceId: String,
        premium: String,
        userSession: String,
        isForce: Boolean,
        sessionSPHorseCodeAlreadySet: String?,
        action: String,
        raceState: String
    ): Observable<Result2<Pair<List<GalnoVel>, OddsResponse?>>> {
        return raceRemoteDataSource.submitPurchase(raceId, premium, userSession, isForce, sessionSPHorseCodeAlreadySet, action, raceState)
    }

    /**
     * listGalnoVel is forwarded as the same ArrayList reference, so the data source sees any later
     * change the caller makes to it.
     */
    override fun fetchSession(
        raceId: String,
        listGalnoVel: ArrayList<GalnoVel>,
        sessionSPHorseCodeAlreadySet: String?,
        premium: String,
        raceState: String
    ): Observable<Result2<OddsResponse>> {
        return raceRemoteDataSource.fetchSession(raceId, listGalnoVel, sessionSPHorseCodeAlreadySet, premium, raceState)
    }

    /**
     * Affects every later call through this repository, since all of them reach the same data
     * source.
     */
    override fun clearCache() {
        raceRemoteDataSource.clearCache()
    }

    /**
     * Nothing is returned, so a caller gets no result or error from this call.
     */
    override fun logEvent(raceId: String, premium: String, seq: String, mark: String) {
        raceRemoteDataSource.logEvent(raceId, premium, seq, mark)
    }

    /**
     * This and the fetch methods below it take no isForce flag, so callers cannot request a forced
     * refresh through them.
     */
    override fun fetchJockey(raceId: String): Observable<Result2<List<DataRaceItem>>> {
        return raceRemoteDataSource.fetchJockey(raceId)
    }

    override fun fetchTrainer(raceId: String, userSession: String): Observable<Result2<RaceRegisteredResponse>> {
        return raceRemoteDataSource.fetchTrainer(raceId, userSession)
    }

    override fun fetchOdds(raceId: String, userSession: String): Observable<Result2<List<Mark>>> {
        return raceRemoteDataSource.fetchOdds(raceId, userSession)
    }

    override fun fetchRaceCard(raceId: String): Observable<Result2<List<StableReportItem>>> {
        return raceRemoteDataSource.fetchRaceCard(raceId)
    }

    override fun fetchNews(raceId: String): Observable<Result2<List<RaceTrainingResponse>>> {
        return raceRemoteDataSource.fetchNews(raceId)
    }

    override fun fetchVideo(raceId: String): Observable<Result2<List<PedigreeResponseItem>>> {
        return raceRemoteDataSource.fetchVideo(raceId)
    }

    /**
     * seq is an Int here but a String in logEvent. A null umaban is forwarded as null.
     */
    override fun submitBet(
        raceId: String,
        userSession: String,
        seq: Int,
        mark: String,
        umaban: String?
    ): Observable<Result2<ResultResponse>> {
        return raceRemoteDataSource.submitBet(raceId, userSession, seq, mark, umaban)
    }
}
