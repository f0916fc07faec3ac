/*
 * Gives two placement kinds fixed integer codes, 2 and 5, which getValue returns.
 */
package ad.config;

public enum AdPlacement {
    IN_BANNER(2),
    INTERSTITIAL(5);

    private final int value;

    AdPlacement(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
