/*
 * Bridges an APS bid to the Ad Manager load: either outcome loads the held view once, with bid
 * targeting on success or with the plain request given at construction on failure.
 */
package ads.preload

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.BaseAdView

/**
 * ApsAdCallback is a callback object to handle ad loading from APS and GAM
 */
class ApsAdCallback(val adView: BaseAdView, val adRequest: AdRequest): DTBAdCallback {

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        dtbAdResponse.adCount
        adView.loadAd(DTBAdUtil.createAdManagerAdRequestBuilder(dtbAdResponse).build())
    }

    override fun onFailure(adError: AdError) {
        adError.message
        adView.loadAd(adRequest)
    }

}
