package app.di

import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Registers Google Ad Manager as the ad network with Amazon ads once the Mobile Ads SDK has initialized.
 */
class AdInitListener : OnInitializationCompleteListener {
    /**
     * Runs once Mobile Ads initialization completes; the status is not inspected, so registration
     * happens whatever the adapters reported.
     */
    override fun onInitializationComplete(status: InitializationStatus) {
        AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER))
    }
}
