package com.android.installreferrer.api;

/** Stand-in for the Play Install Referrer library's details (library not served): empty referrer. */
public class ReferrerDetails {
    public String getInstallReferrer() { return ""; }
    /**
     * These fixed zeros and null differ from the Play library, which returns the values recorded
     * for the install.
     */
    public long getReferrerClickTimestampSeconds() { return 0L; }
    public long getReferrerClickTimestampServerSeconds() { return 0L; }
    public long getInstallBeginTimestampSeconds() { return 0L; }
    public long getInstallBeginTimestampServerSeconds() { return 0L; }
    public String getInstallVersion() { return null; }
    public boolean getGooglePlayInstantParam() { return false; }
}
