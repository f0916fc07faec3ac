/*
 * Turns each Result2 emitted by an RxJava Observable into one callback: showData for a non-null
 * payload, otherwise showError with an ErrorState chosen from the attached Throwable. HTTP
 * failures are resolved in two stages: the server's JSON error body is parsed with Moshi when
 * there is one, and the response status is used when there is none. Network failures map to fixed
 * ErrorCode entries. The upstream Disposable is kept in an atomic slot, so only the first
 * onSubscribe is accepted and dispose and isDisposed act on that same slot. Subclasses supply only
 * the two display callbacks.
 */
package app.result

import app.error.ErrorCode
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.util.EndConsumerHelper
import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicReference
import jp.co.welrefen.base.api.common.ErrorState
import retrofit2.HttpException

abstract class ErrorHandlingObserver : Observer<Any>, Disposable {
    /**
     * Holds the accepted upstream Disposable; it is null before onSubscribe and
     * DisposableHelper.DISPOSED once dispose has run.
     */
    @JvmField
    val upstream = AtomicReference<Disposable?>()
    override fun onNext(value: Any) {
        // Every item must be a Result2 or the cast throws ClassCastException; when both data and
        // error are null, nothing is shown.
        val result = value as Result2<*>
        val data = result.data
        if (data != null) {
            showData(data)
        } else {
            val error = result.error
            if (error != null) {
                error.printStackTrace()
                if (error is HttpException) {
                    val response = error.response()
                    // code is null only when the HttpException carries no response; the server
                    // body is parsed instead of using the status whenever there is one.
                    val code = if (response == null) null else response.raw().code
                    val errorBody = response?.errorBody()
                    // This branch runs when there is no response at all or when a body exists; a
                    // missing response leaves errorBody null, so that case ends in the NO_INTERNET
                    // default.
                    if (code == null || errorBody != null) {
                        val errorState: ErrorState = try {
                            // string() reads and consumes the OkHttp body, so it can be taken only
                            // once; a read failure or malformed JSON from Moshi lands in the
                            // IOException handler.
                            val errorResponse = errorBody?.string()
                            if (errorResponse != null) {
                                val builder = Moshi.Builder()
                                builder.add(KotlinJsonAdapterFactory())
                                val adapter = builder.build().adapter(ErrorState::class.java)
                                // fromJson returns null for a JSON null body, which then takes the
                                // errorMessage == null path.
                                val serverError: ErrorState? = adapter.fromJson(errorResponse)
                                val errorMessage: String? = serverError?.errorMessage
                                val errorCode: Int? = serverError?.errorCode
                                if (errorMessage == null) {
                                    //show default error.
                                    ErrorState(ErrorCode.NO_INTERNET.message, ErrorCode.NO_INTERNET.code)
                                } else if (errorCode == null) {
                                    //Unknown error code, check errorMessage for error show to user.
                                    if (errorMessage.isNotBlank()) {
                                        // Example: a body with a non-blank errorMessage and no
                                        // errorCode shows that server text under NO_INTERNET's
                                        // code.
                                        ErrorState(errorMessage, ErrorCode.NO_INTERNET.code)
                                    } else {
                                        ErrorState(ErrorCode.NO_INTERNET.message, ErrorCode.NO_INTERNET.code)
                                    }
                                } else
                                    when (errorCode) {
                                        // Example: an errorCode equal to ErrorCode.ERROR_404.code
                                        // shows the server's message with that code; any code
                                        // outside these six drops the server text and shows
                                        // NO_INTERNET_HTTP.
                                        ErrorCode.ERROR_400.code, ErrorCode.ERROR_401.code, ErrorCode.ERROR_403.code, ErrorCode.ERROR_404.code, ErrorCode.ERROR_405.code, ErrorCode.COMMON.code ->
                                            //show error message to user.
                                            ErrorState(errorMessage, errorCode)
                                        else ->
                                            ErrorState(
                                                ErrorCode.NO_INTERNET_HTTP.message,
                                                ErrorCode.NO_INTERNET_HTTP.code
                                            )
                                    }
                            } else {
                                //show default error.
                                ErrorState(ErrorCode.NO_INTERNET.message, ErrorCode.NO_INTERNET.code)
                            }
                        } catch (e: IOException) {
                            // Reached when the body cannot be read or parsed; the user still gets
                            // the generic NO_INTERNET state.
                            e.printStackTrace()
                            //show default error.
                            ErrorState(ErrorCode.NO_INTERNET.message, ErrorCode.NO_INTERNET.code)
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                            //show default error.
                            ErrorState(ErrorCode.NO_INTERNET.message, ErrorCode.NO_INTERNET.code)
                        }
                        // This branch makes exactly one showError call, and the status-only branch
                        // below cannot also run, because its condition is the exact negation of
                        // this one.
                        showError(errorState)
                    }
                    // With a status code and no body, the text comes from HttpException.message(),
                    // and codes outside this list collapse to NO_INTERNET_HTTP.
                    if (code != null && errorBody == null) when (code) {
                        // error.message() is Retrofit's status text, so a listed status with no
                        // body shows that text with the status code itself rather than a server
                        // message.
                        ErrorCode.ERROR_400.code, ErrorCode.ERROR_401.code, ErrorCode.ERROR_403.code, ErrorCode.ERROR_404.code, ErrorCode.ERROR_405.code, ErrorCode.COMMON.code ->
                            //show error message to user.
                            showError(ErrorState(error.message(), code))
                        else ->
                            showError(
                                ErrorState(
                                    ErrorCode.NO_INTERNET_HTTP.message,
                                    ErrorCode.NO_INTERNET_HTTP.code
                                )
                            )
                    }
                } else if (error is UnknownHostException) {
                    // A failed host lookup is treated the same as having no connection.
                    showError(
                        ErrorState(
                            ErrorCode.NO_INTERNET.message,
                            ErrorCode.NO_INTERNET.code
                        )
                    )
                } else if (error is SocketTimeoutException) {
                    // A socket timeout also reports NO_INTERNET rather than a separate timeout
                    // state.
                    showError(
                        ErrorState(
                            ErrorCode.NO_INTERNET.message,
                            ErrorCode.NO_INTERNET.code
                        )
                    )
                } else if (error is EOFException) {
                    // EOFException, an input that ended early, is the only case reported as
                    // ERROR_UNKNOWN.
                    showError(
                        ErrorState(
                            ErrorCode.ERROR_UNKNOWN.message,
                            ErrorCode.ERROR_UNKNOWN.code
                        )
                    )
                } else {
                    // Any other Throwable falls back to NO_INTERNET.
                    showError(
                        ErrorState(
                            ErrorCode.NO_INTERNET.message,
                            ErrorCode.NO_INTERNET.code
                        )
                    )
                }
            }
        }
    }

