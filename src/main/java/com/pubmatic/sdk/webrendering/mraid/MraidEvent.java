/*
 * Names MRAID events, each paired with the string that getValue returns.
 */
package com.pubmatic.sdk.webrendering.mraid;

public enum MraidEvent {
    READY("ready"),
    SIZE_CHANGE("sizeChange");

    private final String value;

    MraidEvent(String str) {
        this.value = str;
    }

    public String getValue() {
        return this.value;
    }
}
