/*
 * Pairs an optional payload with an optional failure for one emitted item.
 */
package app.result

data class Result2<out T>(
    @JvmField val data: T?, @JvmField val error: Throwable?
) {
    override fun toString(): String = "Result(data=$data, error=$error)"
}
