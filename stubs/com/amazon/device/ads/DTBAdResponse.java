// Stand-in for APS's com.amazon.device.ads.DTBAdResponse (not served by any registry). The
// stand-in SDK never bids, so no response is ever made.
package com.amazon.device.ads;

public final class DTBAdResponse {
    private DTBAdResponse() {
    }

    public int getAdCount() {
        // Always 0 here; APS counts the ads in a bid.
        return 0;
    }
}
