/*
 * A plain enum with no fields or methods. Code that tests for an event compares these constants or
 * their names, so renaming a constant changes what those checks match.
 */
package melvovia.helper;

/**
 * The VAST player's own events: the playback progress quartiles, the user's actions on the
 * player, and its load and close states. The player records fired events by name
 * (VastPlayerPresenter checks LOADED, CLOSE_LINEAR and CLOSE); VastEventSwitchMap maps the
 * progress and action events to their switch cases.
 */
public enum VastEvent {
    LOADED,
    FIRST_QUARTILE,
    MID_POINT,
    THIRD_QUARTILE,
    COMPLETE,
    MUTE,
    UNMUTE,
    PAUSE,
    RESUME,
    SKIP,
    CLOSE_LINEAR,
    CLOSE
}
