package app.model

/**
 * Callbacks of the entry table rows (GalnoVelTableAdapter) to the table fragment.
 */
interface GalnoVelTableListener {
    /** A tapped cell: the row index and the link it opens. */
    fun onCellClick(index: Int, url: String)

    /** Shows the message in an alert dialog over the race table. */
    fun showPopup(message: String?)
}
