/*
 * Two impression states, loaded and impression, as plain constants.
 */
package ad.measurement;

public enum ImpressionState {
    LOADED,
    IMPRESSION
}
