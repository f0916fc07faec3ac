/*
 * Defines the callbacks for InterstitialAd events; subclasses must handle load and show failures,
 * which carry an f_2 error, plus click, open, receipt and close.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.common.f_2;

import interstitial.InterstitialAd;

public abstract class AdListener2 {
	public abstract void onAdFailedToLoad(InterstitialAd ad, f_2 error);

	public abstract void onAdFailedToShow(InterstitialAd ad, f_2 error);

	public abstract void onAdClicked(InterstitialAd ad);

	public abstract void onAdOpened(InterstitialAd ad);

	public abstract void onAdReceived(InterstitialAd ad);

	public abstract void onAdClosed(InterstitialAd ad);

	/**
	 * Optional hook, empty unless a subclass overrides it, as is onAdExpired below.
	 */
	public void onAppLeaving(@NonNull InterstitialAd ad) {
	}

	public void onAdExpired(@NonNull InterstitialAd ad) {
	}
}
