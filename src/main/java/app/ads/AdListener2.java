package app.ads;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.common.f_2;

/**
 * Subclasses must implement the six abstract callbacks; onAppLeaving and onAdExpired default to
 * doing nothing.
 */
public abstract class AdListener2 {
	public abstract void onAdFailedToLoad(Ad ad, f_2 error);

	public abstract void onAdFailedToShow(Ad ad, f_2 error);

	public abstract void onAdClicked(Ad ad);

	public abstract void onAdOpened(Ad ad);

	public abstract void onAdReceived(Ad ad);

	public abstract void onAdClosed(Ad ad);

	public void onAppLeaving(@NonNull Ad ad) {
	}

	public void onAdExpired(@NonNull Ad ad) {
	}
}
