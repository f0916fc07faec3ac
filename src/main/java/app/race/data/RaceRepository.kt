/*
 * Fetches race data through RaceApi, turning each response into a result value, and keeps a
 * one-minute in-memory cache of cymevo results. The main path is observeCymevoDetail:
 * observeCymevoUpdates emits a cached result or calls fetchCymevo, whose doOnNext stores results
 * that carry data through RaceCacheAction. That outcome is zipped with the bookmark request so
 * that combineBookmarks can flag bookmarked races. The other fetches subscribe on the IO scheduler
 * and pass the stream to a_2.j.
 */
package app.race.data

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import jp.co.welrefen.base.api.common.rxjava.retrofitResponseToResult
import jp.co.welrefen.base.entity.BookmarkRaceList
import jp.co.welrefen.base.entity.CymevoResult
import cymevo.CymevoRepository
import app.result.Result2
import app.rx2.BillingOperation
import top.schedulers.AppRxSchedulers
import top.schedulers.RxSchedulers

/**
 * Each method that builds a request casts rxSchedulers to AppRxSchedulers, so another RxSchedulers
 * implementation fails at the first network fetch.
 */
class RaceRepository(val cymevoApi: RaceApi, val rxSchedulers: RxSchedulers) : CymevoRepository {
    /**
     * Entries map (groupId, cymevoId, cymevoDate) to the result and the time it was stored in
     * milliseconds. Entries are removed only when found expired or when a fetch is forced.
     */
    val cache = HashMap<Triple<String, String, String>, Pair<CymevoResult, Long>>()

    override fun fetchGroupStatus(userSession: String, groupId: String): BillingOperation {
        val observable = cymevoApi.fetchMyRaces(userSession, groupId)
            .retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return app.util.a_2.j(schedulers, observable.subscribeOn(schedulers.ioScheduler), "observeOn(...)")
    }

    fun fetchCymevo(groupId: String, cymevoId: String, cymevoDate: String): Observable<Result2<CymevoResult>> {
        val observable = cymevoApi.fetchCymevo(groupId, cymevoId, cymevoDate)
            .retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        // doOnNext is attached after observeOn, so cache writes run on the main scheduler.
        val observed = observable
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
        // The argument order must match the cache key read in observeCymevoUpdates, or lookups
        // always miss.
        val cacheAction = RaceCacheAction(groupId, cymevoId, cymevoDate, 0, this)
        return observed.doOnNext { cacheAction(it) }
    }

    override fun fetchLatestCymevo(): BillingOperation {
        val observable = cymevoApi.fetchAnnouncement("a")
            .retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return app.util.a_2.j(schedulers, observable.subscribeOn(schedulers.ioScheduler), "observeOn(...)")
    }

    override fun observeCymevoDetail(
        groupId: String,
        cymevoId: String,
        cymevoDate: String,
        userSession: String,
        forceFetch: Boolean
    ): Observable<*> {
        // A blank session, whether empty or only whitespace, skips the bookmark request and
        // returns the cymevo result alone.
        val cymevoCombinedObservable = if (userSession.isBlank()) {
            // The empty bookmark placeholder makes combineBookmarks clear every isBookmark flag.
            observeCymevoUpdates(groupId, cymevoId, cymevoDate, forceFetch)
                .map { combineBookmarks(it, Result2<BookmarkRaceList>(null, null)) }
        } else {
            // zip emits only once both requests have emitted, so the detail waits for the slower
            // one, and an error from either ends the stream.
            Observable.zip(
                observeCymevoUpdates(groupId, cymevoId, cymevoDate, forceFetch),
                fetchGroupCymevo(groupId, userSession),
                BiFunction { cymevo: Result2<CymevoResult>, bookmarks: Any -> combineBookmarks(cymevo, bookmarks as Result2<*>) }
            )
        }
        return cymevoCombinedObservable
    }

    override fun fetchGroupCymevo(groupId: String, userSession: String): BillingOperation {
        val observable = cymevoApi.fetchBookmarks(groupId, userSession)
            .retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return app.util.a_2.j(schedulers, observable.subscribeOn(schedulers.ioScheduler), "observeOn(...)")
    }

    override fun fetchCymevoSchedule(): BillingOperation {
        val observable = cymevoApi.fetchPickup()
            .retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return app.util.a_2.j(schedulers, observable.subscribeOn(schedulers.ioScheduler), "observeOn(...)")
    }

    // Reuses a cached result for up to one minute unless a fresh fetch is forced.
    override fun observeCymevoUpdates(groupId: String, cymevoId: String, cymevoDate: String, forceFetch: Boolean): Observable<Result2<CymevoResult>> {
        if (!forceFetch) {
            val cacheIdentifier = Triple(groupId, cymevoId, cymevoDate)
            val cymevoCache = cache[cacheIdentifier]
            var result: CymevoResult? = null
            if (cymevoCache != null) {
                // An entry stored at 100000 ms is reused at 160000 ms, because the difference of
                // 60000 is not over the limit, and it is dropped at 160001 ms.
                if (System.currentTimeMillis() - cymevoCache.second <= 60_000L) {
                    result = cymevoCache.first
                } else {
                    cache.remove(cacheIdentifier)
                }
            }
            if (result != null) {
                val cached: CymevoResult = result
                // The cached value is emitted synchronously on the subscribing thread, without the
                // main-thread hop that the network path gets.
                return Observable.create { emitter ->
                    emitter.onNext(Result2(cached, null))
                    emitter.onComplete()
                }
            }
        } else {
            // A forced fetch drops the entry first, so if the request fails no stale value
            // remains.
            cache.remove(Triple(groupId, cymevoId, cymevoDate))
        }
        return fetchCymevo(groupId, cymevoId, cymevoDate)
    }
    // Flags every race whose id is in the bookmark list; a cymevo error wins, and a failed or
    // empty bookmark request leaves every race unflagged.
    private fun combineBookmarks(cymevo: Result2<CymevoResult>, bookmarks: Result2<*>): Result2<CymevoResult> {
        val cymevoError = cymevo.error
        if (cymevoError != null) {
            return Result2(null, cymevoError)
        }
        val raceList = (bookmarks.data as BookmarkRaceList?)?.raceList
        cymevo.data?.cymevoList?.forEach { list ->
            list.cymevo?.forEach { item ->
                item.race?.forEach {
                    // The races are changed in place and are the same objects held in the cache,
                    // so a cached result keeps the flags from its last combination until it is
                    // combined again.
                    it.isBookmark = raceList?.contains(it.raceId) == true
                }
            }
        }
        return Result2(cymevo.data, null)
    }
}
