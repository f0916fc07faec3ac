/*
 * Dispatches one of several unrelated callbacks chosen by kind. On every call it casts owner,
 * context and extra to the types that kind expects, so a mismatched combination fails with
 * ClassCastException. Kind 0 stores fetched GalnoVel lists in the repository cache, and kinds 1
 * and 3 pass a purchase on to onPurchase. Kind 2 may pause a webview video when the tab changes,
 * and any other kind hands owner and context to f_2.m.
 */
package app.config

import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.main.MainTab
import app.result.Result2
import com.android.billingclient.api.BillingFlowParams.Builder
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.pauseVideo
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.f_2

class BillingCallback(
    private val owner: Any?,
    private val context: Any?,
    val kind: Int,
    private val extra: Any?) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 ->{
                // This cast does not check the element type, and a null data list leaves the cache
                // untouched.
                val result = (o as Result2<*>).data as List<GalnoVel>?
                if (result != null) {
                    val repository = owner as RaceRepositoryImpl
                    val prefix = context as String
                    val raceId = extra as String
                    result.toString()
                    // The key is plain concatenation, so prefix "r" and raceId "123" give the key
                    // "r123".
                    val key = prefix + raceId
                    // Each list is paired with the current time in epoch milliseconds at the
                    // moment it is stored.
                    repository.premiumHorsesCache.put(key, (result to System.currentTimeMillis()))
                }
            }

            1 ->{
                onPurchase(o as Purchase?)
            }

            2 ->{
                val tab = o as MainTab?
                if (tab != MainTab.HOME) {
                    // This reads the current LiveData value, and a null value means the video is
                    // not paused.
                    val badge = (owner as MainViewModel).badgeCountLiveData.value as Int?
                    val selectedIndex = (context as WebviewModel).selectedIndex
                    // The video is paused only when the badge count equals the webview's selected
                    // index, and never on the HOME tab.
                    if (badge != null && badge == selectedIndex) {
                        pauseVideo(extra as WebviewFragment)
                    }
                }
            }

            3 ->{
                onPurchase(o as Purchase?)
            }

            else -> {
                // Reports an element that could not be delivered to the coroutine context
                val function = owner as Function1<*, *>
                val coroutineContext = extra as CoroutineContext
                // f_2.I is called only when f_2.m returns a non-null exception.
                val exception: RuntimeException? = f_2.m(function, context, null)
                if (exception != null) {
                    f_2.I(coroutineContext, exception)
                }
            }
        }
    }

    // With an existing purchase the view model takes over; otherwise the billing flow is launched directly
    fun onPurchase(purchase: Purchase?) {
        // This is set once the view model takes the purchase, so the fallback launch below runs
        // only for a null purchase.
        var handled = false
        // Kind 1 targets the bottom sheet popup. Every other kind, including 3 from invoke, runs
        // the same steps against CommonWebviewFragment.
        when (kind) {
            1 -> {
                purchase.toString()
                if (purchase != null) {
                    val popup = owner as PopupDialogBottomSheetFragment
                    val builder = context as Builder
                    val productDetails = extra as ProductDetails
                    purchase.toString()
                    val viewModel = popup.billingViewModel
                    // The builder is passed unbuilt, together with the product id taken from
                    // extra.
                    viewModel.changeSubscription(builder, purchase, productDetails.productId)
                    handled = true
                }
                if (!handled) {
                    val popup = owner as PopupDialogBottomSheetFragment
                    // build() is called only on this path, when there is no purchase.
                    val params = (context as Builder).build()
                    PopupDialogBottomSheetFragment.launchBilling(popup, params)
                }
            }

            else -> {
                purchase.toString()
                if (purchase != null) {
                    val fragment = owner as CommonWebviewFragment
                    val builder = context as Builder
                    val productDetails = extra as ProductDetails
                    purchase.toString()
                    val viewModel = fragment.billingViewModel
                    viewModel.changeSubscription(builder, purchase, productDetails.productId)
                    handled = true
                }
                if (!handled) {
                    val fragment = owner as CommonWebviewFragment
                    val params = (context as Builder).build()
                    CommonWebviewFragment.launchBilling(fragment, params)
                }
            }
        }
    }

}
