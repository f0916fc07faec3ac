package jp.co.welrefen.base.api.common.rxjava

import app.result.Result2
import io.reactivex.Observable

/**
 * Turns a Retrofit call's Observable into one of Result2: each response becomes Result2(data, null)
 * and a failure (HttpException, IOException ...) becomes one Result2(null, error) followed by
 * completion, so the observers (ErrorHandlingObserver) get the error as data and never onError.
 */
fun <T> Observable<T>.retrofitResponseToResult(): Observable<Result2<T>> =
    map { Result2<T>(it, null) }
        .onErrorReturn { Result2<T>(null, it) }
