/*
 * Routes one-argument callbacks from many screens through a single function object: the integer
 * kind picks the handler, and target is cast to the type that handler expects. The Function1
 * invoke casts its argument and either handles it inline or forwards it to a typed helper. Kind 0
 * goes to userSubscribe, kinds 2 and 8 to onToggle, and kinds 1, 3 and 10 to the list overload.
 * Most branches return Unit, but kind 5 returns the transaction from show and kind 12 returns a
 * Boolean. If the target or argument does not match what the kind expects, the casts throw
 * ClassCastException.
 */
package app.api2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.BaseAdView
import app.model.enums.DoneState
import app.model.enums.ProductType
import app.resources2.StringIds
import app.http.HttpRequestHolder
import app.result.Result2
import app.analytics.ConnectionState
import app.splash.SplashStartCoroutine
import app.splash.AdvertisingIdLauncher
import dialog.LoadingDialog as DialogHolder
import billing.dao.AugmentedSkuDetails
import util.StringUtils
import ads.preload.CachedAdView
import homefeed.helpers.openLinkCoroutine
import racelist.attachAdView
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.db.billing.LocalPurchase
import jp.co.welrefen.base.db.billing.PurchaseInfo
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.billing.BillingViewModel
import jp.co.welrefen.netkeiba.platform.NetkeibaApplication
import jp.co.welrefen.netkeiba.ui.home.HomeActivity
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.webviewcustom.LoginWebViewFragment
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment
import jp.co.welrefen.netkeiba.ui.modules.obdemex.RaceFragment
import jp.co.welrefen.netkeiba.ui.modules.topics.TopicsFragment
import jp.co.welrefen.netkeiba.ui.splash.SplashActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Function1 shared by several callers; [kind] selects the behaviour.
 *
 *  0: UserInfoRepository (cache the fetched UserInfor)
 *  1: SKU details map
 *  2: HomeActivity (notification permission)
 *  3: BillingViewModel (purchases list)
 *  4: HomeFeedFragment (redirect URL)
 *  5: FragmentTransaction.show
 *  6: RaceListFragment (banner ad)
 *  7: LoginWebViewFragment (restore purchase)
 *  8: GalnoVelTableFragment
 *  9: RaceFragment (error state)
 * 10: TopicsFragment (topics list)
 * 11: SplashActivity (connection state)
 * 12: ad view match
 * 13: continuation resume
 * else: IO error flag
 */
