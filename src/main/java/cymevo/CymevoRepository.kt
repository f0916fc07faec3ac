package cymevo

import app.rx2.BillingOperation
import io.reactivex.Observable

/**
 * The race meeting (cymevo) calls. The remote data source (app.race.data.RaceRepository) makes the
 * requests and keeps a one-minute cache of meeting results; CymevoRepositoryImpl forwards to it.
 * Every call emits Result2 items.
 */
interface CymevoRepository {
    /** The meeting result with the races bookmarked by userSession flagged; a blank session skips the bookmarks. */
    fun observeCymevoDetail(
        groupId: String,
        cymevoId: String,
        cymevoDate: String,
        userSession: String,
        fetch: Boolean
    ): Observable<*>

    /** The meeting result, from the one-minute cache unless fetch is set. */
    fun observeCymevoUpdates(
        groupId: String,
        cymevoId: String,
        cymevoDate: String,
        fetch: Boolean
    ): Observable<*>

    /** The announcement (GET /v1.1/announcement). */
    fun fetchLatestCymevo(): BillingOperation

    /** The group's bookmarked races (GET /v1.1/bookmark). */
    fun fetchGroupCymevo(groupId: String, userSession: String): BillingOperation

    /** The user's registered races of the group (GET /v1.1/myrace). */
    fun fetchGroupStatus(userSession: String, groupId: String): BillingOperation

    /** The pickup races (GET /v1.1/pickup). */
    fun fetchCymevoSchedule(): BillingOperation
}
