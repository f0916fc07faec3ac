/*
 * Applies download progress items to the view model of the DownloadProgressObserver that this
 * subscriber must also be. Each Result2 carrying a ResultDownload raises the matching queued
 * video's progress and posts that video to errorMessageLiveData. Error items are classified into
 * an ErrorState, with COMMON, UNKNOWN_HOST and TIME_OUT codes. Only the first Subscription is
 * accepted; it is asked for unbounded demand and is kept in an atomic slot that dispose cancels.
 */
package app.result

import app.download.DownloadProgressObserver
import app.error.ErrorCode
import app.model2.ResultDownload
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.FlowableSubscriber
import io.reactivex.disposables.Disposable
import io.reactivex.internal.subscriptions.SubscriptionHelper
import io.reactivex.internal.util.EndConsumerHelper
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicReference
import jp.co.welrefen.base.api.common.ErrorState
import org.reactivestreams.Subscription
import retrofit2.HttpException

abstract class MainViewModelObserver : FlowableSubscriber<Any?>, Disposable {
    /**
     * Holds the accepted Subscription; it becomes SubscriptionHelper.CANCELLED after dispose.
     */
    @JvmField
    val upstream = AtomicReference<Subscription?>()
    override fun onNext(value: Any?) {
        // A null item, or one with neither data nor error, is ignored.
        val result = value as Result2<*>?
        val data = result?.data
        if (data != null) {
            // Non-null data must be a ResultDownload and this observer must be a
            // DownloadProgressObserver, or these casts throw ClassCastException.
            val resultDownload = data as ResultDownload
            val viewModel = (this as DownloadProgressObserver).viewModel
            val progressList = viewModel.downloadQueue
            // Only the first queued entry whose urlVideo equals urlDownload is checked; the loop
            // stops there whether or not the entry changed.
            for (video in progressList) {
                if (video.urlVideo == resultDownload.urlDownload) {
                    // Progress only moves forward: with 40 stored, an incoming 35 or 40 posts
                    // nothing, while an incoming 60 stores 60 and posts the entry.
                    if (resultDownload.percent > video.processDownload) {
                        video.processDownload = resultDownload.percent
                        viewModel.errorMessageLiveData.postValue(video)
                    }
                    break
                }
            }
        } else {
            val error = result?.error
            if (error != null) {
                error.printStackTrace()
                // HTTP errors keep any non-null server errorCode as it is, with no list of
                // accepted codes.
                val errorState: ErrorState = if (error is HttpException) {
                    val response = error.response()
                    val errorBody = response?.errorBody()
                    try {
                        val errorResponse = errorBody?.string()
                        if (errorResponse != null) {
                            //check error from server.
                            val builder = Moshi.Builder()
                            builder.add(KotlinJsonAdapterFactory())
                            val adapter = builder.build().adapter(ErrorState::class.java)
                            val serverError: ErrorState? = adapter.fromJson(errorResponse)
                            val errorMessage: String? = serverError?.errorMessage
                            val errorCode: Int? = serverError?.errorCode
                            //is success.
                            if (errorMessage != null) {
                                if (errorCode != null) {
                                    ErrorState(errorMessage, errorCode)
                                    //errorCode == null.
                                } else
                                //Unknown error code, check errorMessage for error show to user.
                                    if (errorMessage.isNotBlank()) {
                                        // A non-blank message without a code is kept under
                                        // COMMON's code; blank text is replaced by COMMON's own
                                        // message.
                                        ErrorState(errorMessage, ErrorCode.COMMON.code)
                                        //errorMessage is blank.
                                    } else ErrorState(ErrorCode.COMMON.message, ErrorCode.COMMON.code)
                            } else {
                                //is error.
                                ErrorState(ErrorCode.COMMON.message, ErrorCode.COMMON.code)
                            }
                            //no error response.
                        } else {
                            ErrorState(ErrorCode.COMMON.message, ErrorCode.COMMON.code)
                        }
                    } catch (e: IOException) {
                        // An unreadable or malformed body falls back to COMMON.
                        e.printStackTrace()
                        ErrorState(ErrorCode.COMMON.message, ErrorCode.COMMON.code)
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                        ErrorState(ErrorCode.COMMON.message, ErrorCode.COMMON.code)
                    }
                } else if (error is UnknownHostException) {
                    // Unlike HTTP failures, host lookup and timeout errors get their own codes.
                    ErrorState(
                        ErrorCode.UNKNOWN_HOST.message,
                        ErrorCode.UNKNOWN_HOST.code
                    )
                } else if (error is SocketTimeoutException) {
                    ErrorState(ErrorCode.TIME_OUT.message, ErrorCode.TIME_OUT.code)
                } else {
                    ErrorState(ErrorCode.COMMON.message, ErrorCode.COMMON.code)
                }

            }
        }
    }

    override fun onComplete() {}
    override fun onError(t: Throwable?) {
        t?.printStackTrace()
        ErrorState(ErrorCode.COMMON.message, ErrorCode.COMMON.code)
    }

    override fun onSubscribe(s: Subscription) {
        if (s == null) {
            throw NullPointerException("next is null")
        }
        // Accept only the first upstream; a later one is cancelled and reported.
        var isSet = false
        // The loop ends on a successful set or on a non-null read; it repeats only if the slot was
        // cleared in between.
        while (true) {
            if (upstream.compareAndSet(null, s)) {
                isSet = true
                break
            }
            if (upstream.get() != null) {
                break
            }
        }
        if (!isSet) {
            // The losing subscription is cancelled; it is reported unless the slot already holds
            // SubscriptionHelper.CANCELLED.
            s.cancel()
            if (upstream.get() !== SubscriptionHelper.CANCELLED) {
                EndConsumerHelper.reportDoubleSubscription(javaClass)
            }
        } else {
            // Long.MAX_VALUE means unbounded demand, so the upstream may emit without waiting;
            // only the accepted subscription is asked.
            upstream.get()!!.request(java.lang.Long.MAX_VALUE)
        }
    }

    /**
     * Cancels the stored subscription and leaves CANCELLED in the slot, which isDisposed checks
     * and which keeps a later onSubscribe from being reported.
     */
    override fun dispose() {
        SubscriptionHelper.cancel(upstream)
    }

    override fun isDisposed(): Boolean = upstream.get() === SubscriptionHelper.CANCELLED
}
