/*
 * Distinguishes generic ads from video ads, with no data attached.
 */
package ad.measurement;

public enum AdType {
    GENERIC,
    VIDEO
}
