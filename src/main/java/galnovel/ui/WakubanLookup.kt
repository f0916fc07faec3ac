/*
 * Maps a frame value string to one of the eight GatePalette entries, WAKUBAN_1 to WAKUBAN_8, by
 * comparing it with each entry's valueWakuban in turn.
 */
package galnovel.ui

import app.model.enums.GatePalette as ColorStyle

class WakubanLookup {

    companion object {
        @JvmStatic
        fun findByValue(value: String?) : ColorStyle? {
            // The first matching branch wins, so entries that share a valueWakuban resolve to the
            // lower number. Null or an unmatched string gives null.
            return when(value) {
                ColorStyle.WAKUBAN_1.valueWakuban -> ColorStyle.WAKUBAN_1
                ColorStyle.WAKUBAN_2.valueWakuban -> ColorStyle.WAKUBAN_2
                ColorStyle.WAKUBAN_3.valueWakuban -> ColorStyle.WAKUBAN_3
                ColorStyle.WAKUBAN_4.valueWakuban -> ColorStyle.WAKUBAN_4
                ColorStyle.WAKUBAN_5.valueWakuban -> ColorStyle.WAKUBAN_5
                ColorStyle.WAKUBAN_6.valueWakuban -> ColorStyle.WAKUBAN_6
                ColorStyle.WAKUBAN_7.valueWakuban -> ColorStyle.WAKUBAN_7
                ColorStyle.WAKUBAN_8.valueWakuban -> ColorStyle.WAKUBAN_8
                else -> null
            }
        }
    }

}
