package com.miui.referrer.api;

/** Stand-in for the Xiaomi GetApps referrer library's details (library not served): empty referrer. */
public class GetAppsReferrerDetails {
    public String getInstallReferrer() { return ""; }
    public long getReferrerClickTimestampSeconds() { return 0L; }
    public long getReferrerClickTimestampServerSeconds() { return 0L; }
    public long getInstallBeginTimestampSeconds() { return 0L; }
    public long getInstallBeginTimestampServerSeconds() { return 0L; }
    public String getInstallVersion() { return null; }
}
