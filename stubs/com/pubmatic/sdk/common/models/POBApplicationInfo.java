// Stand-in for PubMatic OpenWrap's POBApplicationInfo (the application details sent in every
// bid request: store URL, domain, paid flag, IAB categories, keywords). The app installs one in
// the SDK config (com.pubmatic.sdk.common.g_2.d) at start; the request builder reads it back.
// Called members only.
package com.pubmatic.sdk.common.models;

import java.net.URL;

/**
 * Only the store URL can be set here, so every other getter returns null, unlike the SDK's class,
 * which has a setter for each.
 */
public class POBApplicationInfo {
    private String domain;
    private URL storeURL;
    private Boolean paid;
    private String categories;
    private String keywords;

    public String getDomain() {
        return domain;
    }

    public URL getStoreURL() {
        return storeURL;
    }

    public void setStoreURL(URL storeURL) {
        this.storeURL = storeURL;
    }

    public Boolean isPaid() {
        return paid;
    }

    public String getCategories() {
        return categories;
    }

    public String getKeywords() {
        return keywords;
    }
}
