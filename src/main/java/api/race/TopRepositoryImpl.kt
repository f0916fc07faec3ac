package api.race

import app.rx2.BillingOperation

/**
 * Each getter reads the data source property on every call and returns it unchanged. Nothing is
 * cached in this layer.
 */
class TopRepositoryImpl(private val topRemoteDataSource: data.TopRepositoryImpl) : RaceApiService {
    override fun getTopFeed(): BillingOperation {
        return topRemoteDataSource.raceList
    }

    override fun getRaceById(id: Int): BillingOperation {
        return topRemoteDataSource.getRaceById(id)
    }

    override fun getOddsList(): BillingOperation {
        return topRemoteDataSource.oddsList
    }

    override fun getResultList(): BillingOperation {
        return topRemoteDataSource.resultList
    }

    override fun getRaceDetail(): BillingOperation {
        return topRemoteDataSource.raceDetail
    }

    override fun getNewsList(): BillingOperation {
        return topRemoteDataSource.newsList
    }

    /**
     * The three strings are forwarded unchanged and in the same order.
     */
    override fun getRaceEntries(userSession: String, sendNotification: String, deviceToken: String): BillingOperation {
        return topRemoteDataSource.getRaceEntries(userSession, sendNotification, deviceToken)
    }
    override fun getRaceNews(userSession: String): BillingOperation {
        return topRemoteDataSource.getRaceNews(userSession)
    }
}
