/*
 * Maps linear and non-linear video to integer codes 1 and 2, which getValue returns.
 */
package ad.config;

public enum VideoLinearity {
    LINEAR(1),
    NON_LINEAR(2);

    private final int value;

    VideoLinearity(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
