/*
 * Relays ad load results to the ad's owner: type 0 casts the target to a TemplateView and shows or
 * hides it, while any other type casts it to MainActivity and sets its view model's adLoaded on
 * success.
 */
package ads

import android.view.KeyEvent
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import jp.co.welrefen.base.nativetemplates.TemplateView
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import app.main.getMainViewModel

class AdEventListener(val t: KeyEvent.Callback, val type: Int) : AdListener() {

    override fun onAdLoaded() { when (type) { 0 -> { (t as TemplateView).visibility = View.VISIBLE } else -> { (t as MainActivity).getMainViewModel().adLoaded.value = true } } }

    override fun onAdFailedToLoad(e: LoadAdError) { when (type) { 0 -> { (t as TemplateView).visibility = View.GONE } else -> super.onAdFailedToLoad(e) } }
}
