/*
 * Builds the view for one ad from a context, duration and ad type fixed at construction, choosing
 * video or MRAID rendering for each ad.
 */
package ad.config;

import android.content.Context;
import ads.Ad;
import app.lifecycle.LifecycleCallbacks;
import melvovia.helper.CommonUtils;

public final class AdRequestFactory {
    public final int adType;
    public final Context context;
    public final int duration;
    public AdRequestFactory(final Context context, int duration, int adType) {
        this.adType = adType;
        this.context = context;
        this.duration = duration;
    }
    /**
     * adType 0 takes the inline branch and any other value takes the interstitial branch; ad must
     * be an AdImpl, or the cast throws ClassCastException.
     */
    public final LifecycleCallbacks createAd(final Ad ad, int size) {
        int adType = this.adType;
        int duration = this.duration;
        Context context = this.context;
        switch (adType) {
            case 0:
                AdImpl adImpl = (AdImpl) ad;
                if (adImpl.isVideo) {
                    return CommonUtils.buildVideoAd(context, ad, "inline", duration, false);

                }
                // The ad's timeout is raised to at least 15, so 10 becomes 15 while 30 stays 30.
                return CommonUtils.createMraidView(context, Math.max(adImpl.timeout, 15), size, "inline");

            default:
                if (((AdImpl) ad).isVideo) {
                    return CommonUtils.buildVideoAd(context, ad, "interstitial", duration, false);

                }
                // Interstitial MRAID views always get 15 and ignore the ad's timeout.
                return CommonUtils.createMraidView(context, 15, size, "interstitial");
        }
    }
}
