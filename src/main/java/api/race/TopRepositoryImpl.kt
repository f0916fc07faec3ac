/*
 * Adapts a remote data source to RaceApiService by forwarding each call, with the same arguments,
 * to the matching method on top.data.TopRepositoryImpl and returning its BillingOperation
 * unchanged. The class holds no state, so caching and call order depend on the wrapped source.
 */
package api.race

import app.rx2.BillingOperation

class TopRepositoryImpl(private val topRemoteDataSource: top.data.TopRepositoryImpl) : RaceApiService {
    override fun getRaceList(): BillingOperation {
        return topRemoteDataSource.getRaceList()
    }

    override fun getRaceById(id: Int): BillingOperation {
        return topRemoteDataSource.getRaceById(id)
    }

    override fun getOddsList(): BillingOperation {
        return topRemoteDataSource.getOddsList()
    }

    override fun getResultList(): BillingOperation {
        return topRemoteDataSource.getResultList()
    }

    override fun getRaceDetail(): BillingOperation {
        return topRemoteDataSource.getRaceDetail()
    }

    override fun getNewsList(): BillingOperation {
        return topRemoteDataSource.getNewsList()
    }

    /**
     * The three strings pass through in the same order, and empty or blank values are not checked
     * here.
     */
    override fun getRaceEntries(userSession: String, sendNotification: String, deviceToken: String): BillingOperation {
        return topRemoteDataSource.getRaceEntries(userSession, sendNotification, deviceToken)
    }
    override fun getRaceNews(userSession: String): BillingOperation {
        return topRemoteDataSource.getRaceNews(userSession)
    }
}
