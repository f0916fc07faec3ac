/*
 * Maps a string to the GatePalette entry whose valueWakuban equals it.
 */
package app.model.enums

object WakubanLookup {

    // Only the eight gate colours are looked up, the first match wins
    @JvmStatic
    fun findByValue(value: String?): GatePalette? {
        // Matching uses ==, so it is exact and case-sensitive. A value equal to WAKUBAN_3's
        // valueWakuban returns WAKUBAN_3, and a value equal to none of the eight returns null.
        return when (value) {
            GatePalette.WAKUBAN_1.valueWakuban -> GatePalette.WAKUBAN_1
            GatePalette.WAKUBAN_2.valueWakuban -> GatePalette.WAKUBAN_2
            GatePalette.WAKUBAN_3.valueWakuban -> GatePalette.WAKUBAN_3
            GatePalette.WAKUBAN_4.valueWakuban -> GatePalette.WAKUBAN_4
            GatePalette.WAKUBAN_5.valueWakuban -> GatePalette.WAKUBAN_5
            GatePalette.WAKUBAN_6.valueWakuban -> GatePalette.WAKUBAN_6
            GatePalette.WAKUBAN_7.valueWakuban -> GatePalette.WAKUBAN_7
            GatePalette.WAKUBAN_8.valueWakuban -> GatePalette.WAKUBAN_8
            else -> null
        }
    }
}
