// Stand-in for PubMatic OpenWrap's log level enum (OpenWrapSDK.LogLevel), under the shrunk name
// com.pubmatic.sdk.common.a_2 that the app uses. OpenWrap is not served by any registry.
package com.pubmatic.sdk.common;

public enum a_2 {
    All,
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Off
}
