/*
 * Five player display modes: fullscreen, minimized, collapsed, normal and expanded.
 */
package ad.measurement;

public enum PlayerMode {
    FULLSCREEN,
    MINIMIZED,
    COLLAPSED,
    NORMAL,
    EXPANDED,
}
