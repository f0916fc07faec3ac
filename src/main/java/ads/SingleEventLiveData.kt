/*
 * LiveData that hands each value set through setValue to at most one observer callback, using one
 * shared flag. Every observer is wrapped, and the wrapper is stored in a map keyed by the original
 * observer so removeObserver can find it. setValue raises the flag before dispatching.
 */
package ads

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {

    /**
     * Shared by all wrappers: the first one to see it true clears it, so any other observer skips
     * that value.
     */
    val hasValue = AtomicBoolean(false)

    private val wrappers = mutableMapOf<Observer<in T>, Observer<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()
        // Delivers each value set through setValue only once
        val wrapper = Observer<T> { value ->
            if (hasValue.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
        // Observing the same observer again replaces its map entry.
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper = wrappers.remove(observer)
        if (wrapper != null) {
            super.removeObserver(wrapper)
        } else {
            // A wrapper removed by its owner's destruction drops its entry too.
            wrappers.values.removeAll { it === observer }
            super.removeObserver(observer)
        }
    }

    override fun setValue(value: T?) {
        hasValue.set(true)
        super.setValue(value)
    }

}
