package kotlinx.coroutines

import android.util.Log

/**
 * The app's own shared click times and checks (merged into this class by the shrinker).
 * n: last accepted tap on race/table/web links; o: last click seen by NetUtils' rapid-click check;
 * p: last accepted tap in the premium popup. Each is compared against a 700 ms window by its callers.
 */
object c0_2 {
    @JvmField
    var n: Long = 0L

    @JvmField
    var o: Long = 0L

    @JvmField
    var p: Long = 0L

    /** Throws NullPointerException when the argument is null (a precondition check). */
    @JvmStatic
    fun e(value: Any?) {
        if (value == null) {
            throw NullPointerException("Argument must not be null")
        }
    }

    /** Logs that a task run by the named component failed. */
    @JvmStatic
    fun k(tag: String) {
        Log.e(tag, "Exception while executing runnable")
    }
}
