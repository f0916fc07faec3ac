/*
 * Sends one untyped callback value to the fragment according to a mode fixed at construction;
 * invoke casts the argument to the type that mode expects, so a value of any other type throws
 * ClassCastException. The modes cover tab changes, URL loads, download-progress scripts, user
 * info, starting the billing flow, acknowledging, consuming or restoring purchases, error display
 * and logging, and deleting or playing a local video. The private helpers branch on mode again
 * where two modes share one helper.
 */
package app.webview

import android.content.Intent
import android.view.View
import app.billing.callbacks.SwitchLambda
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import dialog.LoadingDialog
import app.model.enums.ProductType
import app.error.ErrorCode
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.base.entity.VerifyPurchaseResult
import ads.BaseActivity
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import jp.co.welrefen.netkeiba.ui.videoplayer.VideoPlayerActivity
import kotlinx.coroutines.internal.f_2
import app.model2.PurchaseError
import app.model2.VideoDownload
import app.netutil.NetUtils
import app.config.BillingCallback
import app.resources2.StringIds
import app.rx2.UrlParser
import util.FragmentUtils as PriceUtils

/**
 * Mode values 0 to 15 each select a branch, and any other value plays a video.
 */
class WebviewActionHandler(
    private val fragment: CommonWebviewFragment,
    private val mode: Int
): Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (mode) {
            // Modes 0, 1 and 2 ignore a null argument.
            0 -> { (arg as String?)?.let { changeTab(it) } }
            1 -> { (arg as String?)?.let { fragment.loadUrl(it) } }
            2 -> {
                (arg as VideoDownload?)?.let { download ->
                    val js = generateDownloadProgressJs(download)
                    fragment.jsEvaluator().evaluateJs(fragment.commonWebviewBinding.webview, js)
                }
            }
            3 -> handleUserInfo(arg as UserInfor?)
            4 -> { fragment.commonWebviewBinding.floatingView.visibility = if (arg as Boolean) View.VISIBLE else View.GONE }
            5 -> handlePaymentOfProducts(arg as ProductDetails)
            6 -> handleUserInfo(arg as UserInfor?)
            7 -> handleTripleObjectR(arg as Triple<Purchase, String, ProductType>)
            8 -> {
                (arg as VerifyPurchaseResult).next_url?.let {
                    fragment.loadUrl(it)
                    fragment.commonWebViewModel().isPaymentProcessing.set(false)
                    LoadingDialog.dialog?.dismiss()
                }
            }
            9 -> handleErrorState(arg as ErrorState)
            10 -> handlePurchaseConsume(arg as Purchase?)
            11 -> handlePurchaseConsume(arg as Purchase?)
            12 -> handlePurchaseError(arg as PurchaseError)
            13 -> { handleErrorState(arg as ErrorState) }
            14 -> { handlePurchaseConsume(arg as Purchase?) }
            15 -> deleteVideo(arg as String)
            else -> playVideo(arg as String)
        }
    }

    private fun changeTab(url: String) {
        // Re-selecting the tab whose tag equals url reloads it through the fragment manager, keyed
        // by the current main tab's index; selecting another tab pauses this page's video.
        if (url == fragment.tag) {
            val fragmentManager = fragment.parentFragmentManager
            val mainTab = fragment.mainViewModel.currentTab.value
            NetUtils.reloadFragmentByTag(fragmentManager, mainTab?.index.toString(), url)
        } else {
            // The binding does not exist until the view has been created
            val binding = try {
                fragment.commonWebviewBinding
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            if (binding != null) {
                val currentUrl = binding.webview.url
                // Pauses only when a page is loaded and no payment is running; a null processing
                // flag counts as not running.
                if (!currentUrl.isNullOrBlank() && fragment.commonWebViewModel().isPaymentProcessing.get() != true) {
                    // The page's tvPauseVideo runs before the WebView itself is paused.
                    fragment.jsEvaluator().evaluateJs(fragment.commonWebviewBinding.webview, "tvPauseVideo()")
                    fragment.commonWebviewBinding.webview.onPause()
                }
            }
        }
    }

    private fun handleUserInfo(userInfor: UserInfor?) {
        // Mode 3 sets the loading binding from the premium check and ignores a null user; mode 6
        // posts the user to the shared LiveData.
        when (mode) {
            3 -> {
                if (userInfor != null) {
                    fragment.commonWebviewBinding.setLoading(UrlParser.isPremium(userInfor))
                }
            }
            else -> {
                fragment.mainViewModel.userInfoLiveData.postValue(userInfor!!)
            }
        }
    }

    private fun handlePaymentOfProducts(productDetails: ProductDetails) {
        // Takes the token of the first subscription offer; when subscriptionOfferDetails is null,
        // offerToken stays null and no token is set.
        val offerToken = productDetails.subscriptionOfferDetails?.first()?.offerToken
        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        val productType = productDetails.productType
        if (productType == "subs" && !offerToken.isNullOrBlank()) {
            productDetailsParamsBuilder.setOfferToken(offerToken)
        }
        val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParamsBuilder.build()))
        // For subscriptions, the unbuilt flow builder goes to BillingCallback through
        // querySubscriptions; other products launch the billing flow at once.
        if (productType == "subs") {
            fragment.billingClientLifecycle?.querySubscriptions(
                BillingCallback(fragment, billingFlowParamsBuilder, 3, productDetails)
            )
        } else {
            CommonWebviewFragment.launchBillingFlow(fragment, billingFlowParamsBuilder.build())
        }
    }

    private fun handlePurchaseConsume(billingPurchase: Purchase?) {
        when (mode) {
            10 -> {
                // Modes 10 and 11 both act on the purchase's first product id and pass false as
                // the last argument.
                val purchase = billingPurchase!!
                fragment.billingClientLifecycle?.acknowledgePurchase(
                    purchase,
                    purchase.products.first(),
                    false
                )
            }
            11 -> {
                val purchase = billingPurchase!!
                fragment.billingClientLifecycle?.consumePurchase(
                    purchase,
                    purchase.products.first(),
                    false
                )
            }
            else -> {
                // Mode 14 passes the raw purchase JSON to the page's exec_restore; a null purchase
                // puts the text null inside the call.
                val purchaseMessage = billingPurchase?.originalJson
                val bridgeCallbackFunction = "exec_restore('$purchaseMessage')"
                fragment.jsEvaluator().evaluateJs(fragment.commonWebviewBinding.webview, bridgeCallbackFunction)
            }
        }
    }

    private fun handleErrorState(errorState: ErrorState) {
        when (mode) {
            // Mode 9 hides the progress indicator and then picks a message by error code; mode 13
            // passes the code to f_2.A0 and does nothing when the fragment has no context.
            9 -> {
                fragment.hideProgress()
                when (errorState.errorCode) {
                    // -100: the payment is still pending
                    -100 -> {
                        val message = fragment.getString(StringIds.title_payment_error_product_pending)
                        // A host that is not a BaseActivity shows no dialog.
                        if(fragment.activity is BaseActivity) {
                            (fragment.activity as BaseActivity).showCloseDialog(message)
                        }
                    }
                    ErrorCode.ERROR_404.code -> {
                        val message = fragment.getString(StringIds.title_payment_error_product)
                        // The alert's callback is a SwitchLambda created with mode 5.
                        val event = SwitchLambda(fragment, 5)
                        (fragment.activity as? BaseActivity)?.showAlertWithCallback(message, event)
                    }
                    else -> {
                        val errorMessage = fragment.getString(StringIds.title_payment_error_product)
                        fragment.showMessage(errorMessage)
                    }
                }
            }
            else -> {
                val context = fragment.context
                if (context != null) {
                    f_2.A0(context, errorState.errorCode)
                }
            }
        }
    }

    private fun handlePurchaseError(purchaseError: PurchaseError) {
        // The cast requires a MainActivity host; an empty string is passed as the final argument.
        val eventActivity = fragment.activity as MainActivity
        eventActivity.logPurchaseError(purchaseError.orderId, purchaseError.productId, purchaseError.errorCode, "")
    }

    private fun handleTripleObjectR(tripleObjectR: Triple<Purchase, String, ProductType>) {
        fragment.hideProgress()

        // The purchase is handed to handleValidPurchases before its details are looked up by its
        // first product id; if no details are found, nothing is tracked or fetched.
        fragment.billingClientLifecycle?.handleValidPurchases(tripleObjectR)
        val augmentedSkuDetails = fragment.billingClientLifecycle?.lazyBillingHelper?.value?.get(tripleObjectR.first.products.first())
        augmentedSkuDetails?.let { skuDetail ->
            if (tripleObjectR.third == ProductType.CONSUMABLE) {
                val mainActivity = fragment.activity as MainActivity
                // A missing price is tracked as 0.0.
                val price = skuDetail.price?.let { PriceUtils.parsePrice(it) } ?: 0.0
                mainActivity.trackPurchase(skuDetail.priceCurrencyCode.toString(), price)
            } else if (tripleObjectR.third == ProductType.SUBSCRIPTION) {
                // Fetching the user again hands the result to a new handler in mode 6, which posts
                // it to userInfoLiveData.
                fragment.mainViewModel.fetchUser(WebviewActionHandler(fragment, 6), null)
            }
        }
    }

    private fun deleteVideo(fileName: String) {
        val model = fragment.commonWebViewModel()
        // Every ".mp4" occurrence is removed, so "clip.mp4" reaches saveEndPoint as "clip".
        model.downloadRepository.saveEndPoint(fileName.replace(".mp4", ""))
    }

    private fun playVideo(videoName: String) {
        val model = fragment.commonWebViewModel()
        val videoPath = model.downloadRepository.resolveUrl(videoName)
        // The path resolved by the repository is passed in the EXTRA_VIDEO_PATH extra.
        val intent = Intent(fragment.requireContext(), VideoPlayerActivity::class.java)
        intent.putExtra("EXTRA_VIDEO_PATH", videoPath)
        fragment.startActivity(intent)
    }

    private fun generateDownloadProgressJs(download: VideoDownload): String {
        val nameVideo = download.nameVideo
        val progress = download.processDownload
        // Example: nameVideo "a1" with progress 40 targets #a1_save_text and sets #a1_progress to
        // "40%".
        return "$('#'+\"$nameVideo\"+'_save_text').text('保存中');\n" +
                "$('#'+\"$nameVideo\"+'_progress').text( $progress + '%');"
    }
}
