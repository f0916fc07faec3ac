// Stand-in for PubMatic OpenWrap's interstitial ad (POBInterstitial), under the name
// interstitial.InterstitialAd that the app uses. Its listener's callbacks (app.ads.AdListener2)
// receive it; the app calls none of its members.
package interstitial;

/**
 * Has no members, unlike POBInterstitial, which loads, shows and destroys interstitial ads.
 */
public class InterstitialAd {
}
