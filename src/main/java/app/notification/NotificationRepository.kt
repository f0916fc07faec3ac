package app.notification

import app.api2.ApiService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.result.Result2
import jp.co.welrefen.base.api.common.rxjava.retrofitResponseToResult
import jp.co.welrefen.base.entity.ResultResponse

/**
 * Reports a tapped push to the server: POST /v1.0/push_open with the platform ("a" for Android),
 * the user session, the push's send number and the url it opened.
 */
class NotificationRepository(private val apiService: ApiService) {

    /**
     * A missing send number is sent empty. The request runs on the io scheduler; the answer, or the
     * failure, arrives as a Result2 like the other repositories deliver (ErrorHandlingObserver).
     */
    fun trackNotificationTap(userSession: String, sendNo: String?, targetUrl: String): Observable<Result2<ResultResponse>> =
        apiService.postPushOpen("a", userSession, sendNo ?: "", targetUrl)
            .retrofitResponseToResult()
            .subscribeOn(Schedulers.io())
}
