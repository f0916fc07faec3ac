// Stand-in for APS's com.amazon.device.ads.DTBAdNetwork (not served by any registry).
package com.amazon.device.ads;

public enum DTBAdNetwork {
    GOOGLE_AD_MANAGER
}
