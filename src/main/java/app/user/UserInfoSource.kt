package app.user

import app.rx2.ScheduledObservable
import io.reactivex.Observable

/**
 * The user calls of the backend (app.api2.UserInfoRepository): each delivers the call's Result2.
 */
interface UserInfoSource {

    /** The user for [userSession]; [forceRefresh] skips the source's one-minute cache. */
    fun getUserInfo(userSession: String, forceRefresh: Boolean): Observable<*>

    /** The latest information (GET /v1.0/latest_information). */
    fun fetchUser(): ScheduledObservable<*>

    /** Reports that a push ([pushData], may be null) opened [targetUrl]. */
    fun loginWithTarget(userSession: String, pushData: String?, targetUrl: String): ScheduledObservable<*>

    /** Drops the cached user. */
    fun clearCache()
}
