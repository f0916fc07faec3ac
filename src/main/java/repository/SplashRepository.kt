/*
 * Keeps no state or cache; every call goes to the data source and returns its BillingOperation as
 * is.
 */
package repository

import app.netutil.ConfigLoader
import app.rx2.BillingOperation

/**
 * The splash's repository: passes the app-config fetch on to its remote data source unchanged.
 */
class SplashRepository(private val splashRemoteDataSource: ConfigLoader) {

    fun fetchAppConfig(): BillingOperation {
        return splashRemoteDataSource.fetchAppConfig()
    }
}
