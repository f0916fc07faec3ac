/*
 * Maps each screen position to a fixed numeric code. The codes skip 2, so from BELOW_THE_FOLD on,
 * ordinal() and getValue differ (ordinal 2, value 3).
 */
package ad.config;

/**
 * Where the ad sits on the screen, sent as the OpenRTB "pos" value. Like VideoLinearity, map
 * through getValue, never ordinal().
 */
public enum AdPosition {
    UNKNOWN(0),
    ABOVE_THE_FOLD(1),
    BELOW_THE_FOLD(3),
    HEADER(4),
    FOOTER(5),
    SIDEBAR(6),
    FULL_SCREEN(7);

    private final int value;

    AdPosition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
