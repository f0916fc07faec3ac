package app.notification

import app.api2.ApiService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import jp.co.welrefen.base.entity.ResultResponse

/**
 * Reports a tapped push to the server: POST /v1.0/push_open with the platform ("a" for Android),
 * the user session, the push's send number and the url it opened.
 */
class NotificationRepository(private val apiService: ApiService) {

    /** A missing send number is sent empty. The request runs on the io scheduler. */
    fun trackNotificationTap(userSession: String, sendNo: String?, targetUrl: String): Observable<ResultResponse> =
        apiService.postPushOpen("a", userSession, sendNo ?: "", targetUrl)
            .subscribeOn(Schedulers.io())
}
