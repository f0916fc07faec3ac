/*
 * The when has only an else branch, so every kind casts target to UserInfoRepository. A subscriber
 * gets exactly one Result2, built from cachedUser.first with null as its second argument, and then
 * completion.
 */
package androidx.core.view.inputmethod

import app.api2.UserInfoRepository
import app.result.Result2
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Source shared by several callers under the shrunk name the code imports; [kind] picks the
 * behaviour. Only the kind the compiled callers use:
 *
 * 18: UserInfoRepository's cached branch: emits the cached user as one Result2 and completes.
 */
class a_2(val target: Any, val kind: Int) : ObservableOnSubscribe<Any> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        when (kind) {
            else -> {
                val repository = target as UserInfoRepository
                // A target of another type throws ClassCastException inside subscribe, which
                // Observable.create passes to the subscriber as onError.
                emitter.onNext(Result2(repository.cachedUser.first, null))
                emitter.onComplete()
            }
        }
    }
}