class DispatchLambda(val target: Any, val kind: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {
    /** Caches the user carried by [result] (kind 0). */
    private fun userSubscribe(result: Result2<*>) {
        // When data is null the method returns early and the existing cache entry stays as it was.
        val data = result.data as UserInfor? ?: return
        val repository = target as UserInfoRepository
        data.toString()
        // Stores the user with the current wall-clock time; UserInfoRepository.validCachedUser
        // measures the entry's age from this stamp and treats anything over 60000 ms as expired.
        repository.cachedUser = Pair(data, System.currentTimeMillis())
    }

    /**
     * Kind 2 handles the HomeActivity switch, and every other kind takes the else branch, so for
     * kind 8 the target must be a GalnoVelTableFragment attached to a MainActivity.
     */
    fun onToggle(checked: Boolean) {
        when (kind) {
            2 -> {
                val activity = target as HomeActivity
                // The flag is set to true on every toggle, checked or not; only a checked toggle
                // also logs the setting_push event.
                activity.homeViewModel().userSharedPrefsDataSource.sharedPrefsApi
                    .putBoolean("PREFS_REQUEST_NOTIFICATION_PERMISSION", true)
                if (checked) {
                    val tracker = activity.appsflyerUtils
                    tracker.appsFlyer.logEvent(tracker.context, "setting_push", null)
                }
            }
            else -> {
                // When the fragment is detached its activity is null and this cast throws.
                val activity = (target as GalnoVelTableFragment).activity as MainActivity
                activity.onToggleChanged(checked)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(list: List<*>) {
        // Kind 1 indexes SKU details, kind 3 reconciles Play purchases, and any other kind
        // replaces the TopicsFragment list.
        when (kind) {
            1 -> {
                val skuMap = target as HashMap<Any?, Any?>
                for (details in list as List<AugmentedSkuDetails>) {
                    details.toString()
                    // Entries are keyed by sku, so a later entry with the same sku replaces an
                    // earlier one.
                    skuMap[details.sku] = details
                }
            }
            3 -> {
                val purchases = list as List<Purchase>
                val model = target as BillingViewModel
                // This snapshot drives the matching pass; the server-data pass further down reads
                // the live data again.
                val localPurchases = model.localPurchasesLiveData.value as List<LocalPurchase>?

                val pendingPurchases = ArrayList<Pair<Purchase, LocalPurchase>>()
                val doneServerPurchases = ArrayList<Purchase>()
                val monthlyCheckDonePurchases = ArrayList<Purchase>()

                // Sort local purchases matching a Play purchase into done subscriptions, done consumables and pending ones
                if (localPurchases != null) {
                    for (local in localPurchases) {
                        for (purchase in purchases) {
                            // A local record and a Play purchase match when both the order id and
                            // the first product id are equal; products.first() throws if a
                            // purchase has no products.
                            val matches = local.orderId == purchase.orderId &&
                                local.productId == purchase.products.first()
                            // The checks run in this order with continue after each hit, so a
                            // matching pair lands in exactly one of the three lists.
                            if (matches && local.purchaseType == ProductType.SUBSCRIPTION.value &&
                                local.isVerify == DoneState.DONE.value
                            ) {
                                doneServerPurchases.add(purchase)
                                continue
                            }
                            if (matches && local.purchaseType == ProductType.CONSUMABLE.value &&
                                local.isVerify == DoneState.DONE.value
                            ) {
                                monthlyCheckDonePurchases.add(purchase)
                                continue
                            }
                            // Any match that is not DONE, or whose type is neither subscription
                            // nor consumable, is queued for verification together with its local
                            // record.
                            if (matches) {
                                pendingPurchases.add(purchase to local)
                            }
                        }
                    }
                }

                // Each list is passed on only when non-empty; verified subscriptions are posted to
                // pendingPurchaseLiveData and verified consumables to monthlyCheckLiveData.
                if (pendingPurchases.isNotEmpty()) {
                    model.verifyPendingPurchases(pendingPurchases)
                }
                if (monthlyCheckDonePurchases.isNotEmpty()) {
                    model.monthlyCheckLiveData.postValue(monthlyCheckDonePurchases)
                }
                if (doneServerPurchases.isNotEmpty()) {
                    model.pendingPurchaseLiveData.postValue(doneServerPurchases)
                }

                // Second pass: server purchase infos with no local record get a newly built
                // LocalPurchase, so their unacknowledged Play purchases can still be verified.
                val serverData = model.purchaseInfoLiveData.value as List<PurchaseInfo>?
                if (serverData != null) {
                    val localData = model.localPurchasesLiveData.value as List<LocalPurchase>?

                    serverData.toString()
                    localData.toString()
                    purchases.toString()

                    // A server item counts as missing locally when localData is null or no local
                    // record shares its productId; for example, server products A and B with only
                    // A stored locally gives itemsPendingInLocal = [B].
                    if (serverData.isNotEmpty()) {
                        // Purchase infos whose product has no local purchase yet
                        val itemsPendingInLocal = serverData.filter { purchaseInfo ->
                            localData?.any { purchaseInfo.productId == it.productId } != true
                        }

                        itemsPendingInLocal.toString()

                        val verifyList = ArrayList<Pair<Purchase, LocalPurchase>>()
                        // Only Play purchases that are not yet acknowledged and whose first
                        // product equals a pending server item's productId are paired.
                        purchases.forEach { purchase ->
                            itemsPendingInLocal.forEach { serverItem ->
                                if (purchase.products.first() == serverItem.productId && !purchase.isAcknowledged) {
                                    // The new record has an empty first field, nulls where nothing
                                    // is known, the goodCd and purchase type copied from the
                                    // server item, and verify state NONE.
                                    val purchaseData = LocalPurchase(
                                        "",
                                        null,
                                        serverItem.productId,
                                        null,
                                        serverItem.goodCd,
                                        serverItem.purchaseType,
                                        DoneState.NONE.value,
                                        0
                                    )
                                    verifyList.add(purchase to purchaseData)
                                }
                            }
                        }
                        verifyList.toString()
                        // Unlike the first pass, this call is made even when verifyList is empty.
                        model.verifyPendingPurchases(verifyList)
                    }
                }
            }
            else -> {
                val fragment = target as TopicsFragment
                val adapter = fragment.adapter
                // The adapter's items must be an ArrayList for this cast; its contents are
                // replaced in place and the whole list is redrawn.
                val items = adapter.items as ArrayList<Any?>
                items.clear()
                items.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                userSubscribe(value as Result2<*>)
                return Unit
            }
            1 -> {
                invoke(value as List<*>)
                return Unit
            }
            2 -> {
                onToggle(value as Boolean)
                return Unit
            }
            3 -> {
                invoke(value as List<*>)
                return Unit
            }
            4 -> {
                // Null or empty URLs are ignored; otherwise the application-wide liveData is
                // cleared before the link is opened on the main dispatcher within the fragment's
                // lifecycle scope.
                val url = value as String?
                if (url?.isNotEmpty() == true) {
                    NetkeibaApplication.liveData.value = null
                    val fragment = target as HomeFeedFragment
                    fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.openLinkCoroutine(url) }
                }
                return Unit
            }
            5 -> {
                val fragmentTransaction = value as FragmentTransaction
                // Returns the transaction, so the caller can keep chaining operations on it.
                return fragmentTransaction.show(target as Fragment)
            }
            6 -> {
                val mainActivity = value as MainActivity
                val fragment = target as RaceListFragment
                // Takes a cached medium-rectangle ad keyed by the race string resource and "gad";
                // when none is returned, nothing is attached and bannerViews keeps its old value.
                val adView = mainActivity.viewTreeHelper.takeAdView(
                    fragment.getString(StringIds.netkeiba_race_002),
                    "gad",
                    AdSize.MEDIUM_RECTANGLE
                )
                if (adView != null) {
                    // The view lifecycle scope is cancelled when the fragment's view is destroyed,
                    // which also stops a pending attachment.
                    val lifecycleScope = fragment.viewLifecycleOwner.lifecycleScope
                    lifecycleScope.launch { attachAdView(fragment, adView) }
                    fragment.bannerViews = mutableListOf(adView)
                }
                return Unit
            }
            7 -> {
                // Builds the JavaScript call exec_restore('<orderId>') and runs it in the login
                // web view.
                val purchase = value as Purchase?
                val js = StringUtils.concat(
                    "exec_restore('", purchase?.orderId, "')")
                val loginFragment = target as LoginWebViewFragment
                loginFragment.webViewClient.evaluateJs(loginFragment.commonWebviewBinding.webView, js)
                return Unit
            }
            8 -> {
                onToggle(value as Boolean)
                return Unit
            }
            9 -> {
                // A null state, or a fragment with no context, is ignored; otherwise the context
                // and error code are handed to f_2.A0.
                val state = value as ErrorState?
                if (state != null) {
                    val context = (target as RaceFragment).context
                    if (context != null) {
                        kotlinx.coroutines.internal.f_2.A0(context, state.errorCode)
                    }
                }
                return Unit
            }
            10 -> {
                invoke(value as List<*>)
                return Unit
            }
            11 -> {
                val connectionType = value as ConnectionState
                // Only CONNECTED acts: it dismisses any loading dialog and, once the activity is
                // resumed, launches the advertising-id step, whose callback starts
                // SplashStartCoroutine with the result.
                when (connectionType) {
                    ConnectionState.CONNECTED -> {
                        DialogHolder.dialog?.dismiss()
                        val activity = target as SplashActivity
                        activity.lifecycleScope.launchWhenResumed {
                            AdvertisingIdLauncher(activity) { SplashStartCoroutine(activity).start(it) }.launch() }
                    }
                    else -> {}
                }
                return Unit
            }
            12 -> {
                // Acts as a predicate that is true when the cached entry wraps the same ad view
                // held as target.
                return (value as CachedAdView).adView == target as BaseAdView
            }
            // Resumes the suspended caller with Unit; resuming a continuation that was already
            // resumed throws IllegalStateException.
            13 -> {
                (target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
            else -> {
                (target as HttpRequestHolder).hasErrors = true
                return Unit
            }
        }
    }
}