    /**
     * Receives the non-null payload of a Result2 untyped, so implementations must cast it
     * themselves.
     */
    abstract fun showData(data: Any)
    /**
     * Called at most once per emitted item, with the final message and code.
     */
    abstract fun showError(errorState: ErrorState)
    override fun onSubscribe(c: Disposable) {
        if (c == null) {
            throw NullPointerException("next is null")
        }
        // Accept only the first upstream; a later one is disposed and reported.
        var isSet = false
        // A failed compareAndSet followed by a non-null read ends the loop; it repeats only if the
        // slot was cleared between those two steps.
        while (true) {
            if (upstream.compareAndSet(null, c)) {
                isSet = true
                break
            }
            if (upstream.get() != null) {
                break
            }
        }
        // The losing upstream is disposed; it is reported as a double subscription unless the slot
        // already holds DisposableHelper.DISPOSED.
        if (!isSet) {
            c.dispose()
            if (upstream.get() !== DisposableHelper.DISPOSED) {
                EndConsumerHelper.reportDoubleSubscription(javaClass)
            }
        }
    }

    /**
     * Disposes the stored upstream and leaves DISPOSED in the slot, so a later onSubscribe is
     * disposed at once without a double-subscription report.
     */
    override fun dispose() {
        DisposableHelper.dispose(upstream)
    }

    override fun isDisposed(): Boolean = upstream.get() === DisposableHelper.DISPOSED

    /**
     * Completion needs no UI action.
     */
    override fun onComplete() {}

    /**
     * Stream-level errors bypass the Throwable mapping in onNext and show NO_INTERNET whatever
     * their type.
     */
    override fun onError(e: Throwable) {
        showError(ErrorState(ErrorCode.NO_INTERNET.message, ErrorCode.NO_INTERNET.code))
    }
}
