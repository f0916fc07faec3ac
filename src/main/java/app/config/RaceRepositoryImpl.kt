/*
 * Wraps the remote race calls as RxJava observables that subscribe on the io scheduler and deliver
 * on the main scheduler, and puts short-lived in-memory caches in front of most reads. Each cache
 * is a HashMap from raceId (or raceId + premium for horses) to the data and the
 * System.currentTimeMillis() at which it was stored. A fresh entry is emitted at once, and
 * otherwise the remote chain's doOnNext stores the next non-null result. postComment and
 * submitPurchase zip horses, bookmarks, marks and odds, then merge them into the horse objects in
 * place through combineHorseResults and applyOdds. Because cached lists are those same objects,
 * these merges and logEvent also change what later cache hits return.
 */
package app.config

import app.api3.RemoteApi as RaceRepository
import app.result.Result2 as Result
import app.sharedprefs.SharedPrefsHolder
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import jp.co.welrefen.base.api.common.rxjava.retrofitResponseToResult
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
import top.schedulers.RxSchedulers

/**
 * Implements the interface imported under the alias RaceRepository. raceApi supplies the remote
 * calls and rxSchedulers supplies the io and main schedulers. The shared prefs holder is read only
 * for the MODE_HORSE_TABLE flag in combineHorseResults.
 */
