/*
 * Outcome of validating an MRAID frame. The four-int constructor stores x, y, width and height and
 * marks the result valid. The string constructor marks it invalid with that message.
 */
package com.pubmatic.sdk.webrendering.mraid;

public final class MraidValidationResult {
    public int x;
    public int y;
    public int width;
    public int height;
    public final boolean valid;
    public final String message;

    public MraidValidationResult(int i, int i2, int i3, int i4) {
        this.x = i;
        this.y = i2;
        this.width = i3;
        this.height = i4;
        this.valid = true;
        this.message = "Ok";
    }

    public MraidValidationResult(String str) {
        this.valid = false;
        this.message = str;
    }
}
