/*
 * Stores a loaded Result2 payload in one of the three maps of a RaceRepositoryImpl, choosing the
 * map by kind, under key and paired with System.currentTimeMillis() at write time. Kind 0 casts
 * data to BookmarkHorse into bookmarksCache, 1 to Race into raceCache, and any other kind to a
 * RaceResultResponseItem list into harsesCache. A null payload writes nothing and leaves any older
 * entry in place.
 */
package app.config

import app.result.Result2
import jp.co.welrefen.base.entity.BookmarkHorse
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.base.entity.RaceResultResponseItem

class CacheWriter(val cache: RaceRepositoryImpl, val key: String, val kind: Int) : Function1<Result2<*>, Unit> {
    override fun invoke(p1: Result2<*>) {
        when (kind) {
            0 -> {
                val bookmarkHorse = p1.data as BookmarkHorse?
                if (bookmarkHorse != null) {
                    bookmarkHorse.toString()
                    cache.bookmarksCache[key] = Pair(bookmarkHorse, System.currentTimeMillis())
                }
            }
            1 -> {
                val dataRaceItems = p1.data as Race?
                if (dataRaceItems != null) {
                    dataRaceItems.toString()
                    cache.raceCache[key] = Pair(dataRaceItems, System.currentTimeMillis())
                }
            }
            else -> {
                val raceItems = p1.data as List<RaceResultResponseItem>?
                if (raceItems != null) {
                    raceItems.toString()
                    cache.harsesCache[key] = Pair(raceItems, System.currentTimeMillis())
                }
            }
        }
    }
}