class RaceRepositoryImpl(
    private val raceApi: RaceApi,
    private val rxSchedulers: RxSchedulers,
    private val raceSharedPrefsDataSource: SharedPrefsHolder
) : RaceRepository {

    /**
     * Read by observeNotifications and filled by fetchRaceRemote. The Long is the store time in
     * epoch milliseconds, and freshness is measured against it.
     */
    var raceCache: HashMap<String, Pair<Race?, Long>> = HashMap()
    /**
     * Keyed by raceId + premium as plain string concatenation, so raceId "101" with premium "2"
     * gives the key "1012". Filled by fetchHorsesRemote, read by getCachedHorses, and edited in
     * place by logEvent.
     */
    var premiumHorsesCache: HashMap<String, Pair<List<GalnoVel>?, Long>> = HashMap()
    /**
     * Filled by fetchRaceHorsesRemote and read by observeFavorites, keyed by raceId.
     */
    var harsesCache: HashMap<String, Pair<List<RaceResultResponseItem>?, Long>> = HashMap()
    /**
     * Keyed by raceId only, so the userSession passed to streamLive does not separate entries.
     */
    var bookmarksCache: HashMap<String, Pair<BookmarkHorse?, Long>> = HashMap()
    /** The horse tabs' responses per raceId: report, data, training and pedigree. */
    private var reportCache: HashMap<String, Pair<List<StableReportItem>?, Long>> = HashMap()
    /**
     * dataCache serves fetchJockey, trainingCache serves fetchNews and pedigreeCache serves
     * fetchVideo. reportCache serves fetchRaceCard.
     */
    private var dataCache: HashMap<String, Pair<List<DataRaceItem>?, Long>> = HashMap()
    private var trainingCache: HashMap<String, Pair<List<RaceTrainingResponse>?, Long>> = HashMap()
    private var pedigreeCache: HashMap<String, Pair<List<PedigreeResponseItem>?, Long>> = HashMap()

    /**
     * The horse tabs' cache rule, the same as raceCache's: an entry at most 60000 ms old is
     * emitted at once (on the subscribing thread), an older one is removed and fetched again, and
     * only non-null data is stored. The map is read through [cacheOf] each time, so a response in
     * flight across clearCache stores into the new map, as for the other caches.
     */
    private fun <T> cachedOrFetch(
        cacheOf: () -> HashMap<String, Pair<T?, Long>>,
        raceId: String,
        remote: Observable<Result<T>>
    ): Observable<Result<T>> {
        val p = cacheOf()[raceId]
        if (p != null) {
            // Example: an entry stored at 1000 is still served at 61000 (delta 60000), but at
            // 61001 it is removed and fetched again.
            val delta = System.currentTimeMillis() - p.second
            val cached = p.first
            // A stored null never counts as a hit; it falls through to removal and a remote fetch.
            if (delta <= 60 * (1000) && cached != null) { //1min
                return Observable.create { emitter ->
                    emitter.onNext(Result(cached, null))
                    emitter.onComplete()
                }
            }
            // Removing the stale entry first means a failed remote call leaves no entry behind, so
            // the next call fetches again.
            cacheOf().remove(raceId)
        }
        // doOnNext sits after the caller's observeOn, so the store runs on the main scheduler.
        // Results with null data, such as error results, pass through without being cached.
        return remote.doOnNext {
            if (it.data != null) cacheOf().put(raceId, Pair(it.data, System.currentTimeMillis()))
        }
    }

    /**
     * Goes through the report cache with the same 60000 ms rule.
     */
    override fun fetchRaceCard(raceId: String): Observable<Result<List<StableReportItem>>> {
        return cachedOrFetch({ reportCache }, raceId, raceApi.fetchReport(raceId).retrofitResponseToResult()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main))
    }

    /**
     * Never cached, so every call goes to the network. postComment uses its list as the saved
     * marks merged onto the horses.
     */
    override fun fetchOdds(
        raceId: String,
        userSession: String
    ): Observable<Result<List<Mark>>> {
        return raceApi.fetchMarks(raceId, userSession).retrofitResponseToResult()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
    }

    /**
     * Never cached; each subscription calls the registered endpoint.
     */
    override fun fetchTrainer(
        raceId: String,
        userSession: String
    ): Observable<Result<RaceRegisteredResponse>> {
        return raceApi.fetchRegistered(raceId, userSession).retrofitResponseToResult()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
    }

    /**
     * Goes through dataCache.
     */
    override fun fetchJockey(raceId: String): Observable<Result<List<DataRaceItem>>> {
        return cachedOrFetch({ dataCache }, raceId, raceApi.fetchData(raceId).retrofitResponseToResult()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main))
    }

    /**
     * Posts a mark and returns the server's result. No cache is updated here, so a cached horse
     * list keeps its old mark unless logEvent is called.
     */
    override fun submitBet(
        raceId: String,
        userSession: String,
        quality: Int,
        mark: String,
        amount: String?
    ): Observable<Result<ResultResponse>> {
        return raceApi.postMark(raceId, userSession, quality, mark, amount).retrofitResponseToResult()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
    }

    /**
     * Goes through trainingCache.
     */
    override fun fetchNews(raceId: String): Observable<Result<List<RaceTrainingResponse>>> {
        return cachedOrFetch({ trainingCache }, raceId, raceApi.fetchTraining(raceId).retrofitResponseToResult()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main))
    }

    /**
     * Goes through pedigreeCache.
     */
    override fun fetchVideo(raceId: String): Observable<Result<List<PedigreeResponseItem>>> {
        return cachedOrFetch({ pedigreeCache }, raceId, raceApi.fetchPedigree(raceId).retrofitResponseToResult()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main))
    }

    /**
     * Zip pairs the n-th emission of every source and fails if any source signals onError. Results
     * that carry an error inside Result still combine, and the horse error decides the outcome in
     * combineHorseResults.
     */
    override fun postComment(
        raceId: String,
        premium: String,
        userSession: String,
        isForce: Boolean,
        sessionSPHorseCodeAlreadySet: String?,
        raceState: String
    ): Observable<Result<Pair<List<GalnoVel>, OddsResponse?>>> {
        // A blank or empty session skips both the bookmark and the marks requests, and the horses
        // then only get odds.
        val observable: Observable<Result<Pair<List<GalnoVel>, OddsResponse?>>> = if (userSession.isNotBlank()) {
            Observable.zip(
                getCachedHorses(raceId, premium, isForce),
                streamLive(raceId, userSession, isForce),
                fetchOdds(raceId, userSession),
                fetchHorseOdds(raceId, sessionSPHorseCodeAlreadySet, "init", premium, raceState),
                Function4 { horses: Result<List<GalnoVel>>, bookmark: Result<BookmarkHorse?>, marks: Result<List<Mark>>, odds: Result<OddsResponse?> ->
                    combineHorseResults(horses, bookmark, marks, odds)
                }
            )
        } else {
            Observable.zip(
                getCachedHorses(raceId, premium, isForce),
                fetchHorseOdds(raceId, sessionSPHorseCodeAlreadySet, "init", premium, raceState),
                BiFunction { horses: Result<List<GalnoVel>>, odds: Result<OddsResponse?> ->
                    combineWithoutBookmarks(horses, odds)
                }
            )
        }

        // Forwards every event of the zipped source unchanged. setDisposable ties the inner
        // subscription to the returned observable, so disposing the outer subscription also
        // cancels the zip.
        return observable.let { source ->
            Observable.create<Result<Pair<List<GalnoVel>, OddsResponse?>>> { emitter ->
                emitter.setDisposable(
                    source.subscribe(
                        { emitter.onNext(it) },
                        { emitter.onError(it) },
                        { emitter.onComplete() }
                    )
                )
            }
        }
    }

    /**
     * isForce drops the bookmark entry and always fetches. Otherwise an entry up to 60000 ms old
     * with non-null data is emitted at once. A fresh entry holding null data is not removed, but
     * it still leads to a fetch, and a non-null result replaces it.
     */
    override fun streamLive(
        raceId: String,
        userSession: String,
        isForce: Boolean
    ): Observable<Result<BookmarkHorse>> {
        val src2 = if (isForce) {
            bookmarksCache.remove(raceId)
            null
        } else {
            val p = bookmarksCache[raceId]
            if (p != null) {
                p.toString()
                val now = System.currentTimeMillis();

                val delta = now - p.second

                // Example: stored at 5000 and read at 64000 gives delta 59000, so the cached
                // bookmarks are returned without a request.
                if (delta <= 60 * (1000)) { //1minute
                    p.first
                } else {
                    p.toString()
                    bookmarksCache.remove(raceId)
                    null
                }
            } else {
                null
            }
        }

        // The cached path emits synchronously on the subscribing thread. The remote path delivers
        // on the main scheduler.
        return if (src2 != null) {
            Observable.create { emitter ->
                emitter.onNext(Result(src2, null))
                emitter.onComplete()
            }
        } else {
            fetchBookmarksRemote(raceId, userSession)
        }
    }

    /**
     * Changes the mark of the first cached horse whose seq matches, directly in the stored list.
     * The timestamp is left as is, so the edit lasts until the entry expires, is forced or is
     * cleared. There is no network call, and nothing happens when there is no entry or no matching
     * seq.
     */
    override fun logEvent(
        raceId: String,
        premium: String,
        seq: String,
        mark: String
    ) {
        // Must match the key built by getCachedHorses and fetchHorsesRemote.
        val key = raceId + premium

        if (premiumHorsesCache.containsKey(key)) {
            val p = premiumHorsesCache.get(key)
            p?.let {
                if (p.first != null) {
                    p.first!!.firstOrNull { it.seq == seq }?.mark = mark
                }
            }
        }
    }

    /**
     * Issues the same odds request as fetchHorseOdds with action "init". The listGalnoVel argument
     * is not sent; it only receives the odds in doOnNext.
     */
    override fun fetchSession(
        raceId: String,
        listGalnoVel: ArrayList<GalnoVel>,
        sessionSPHorseCodeAlreadySet: String?,
        premium: String,
        raceState: String
    ): Observable<Result<OddsResponse>> {
        return raceApi.fetchOdds(
            raceId,
            sessionSPHorseCodeAlreadySet,
            "init",
            premium, "1",
            raceState
        )
            .retrofitResponseToResult()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .doOnNext {
                // Writes odds into the caller's listGalnoVel on the main scheduler. Null data
                // leaves the list untouched.
                if (it.data != null) {
                    // applyOdds first clears every horse's odds fields, so horses absent from the
                    // response end up with null odds.
                    applyOdds(listGalnoVel, it.data)
                }
            }
    }

    /**
     * Assigns new maps to all eight caches. Later reads from any method miss and fetch remotely.
     */
    override fun clearCache() {
        raceCache = HashMap()
        premiumHorsesCache = HashMap()
        bookmarksCache = HashMap()
        harsesCache = HashMap()
        reportCache = HashMap()
        dataCache = HashMap()
        trainingCache = HashMap()
        pedigreeCache = HashMap()
    }

    /**
     * Applies the same cache pattern as streamLive to harsesCache, falling back to
     * fetchRaceHorsesRemote.
     */
    override fun observeFavorites(
        raceId: String,
        isForce: Boolean
    ): Observable<Result<List<RaceResultResponseItem>>> {
        // isForce removes the entry, so the remote result becomes the only source of the next
        // entry.
        val src2 = if (isForce) {
            harsesCache.remove(raceId)
            null
        } else {
            val p = harsesCache[raceId]
            if (p != null) {
                p.toString()
                val now = System.currentTimeMillis();

                val delta = now - p.second

                if (delta <= 60 * (1000)) { //1min
                    p.first
                } else {
                    p.toString()
                    harsesCache.remove(raceId)
                    null
                }
            } else {
                null
            }
        }

        return if (src2 != null) {
            Observable.create { emitter ->
                emitter.onNext(Result(src2, null))
                emitter.onComplete()
            }
        } else {
            fetchRaceHorsesRemote(raceId)
        }
    }

    /**
     * Applies the same cache pattern to raceCache, falling back to fetchRaceRemote.
     */
    override fun observeNotifications(
        raceId: String,
        isForce: Boolean
    ): Observable<Result<Race>> {
        val src2 = if (isForce) {
            raceCache.remove(raceId)
            null
        } else {
            val p = raceCache[raceId]
            if (p != null) {
                p.toString()
                val now = System.currentTimeMillis();

                val delta = now - p.second

                if (delta <= 60 * (1000)) { //1min
                    p.first
                } else {
                    p.toString()
                    raceCache.remove(raceId)
                    null
                }
            } else {
                null
            }
        }

        return if (src2 != null) {
            Observable.create { emitter ->
                emitter.onNext(Result(src2, null))
                emitter.onComplete()
            }
        } else {
            fetchRaceRemote(raceId)
        }
    }

    /**
     * Works like postComment but passes the caller's action to the odds request. With a session it
     * zips three sources and no marks. combineHorseResults gets null marks, so horses keep
     * whatever mark their objects already hold, including edits made by logEvent.
     */
    override fun submitPurchase(
        raceId: String,
        premium: String,
        userSession: String,
        isForce: Boolean,
        sessionSPHorseCodeAlreadySet: String?,
        action: String,
        raceState: String
    ): Observable<Result<Pair<List<GalnoVel>, OddsResponse?>>> {
        val observable: Observable<Result<Pair<List<GalnoVel>, OddsResponse?>>> = if (userSession.isNotBlank()) {
            Observable.zip(
                getCachedHorses(raceId, premium, isForce),
                streamLive(raceId, userSession, isForce),
                fetchHorseOdds(raceId, sessionSPHorseCodeAlreadySet, action, premium, raceState),
                Function3 { horses: Result<List<GalnoVel>>, bookmark: Result<BookmarkHorse?>, odds: Result<OddsResponse?> ->
                    combineHorseResults(horses, bookmark, null, odds)
                }
            )
        } else {
            Observable.zip(
                getCachedHorses(raceId, premium, isForce),
                fetchHorseOdds(raceId, sessionSPHorseCodeAlreadySet, action, premium, raceState),
                BiFunction { horses: Result<List<GalnoVel>>, odds: Result<OddsResponse?> ->
                    combineWithoutBookmarks(horses, odds)
                }
            )
        }

        return observable.let { source ->
            Observable.create<Result<Pair<List<GalnoVel>, OddsResponse?>>> { emitter ->
                emitter.setDisposable(
                    source.subscribe(
                        { emitter.onNext(it) },
                        { emitter.onError(it) },
                        { emitter.onComplete() }
                    )
                )
            }
        }
    }

    /**
     * Stores only non-null bookmark data, under raceId and with the time of arrival.
     */
    fun fetchBookmarksRemote(
        raceId: String,
        userSession: String
    ): Observable<Result<BookmarkHorse>> {
        return raceApi.fetchBookmark(raceId, userSession).retrofitResponseToResult()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .doOnNext { result ->
                if (result.data != null)
                    bookmarksCache.put(
                        raceId,
                        Pair(result.data, System.currentTimeMillis())
                    )
            }
    }

    /**
     * Never cached. Each call issues a fresh odds request with the given action, and the fourth
     * argument is always "1".
     */
    fun fetchHorseOdds(
        raceId: String,
        sessionSPHorseCode: String?,
        action: String,
        premium: String,
        raceState: String
    ): Observable<Result<OddsResponse>> {
        return raceApi.fetchOdds(
            raceId,
            sessionSPHorseCode,
            action,
            premium,
            "1",
            raceState
        )
            .retrofitResponseToResult()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
    }

    /**
     * isForce drops the raceId + premium entry and fetches. A fresh hit resets isShowTickOption to
     * false on the stored horse objects themselves before emitting them, so the reset persists in
     * the cache. A fresh entry with a null list falls through to fetchHorsesRemote without being
     * removed.
     */
    fun getCachedHorses(
        raceId: String,
        premium: String,
        isForce: Boolean
    ): Observable<Result<List<GalnoVel>>> {
        val src1 = if (isForce) {
            val key = raceId + premium
            premiumHorsesCache.remove(key)
            null
        } else {
            val key = raceId + premium
            if (premiumHorsesCache.containsKey(key)) {
                val p = premiumHorsesCache[key]
                if (p != null) {
                    p.toString()
                    val now = System.currentTimeMillis();

                    val delta = now - p.second

                    if (delta <= 60 * (1000)) { //1min
                        p.first?.let {
                            it.forEach {
                                it.isShowTickOption = false
                            }
                            p.first
                        }
                    } else {
                        p.toString()
                        premiumHorsesCache.remove(key)
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }

        // A null src1, meaning forced, missing, stale or null data, selects the remote fetch.
        return src1?.let {
            Observable.create<Result<List<GalnoVel>>> { emitter ->
                emitter.onNext(Result(src1, null))
                emitter.onComplete()
            }
        } ?: fetchHorsesRemote(raceId, premium)
    }

    // Merges horses with bookmark flags, saved marks and odds; a horse error wins over everything else.
    fun combineHorseResults(
        horsesResult: Result<List<GalnoVel>>,
        bookmarkResult: Result<BookmarkHorse?>,
        marksResult: Result<List<Mark>>?,
        oddsResult: Result<OddsResponse?>
    ): Result<Pair<List<GalnoVel>, OddsResponse?>> {
        // A horses error returns no data and drops the bookmark, mark and odds results entirely.
        val horsesError = horsesResult.error
        if (horsesError != null) {
            return Result(null, horsesError)
        }
        // Read once per merge and copied onto every horse.
        val isModeHorseTable = raceSharedPrefsDataSource.sharedPrefsApi.getBoolean("MODE_HORSE_TABLE")
        val horses = horsesResult.data
        horses?.forEach { horse ->
            horse.isEditMode = isModeHorseTable
            // Example: bookmark horseList ["h1", "h3"] marks only horse h3 as favourite. Null
            // bookmark data makes every horse non-favourite.
            horse.isFavourite = bookmarkResult.data?.horseList?.contains(horse.horseId) == true
            // Marks with a null or empty seq are skipped, and only the first matching mark is
            // applied. Horses with no matching mark keep their current mark.
            marksResult?.data
                ?.firstOrNull { !it.seq.isNullOrEmpty() && it.seq == horse.seq }
                ?.let { savedMark ->
                    horse.mark = savedMark.mark.toString()
                }
        }
        // The horse objects are the same ones held in premiumHorsesCache when they came from a
        // fetch or a hit, so these flags, marks and odds are also written into the cache.
        applyOdds(horses, oddsResult.data)
        // Only the odds error is carried forward; errors in bookmarks or marks are ignored.
        // Example: good horses with an odds error E give Result(Pair(horses, null), E).
        return Result(Pair(horses ?: emptyList(), oddsResult.data), oddsResult.error)
    }

    /**
     * Caches under raceId + premium, the same key logEvent and getCachedHorses use.
     */
    fun fetchHorsesRemote(
        raceId: String,
        premium: String
    ): Observable<Result<List<GalnoVel>>> {
        val src1 =
            raceApi.fetchHorses(raceId, premium).retrofitResponseToResult()
                .subscribeOn(rxSchedulers.io)
                .observeOn(rxSchedulers.main)
                .doOnNext { result ->
                    if (result.data != null)
                        premiumHorsesCache.put(
                            raceId + premium,
                            Pair(result.data, System.currentTimeMillis())
                        )
                }
        return src1
    }

    /**
     * Stores only non-null race data in raceCache, timestamped on arrival.
     */
    fun fetchRaceRemote(raceId: String) =
        raceApi.fetchRace(raceId).retrofitResponseToResult()
            .subscribeOn(rxSchedulers.io)
            .observeOn(rxSchedulers.main)
            .doOnNext { result ->
                if (result.data != null)
                    raceCache.put(
                        raceId,
                        Pair(result.data, System.currentTimeMillis())
                    )
            }

    /**
     * Stores only non-null results in harsesCache, keyed by raceId.
     */
    fun fetchRaceHorsesRemote(raceId: String) =
        raceApi.fetchResults(raceId).retrofitResponseToResult()
            .subscribeOn(rxSchedulers.io).observeOn(rxSchedulers.main).doOnNext {
                if (it.data != null) {
                    harsesCache.put(
                        raceId,
                        Pair(it.data, System.currentTimeMillis())
                    )
                }
            }

    companion object {
        // Used when no user session is available, so no bookmarks or marks are merged.
        private fun combineWithoutBookmarks(
            horsesResult: Result<List<GalnoVel>>,
            oddsResult: Result<OddsResponse?>
        ): Result<Pair<List<GalnoVel>, OddsResponse?>> {
            // Like combineHorseResults, a horses error wins and yields null data.
            val horsesError = horsesResult.error
            if (horsesError != null) {
                return Result(null, horsesError)
            }
            applyOdds(horsesResult.data, oddsResult.data)
            return Result(Pair(horsesResult.data ?: emptyList(), oddsResult.data), oddsResult.error)
        }

        @JvmStatic
        fun applyOdds(data: List<GalnoVel>?, odds: OddsResponse?) {

            // Only the first entry of oddsList is used. A null response or an empty list leaves
            // aryOdds null, so every horse is just cleared.
            val aryOdds = odds?.oddsList?.getOrNull(0)?.aryOdds

            data?.forEach { horse ->
                horse.odds = null
                horse.yosoOdds = null
                horse.ninki = null
                horse.yosoNinki = null

                aryOdds?.firstOrNull { it.matchesHorse(odds?.oddsType, horse) }?.let { odd ->
                    if (odds?.oddsType == "result") {
                        horse.odds = odd.odds
                        horse.ninki = odd.ninki
                    } else {
                        horse.yosoOdds = odd.odds
                        horse.yosoNinki = odd.ninki
                    }
                }
            }
        }

        // "middle" and "result" odds match by horse number in the combination, others by horse id.
        private fun OddsResponse.Odds.AryOdd?.matchesHorse(oddsType: String?, horse: GalnoVel): Boolean {
            // Example: kumi ["3", "7"] matches the horse with umaban "7". Null or empty elements
            // never match.
            if (oddsType == "middle" || oddsType == "result") {
                return this?.kumi?.any { it?.isNotEmpty() == true && it == horse.umaban } == true
            }
            // A null receiver or an empty horseId never matches, so horses without odds keep the
            // cleared values.
            return this?.horseId?.isNotEmpty() == true && this?.horseId == horse.horseId
        }
    }

}
