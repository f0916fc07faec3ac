/*
 * Identifies MRAID property kinds: positions, sizes, state and viewability.
 */
package com.pubmatic.sdk.webrendering.mraid;

public enum MraidPropertyType {
    CURRENT_POSITION,
    DEFAULT_POSITION,
    SCREEN_SIZE,
    MAX_SIZE,
    STATE,
    VIEWABLE
}
