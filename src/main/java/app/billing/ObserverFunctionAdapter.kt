/*
 * Wraps a one-argument function as a LiveData Observer that passes each changed value to it;
 * equals and hashCode come from the wrapped function, so two adapters around the same function
 * instance count as equal.
 */
package app.billing

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val mode: Int,private val function: Function1<Any?, Any?>) : Observer<Any?>,
    FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return  function == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
}
