// Stand-in for PubMatic OpenWrap's error (POBError), under the shrunk name
// com.pubmatic.sdk.common.f_2 that the app uses: a is the error code, b the message.
package com.pubmatic.sdk.common;

public class f_2 {
    public final int a;
    public final String b;

    public f_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    public int getErrorCode() {
        return a;
    }

    public String getErrorMessage() {
        return b;
    }

    @Override
    public String toString() {
        return "POBError{errorCode=" + a + ", errorMessage='" + b + "'}";
    }
}
