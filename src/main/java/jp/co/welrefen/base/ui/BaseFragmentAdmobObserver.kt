/*
 * A lifecycle observer that overrides the start, stop and destroy callbacks of
 * DefaultLifecycleObserver, while its create, resume and pause callbacks keep their default empty
 * bodies.
 */
package jp.co.welrefen.base.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BaseFragmentAdmobObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onStop(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
