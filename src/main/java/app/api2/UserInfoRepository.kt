/*
 * Serves user data from an API service as Rx observables and keeps the latest user info in a
 * one-minute in-memory cache. getUserInfo makes a network call unless the cache is still valid and
 * no refresh is forced. On the network path it subscribes on the io scheduler, observes on main,
 * and stores each result through DispatchLambda kind 0, which fills cachedUser. fetchUser and
 * loginWithTarget always bypass the cache, and clearCache resets it.
 */
package app.api2

import io.reactivex.Observable
import jp.co.welrefen.base.api.common.rxjava.retrofitResponseToResult
import jp.co.welrefen.base.entity.UserInfor
import app.rx2.ScheduledObservable
import app.user.UserInfoSource
import top.schedulers.AppRxSchedulers
import top.schedulers.RxSchedulers

class UserInfoRepository(
    val userApi: ApiService,
    val schedulers: RxSchedulers,
) : UserInfoSource {

    // Last fetched user and the time it was stored.
    var cachedUser: Pair<UserInfor?, Long> = Pair(null, 0L)

    /** The cached user while it is at most a minute old, else null. */
    fun validCachedUser(): UserInfor? =
        cachedUser.first.takeIf { System.currentTimeMillis() - cachedUser.second <= 60_000L }

    override fun getUserInfo(userSession: String, forceRefresh: Boolean): Observable<*> {
        val observable: Observable<*>
        // On a cache hit the observable is built with Observable.create and userApi is not called.
        if (!forceRefresh && validCachedUser() != null) {
            observable = Observable.create(androidx.core.view.inputmethod.a_2(this, 18))
        } else {
            // The cast requires AppRxSchedulers; any other RxSchedulers implementation throws
            // ClassCastException.
            val rx = schedulers as AppRxSchedulers
            // doOnNext stores each emitted result on the main scheduler before subscribers receive
            // it.
            val onUserInfo = DispatchLambda(this, 0)
            observable = userApi.getUserInfor(userSession).retrofitResponseToResult()
                .subscribeOn(rx.io)
                .observeOn(rx.main)
                .doOnNext { onUserInfo(it) }
        }
        return observable
    }

    override fun fetchUser(): ScheduledObservable<*> {
        val observable = userApi.getLatestInformation().retrofitResponseToResult()
        val rx = schedulers as AppRxSchedulers
        return app.util.a_2.j(rx, observable.subscribeOn(rx.io), "observeOn(...)")
    }

    override fun loginWithTarget(userSession: String, pushData: String?, targetUrl: String): ScheduledObservable<*> {
        val observable = userApi.postPushOpen("android", userSession, pushData, targetUrl).retrofitResponseToResult()
        val rx = schedulers as AppRxSchedulers
        return app.util.a_2.j(rx, observable.subscribeOn(rx.io), "observeOn(...)")
    }

    override fun clearCache() {
        // A zero timestamp fails the age check in validCachedUser, so the next getUserInfo goes to
        // the network.
        cachedUser = Pair(null, 0L)
    }
}
