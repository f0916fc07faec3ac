/*
 * MRAID ad states, each carrying the lowercase string returned by getValue.
 */
package com.pubmatic.sdk.webrendering.mraid;

public enum MraidState {
    DEFAULT("default"),
    LOADING("loading"),
    EXPANDED("expanded"),
    RESIZED("resized");

    private final String value;

    MraidState(String str) {
        this.value = str;
    }

    public String getValue() {
        return this.value;
    }
}
