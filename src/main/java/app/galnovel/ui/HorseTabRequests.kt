package app.galnovel.ui

import app.api3.RemoteApi
import io.reactivex.Observable

/**
 * The race requests of the horse tabs, one per tab, as the horse mode issues them when its horse
 * list arrives: pedigree (/pedigree), data analysis (/data), training times (/training) and stable
 * reports (/report). Each emits the whole race's list; the tabs pick their horse by id.
 */
class HorseTabRequests(private val api: RemoteApi) {

    /** Pedigree of the race's horses. */
    fun getResultDriver(raceId: String): Observable<*> = api.fetchVideo(raceId)

    /** Data analysis of the race's horses. */
    fun getBlinderPair(raceId: String): Observable<*> = api.fetchJockey(raceId)

    /** Training times of the race's horses. */
    fun getStartOrderPair(raceId: String): Observable<*> = api.fetchNews(raceId)

    /** Stable reports of the race's horses. */
    fun getBlinderDriver(raceId: String): Observable<*> = api.fetchRaceCard(raceId)
}
