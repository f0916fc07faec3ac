// Stand-in for APS's com.amazon.device.ads.AdError (not served by any registry). Only the members
// the app calls.
package com.amazon.device.ads;

public final class AdError {
    public enum ErrorCode {
        NO_FILL
    }

    private final ErrorCode code;
    private final String message;

    public AdError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
