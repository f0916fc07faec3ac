// Stand-in for the Google Mobile Ads SDK's
// com.google.android.gms.ads.initialization.InitializationStatus (not served by any registry).
// The app never reads it, so it has no members.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
