/*
 * Each sortable column has one method taking the same refresh flag, so a refresh can replay
 * whichever column was chosen last.
 */
package app.model

/**
 * Sort buttons of the entry table header. isRefresh is true when the refresh button repeats the
 * last sort, which keeps the current direction instead of flipping it.
 */
interface OnClickSortListener {
    fun sortByOdds(isRefresh: Boolean)

    fun sortByKey11(isRefresh: Boolean)

    fun sortByKey9(isRefresh: Boolean)

    fun sortByKey10(isRefresh: Boolean)
}
