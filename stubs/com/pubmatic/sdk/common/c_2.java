// Stand-in for PubMatic OpenWrap's ad state enum (POBAdState), under the shrunk name
// com.pubmatic.sdk.common.c_2 that the app uses.
package com.pubmatic.sdk.common;

public enum c_2 {
    DEFAULT,
    LOADING,
    READY,
    AD_SERVER_READY,
    SHOWING,
    SHOWN,
    EXPIRED
}
