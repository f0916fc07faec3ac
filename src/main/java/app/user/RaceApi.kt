/*
 * Declares four user calls: fetchUser and loginWithTarget return BillingOperation wrappers,
 * getUserInfo returns a plain Observable, and clearCache returns nothing.
 */
package app.user

import app.rx2.BillingOperation
import io.reactivex.Observable

/**
 * The user repository the view models hold (UserRepository): the same calls as [UserInfoSource],
 * each an Observable of the call's Result2.
 */
interface RaceApi {

    fun fetchUser(): BillingOperation

    fun clearCache()

    fun getUserInfo(userSession: String, isQuick: Boolean): Observable<*>

    fun loginWithTarget(userSession: String, us: String?, targetUrl: String): BillingOperation
}
