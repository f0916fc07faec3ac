// Stand-in for FiveAd's com.five_corp.ad.FiveAdConfig (not served by any registry).
package com.five_corp.ad;

public final class FiveAdConfig {
    public final String appId;
    public boolean isTest;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
