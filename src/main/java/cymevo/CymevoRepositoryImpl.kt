/*
 * Implements CymevoRepository as a pure pass-through. Each method hands its arguments, in the
 * order received, to the matching method of the RaceRepository given at construction and returns
 * that result unchanged. No caching, mapping or threading is added here, so the observables and
 * BillingOperation values behave exactly as the data source produces them.
 */
package cymevo

import io.reactivex.Observable
import app.rx2.BillingOperation
import app.race.data.RaceRepository

class CymevoRepositoryImpl(
    private val cymevoRemoteDataSource: RaceRepository
) : CymevoRepository {
    /**
     * The fetch flag is forwarded as is, so its effect is decided entirely by the data source.
     */
    override fun observeCymevoDetail(
        groupId: String,
        cymevoId: String,
        cymevoDate: String,
        userSession: String,
        fetch: Boolean
    ): Observable<*> {
        return cymevoRemoteDataSource.observeCymevoDetail(
            groupId,
            cymevoId,
            cymevoDate,
            userSession,
            fetch
        )
    }

    override fun observeCymevoUpdates(
        groupId: String,
        cymevoId: String,
        cymevoDate: String,
        fetch: Boolean
    ): Observable<*> {
        // Unlike observeCymevoDetail, no userSession is passed for updates.
        return cymevoRemoteDataSource.observeCymevoUpdates(groupId, cymevoId, cymevoDate, fetch)
    }

    override fun fetchLatestCymevo(): BillingOperation {
        return cymevoRemoteDataSource.fetchLatestCymevo()
    }

    override fun fetchGroupCymevo(
        groupId: String,
        userSession: String
    ): BillingOperation {
        return cymevoRemoteDataSource.fetchGroupCymevo(
            groupId,
            userSession
        )
    }

    /**
     * Takes userSession before groupId, unlike fetchGroupCymevo, and passes them on in that same
     * order.
     */
    override fun fetchGroupStatus(
        userSession: String,
        groupId: String
    ): BillingOperation {
        return cymevoRemoteDataSource.fetchGroupStatus(
            userSession,
            groupId
        )
    }

    override fun fetchCymevoSchedule(): BillingOperation {
        return cymevoRemoteDataSource.fetchCymevoSchedule()
    }
}
