/*
 * One-method callback that receives the section's state as checked; implementers store it.
 */
package app.analysis

/**
 * Told the new open state of a data-analysis section when it is opened or closed by a tap, so the
 * state is kept for the next time the tab shows.
 */
interface FilterFlagListener {
    fun setFilterFlag(checked: Boolean)
}
