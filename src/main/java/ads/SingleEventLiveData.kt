package ads

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {

    val hasValue = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()
        // Delivers each value set through setValue only once
        super.observe(owner, Observer<T> { value ->
            if (hasValue.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    /**
     * Arms the flag. The first observer to receive this value clears it, so other observers and
     * re-deliveries after resubscribing get nothing.
     */
    override fun setValue(value: T?) {
        hasValue.set(true)
        super.setValue(value)
    }

}
