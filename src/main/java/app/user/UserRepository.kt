/*
 * Implements RaceApi as a thin layer that keeps no state or cache. Every overridden call goes
 * unchanged to the injected UserInfoRepository, and its Observable or BillingOperation is returned
 * as is.
 */
package app.user

import app.api2.UserInfoRepository
import app.rx2.BillingOperation
import io.reactivex.Observable

/**
 * Passes every user call on to the remote data source.
 */
class UserRepository(
    private val userRemoteDataSource: UserInfoRepository
) : RaceApi {

    override fun fetchUser(): BillingOperation {
        return userRemoteDataSource.fetchUser()
    }

    override fun clearCache() {
        return userRemoteDataSource.clearCache()
    }

    /**
     * isQuick is passed through without interpretation.
     */
    override fun getUserInfo(userSession: String, isQuick: Boolean): Observable<*> {
        return userRemoteDataSource.getUserInfo(userSession, isQuick)
    }

    override fun loginWithTarget(
        userSession: String,
        us: String?,
        targetUrl: String
    ): BillingOperation {
        return userRemoteDataSource.loginWithTarget(userSession, us, targetUrl)
    }
}
