// Stand-in for PubMatic OpenWrap's ad size (POBAdSize), under the shrunk name
// com.pubmatic.sdk.common.b that the app uses: a is the width, b the height.
package com.pubmatic.sdk.common;

public class b {
    public final int a;
    public final int b;

    public b(int width, int height) {
        this.a = width;
        this.b = height;
    }

    @Override
    public String toString() {
        return a + "x" + b;
    }
}
