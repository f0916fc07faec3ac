/*
 * Four kinds of friendly view obstruction: video controls, close-ad, not visible, other.
 */
package ad.measurement;

public enum ObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER,
}
