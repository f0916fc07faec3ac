// Stand-in for APS's com.amazon.device.ads.DTBAdCallback (not served by any registry).
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onSuccess(DTBAdResponse response);

    void onFailure(AdError error);
}
