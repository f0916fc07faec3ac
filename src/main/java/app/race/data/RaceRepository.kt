package app.race.data

import io.reactivex.Observable
import jp.co.welrefen.base.api.common.rxjava.retrofitResponseToResult
import jp.co.welrefen.base.entity.CymevoResult
import cymevo.CymevoRepository
import app.response.MultiSourceObservable
import app.rx2.BillingOperation
import app.rx2.DoOnNextObservable
import top.schedulers.AppRxSchedulers
import top.schedulers.RxSchedulers

class RaceRepository(val cymevoApi: RaceApi, val rxSchedulers: RxSchedulers) : CymevoRepository {
    /**
     * Entries map (groupId, cymevoId, cymevoDate) to the result and the time it was stored in
     * milliseconds. Entries are removed only when found expired or when a fetch is forced.
     */
    val cache = HashMap<Triple<String, String, String>, Pair<CymevoResult, Long>>()

    override fun fetchMyRaces(userSession: String, groupId: String): BillingOperation {
        val observable = cymevoApi.fetchMyRaces(userSession, groupId)
            .retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return kotlin.collections.unsigned.a_2.j(schedulers, observable.f(schedulers.ioScheduler()), "observeOn(...)")
    }

    fun fetchCymevo(groupId: String, cymevoId: String, cymevoDate: String): DoOnNextObservable {
        val observable = cymevoApi.fetchCymevo(groupId, cymevoId, cymevoDate)
            .retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        val observed = observable
            .f(schedulers.ioScheduler())
            .b(schedulers.mainScheduler())
        // Passing 0 selects the branch of RaceCacheAction that stores each non-null result under
        // this key.
        val cacheAction = RaceCacheAction(groupId, cymevoId, cymevoDate, 0, this)
        return DoOnNextObservable(observed, androidx.activity.result.a_2(0, cacheAction))
    }

    override fun fetchAnnouncement(): BillingOperation {
        val observable = cymevoApi.fetchAnnouncement("a")
            .retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return kotlin.collections.unsigned.a_2.j(schedulers, observable.f(schedulers.ioScheduler()), "observeOn(...)")
    }

    override fun fetchCymevoData(
        groupId: String,
        cymevoId: String,
        cymevoDate: String,
        userSession: String,
        forceFetch: Boolean
    ): Observable<*> {
        // A blank session, whether empty or only whitespace, skips the bookmark request and
        // returns the cymevo result alone.
        val cymevoCombinedObservable = if (userSession.isBlank()) {
            fetchCymevoCached(groupId, cymevoId, cymevoDate, forceFetch)
        } else {
            Observable.g(
                fetchCymevoCached(groupId, cymevoId, cymevoDate, forceFetch),
                fetchBookmarks(groupId, userSession),
                androidx.core.view.inputmethod.a_2(this, 14)
            )
        }
        return cymevoCombinedObservable
    }

    override fun fetchBookmarks(groupId: String, userSession: String): BillingOperation {
        val observable = cymevoApi.fetchBookmarks(groupId, userSession)
            .retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return kotlin.collections.unsigned.a_2.j(schedulers, observable.f(schedulers.ioScheduler()), "observeOn(...)")
    }

    override fun fetchPickup(): BillingOperation {
        val observable = cymevoApi.fetchPickup()
            .retrofitResponseToResult()
        val schedulers = rxSchedulers as AppRxSchedulers
        return kotlin.collections.unsigned.a_2.j(schedulers, observable.f(schedulers.ioScheduler()), "observeOn(...)")
    }

    // Reuses a cached result for up to one minute unless a fresh fetch is forced.
    override fun fetchCymevoCached(groupId: String, cymevoId: String, cymevoDate: String, forceFetch: Boolean): Observable<*> {
        if (!forceFetch) {
            val cacheIdentifier = Triple(groupId, cymevoId, cymevoDate)
            val cymevoCache = cache[cacheIdentifier]
            var result: CymevoResult? = null
            if (cymevoCache != null) {
                // The bound is inclusive. An entry stored at t is reused at t + 60000 ms and
                // evicted at t + 60001 ms.
                if (System.currentTimeMillis() - cymevoCache.second <= 60_000L) {
                    result = cymevoCache.first
                } else {
                    // Removing the stale entry lets the fetch below store a fresh one.
                    cache.remove(cacheIdentifier)
                }
            }
            if (result != null) {
                return MultiSourceObservable(androidx.core.view.inputmethod.a_2(result, 15), 2)
            }
        } else {
            // A forced fetch drops the entry first, so only the new result can refill it.
            cache.remove(Triple(groupId, cymevoId, cymevoDate))
        }
        // This is reached on a forced fetch, a miss, or an expired entry.
        return fetchCymevo(groupId, cymevoId, cymevoDate)
    }
}
