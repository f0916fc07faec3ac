/*
 * Dispatches LiveData emissions for the main screen, with the constructor's kind choosing how each
 * item is cast and handled: connectivity, race-page update flags, tab changes, page screen views,
 * user info, auth changes and billing results. Every handler reads or writes state on
 * activity.mainViewModel, such as previousTab, showTutorial, isInitialized, lastCheckMillis and
 * currentTitle. That state outlives a single emission, so the outcome of one call depends on
 * earlier ones. Results leave as LiveData posts, analytics and AppsFlyer calls, ad view setup,
 * billing calls, and repository subscriptions whose disposables are passed to f_2.U with the view
 * model's disposables.
 */
package app.main

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import ads.AdEventListener
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.TabType
import app.error.ErrorCode
import app.model.enums.ProductType
import app.model2.PurchaseError
import app.resources2.StringIds
import app.rx2.UrlParser
import util.FragmentUtils
import java.lang.ref.WeakReference
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import kotlinx.coroutines.internal.f_2

/**
 * One instance serves one kind. Any kind outside 0 to 8 falls to the last branch, which consumes
 * purchases. The item must have the type that kind casts it to.
 */
class MainObserver(val activity: MainActivity,  val kind: Int) : Observer<Any?> {
    override fun onChanged(item: Any?) { when (kind) {
        0 -> {
            val isConnected =item as Boolean
            // A false value calls f_2.A0 with the code of ErrorCode.NO_INTERNET. A true value does
            // nothing.
            if (!isConnected)
                f_2.A0(activity, ErrorCode.NO_INTERNET.code)
        }
        1 -> {

            val showRaceMarathonPage= item as Boolean
            // Only a true value is acted on, and only when currentPageData holds an index into
            // navigationList.
            if (showRaceMarathonPage) {
                val mvm = activity.mainViewModel
                val currentPageData =mvm.currentPageData.value as Int?
                currentPageData?.let {
                    val page = mvm.navigationList?.get(currentPageData)?.id
                    // An update flag is posted only while HOME is selected and the current page id
                    // is "race" or "top". Any other page id posts nothing.
                    if (page == "race" && mvm.tabLiveData.value == MainTab.HOME) {

                        mvm.showUpdateLiveData.postValue(mvm.isTabUrlAllowed(tab = "race"))

                        // This branch runs only for true, so the popup value posted here is always
                        // false.
                        mvm.showPopupLiveData.postValue(!showRaceMarathonPage)
                    } else {
                        if (mvm.navigationList?.get(currentPageData)?.id == "top" && mvm.tabLiveData.value == MainTab.HOME) {
                            mvm.showUpdateLiveData.postValue(mvm.isTabUrlAllowed(tab = "top"))
                        }
                    }
                }
            }
        }
        2 -> {

           val tab = item as MainTab?
            tab?.let {
                val fragments = activity.supportFragmentManager.fragments
                // Walks from the last fragment back to the first. Both screen-view checks require
                // i to be the last index, so they can match only on the first pass and each logs
                // at most once per emission.
                for (i in fragments.size - 1 downTo 0) {
                    if (activity.mainViewModel.tabLiveData.value == MainTab.TV_LIVE &&
                        i == fragments.size - 1 && activity.mainViewModel.previousTab != MainTab.TV_LIVE
                    ) {
                        val currentFragment = fragments[i].tag
                        currentFragment?.let {
                            if (!it.contains(MainTab.TV_LIVE.index.toString())) {
                                activity.firebaseAnalytics.logScreenView(TabType.TAB_TV.value)
                            }
                        }

                    }

                    // Unlike the TV_LIVE check, this one needs a non-null previousTab, so the first
                    // HOME selection logs nothing here.
                    if (activity.mainViewModel.tabLiveData.value == MainTab.HOME &&
                        i == fragments.size - 1 && activity.mainViewModel.previousTab != MainTab.HOME &&
                        activity.mainViewModel.previousTab != null
                    ) {
                        val currentFragment = fragments[i].tag
                        currentFragment?.let {
                            if (!it.contains(MainTab.HOME.index.toString())) {
                                val bottomIndex = activity.mainViewModel.currentPageData.value as Int?
                                bottomIndex?.let {
                                    activity.mainViewModel.navigationList?.get(
                                        bottomIndex
                                    )?.label?.let { screen ->
                                        activity.firebaseAnalytics.logScreenView(
                                            screen
                                        )
                                    }
                                }

                            }
                        }

                    }
                    // A match needs a visible fragment whose tag contains the selected tab's index
                    // as text, so index 2 matches a tag containing "2". With no selected tab, the
                    // text "null" is searched for instead.
                    if (fragments[i]?.isVisible == true &&
                        fragments[i]?.tag?.let {
                            it.contains(
                                activity.mainViewModel.tabLiveData.value?.index?.toString() ?: "null"
                            )
                        } == true
                    ) {
                        // Posts whether this fragment's tag contains
                        // "RaceFooterFragment".
                        activity.mainViewModel.messageLiveData.postValue(
                            fragments[i].tag?.let {
                                it.contains(
                                    "RaceFooterFragment"
                                )
                            } == true
                        )
                        // the current tab is left unchanged once the visible tab fragment is found
                        return@let
                    }
                }
                // Reached only when no visible fragment matched, so only then does previousTab
                // take the new tab. A null tab skips the whole block.
                activity.mainViewModel.previousTab = it
            }
        }

        3 -> {
           val position = item as Int?
            position?.let {
                // Maps the page position to its navigation label. Nothing is logged when the list,
                // the entry or the label is null.
                activity.mainViewModel.navigationList?.get(position)?.label?.let { screen ->
                    activity.firebaseAnalytics.logScreenView(screen)
                }
            }
        }
        4 -> {
            val user =item as UserInfor?
            user?.let {
                // A deleted user clears the saved user information and deletes the account. Ads,
                // analytics and tab setup are all skipped for this emission.
                if (user.isDeleted == "1") {
                    activity.mainViewModel.saveUserInformation("")
                    activity.deleteAccount(null)
                } else {
                    var isCertainUser = UrlParser.isAdsDisabled(user)
                        if (!isCertainUser) {
                            // The AdView is built only while activity.adView is null and is reused
                            // on later emissions.
                            if (activity.adView == null) {
                                val context = WeakReference(activity.applicationContext).get()
                                context?.let {
                                    activity.adView = AdView(context).apply {
                                        adUnitId = activity.getString(StringIds.netkeiba_overlay_ads)
                                        // The container is emptied first so it holds only this
                                        // AdView. Size and unit are set before loadAd runs.
                                        activity.mainBinding.adViewContainer.removeAllViews()
                                        activity.mainBinding.adViewContainer.addView(this)
                                        adSize = activity.adSize
                                        val adRequest = AdRequest.Builder().build()
                                        loadAd(adRequest)
                                        adListener = AdEventListener(activity, 2)
                                    }

                                }
                            }
                            activity.viewTreeHelper.fillPools()
                        }
                            val userAuthKey =
                                activity.mainViewModel.lastCheckMillis
                            val newUserAuthKey = it.userId
                            val userStatusCode = it.status
                            // On a change, the new id goes to Firebase Analytics and AppsFlyer,
                            // and showTutorial and isInitialized are armed for the steps below.
                            if (newUserAuthKey!= userAuthKey) {
                                activity.mainViewModel.showTutorial = true
                                activity.mainViewModel.isInitialized = true
                                activity.mainViewModel.lastCheckMillis = newUserAuthKey
                                activity.firebaseAnalytics.analytics().setUserId(newUserAuthKey.toString())
                                AppsFlyerLib.getInstance().setCustomerUserId(newUserAuthKey.toString())
                                // The saved value joins id and status with a hyphen: userId 42
                                // with status "A" gives "42-A". Nothing is saved when the status
                                // is null.
                                userStatusCode?.let {
                                    activity.mainViewModel.currentTitle = it
                                    activity.firebaseAnalytics.analytics().setUserProperty("user_status_code", it)
                                    activity.mainViewModel.saveUserInformation(
                                        "$newUserAuthKey-$userStatusCode"
                                    )
                                }
                            } else {
                                userStatusCode?.let {
                                    // For the same user, the status property is rewritten only
                                    // when it changed, but the id-status string is saved on every
                                    // non-null status.
                                    if (activity.mainViewModel.currentTitle != it) {
                                        activity.mainViewModel.currentTitle = it
                                        activity.firebaseAnalytics.analytics().setUserProperty("user_status_code", it)
                                    }
                                    activity.mainViewModel.saveUserInformation(
                                        "$newUserAuthKey-$userStatusCode"
                                    )
                                }
                            }
                            val helper = activity.firebaseAnalytics
                            AnalyticsTracker.logEvent(
                                helper,
                                AnalyticsEvent.TUTORIAL_COMPLETE,
                                null,
                                0.0,
                                // is_new: the user changed on this emission (showTutorial is
                                // re-armed above on a user change).
                                activity.mainViewModel.showTutorial,
                                6,
                            )
                           // Clearing showTutorial below means later emissions for the same user
                           // skip this block and log is_new as false, unless something sets it
                           // again.
                           if (activity.mainViewModel.showTutorial) {
                               if (!activity.mainViewModel.showAnnouncement) {
                                   val notificationManager =
                                       activity.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

                                   // The notification is cancelled only when showAnnouncement is
                                   // false. showAnnouncement is then reset either way.
                                   notificationManager?.cancel(9999991)


                               }
                               activity.mainViewModel.showAnnouncement = false
                               activity.mainViewModel.showTutorial = false
                               // A fresh user fetch is subscribed with MainViewModelCallback mode
                               // 3, and its disposable is passed to f_2.U with the view model's
                               // disposables.
                               val disposable = activity.mainViewModel.userRepository.fetchUser()
                                   .subscribeWith(
                                       MainViewModelCallback(
                                           activity.mainViewModel,
                                           3,
                                       )
                                   )
                               f_2.U(
                                   activity.mainViewModel.disposables, disposable
                               )
                           }
                            // Ad visibility changes only while showUpdateLiveData holds true:
                            // hidden and destroyed for an ads-disabled user, shown otherwise.
                            if (activity.mainViewModel.showUpdateLiveData.value ==true) {
                                activity.mainBinding.adViewContainer.visibility =
                                    if (isCertainUser) View.GONE else View.VISIBLE
                                if (isCertainUser) activity.destroyAdView()
                            }
                            // isInitialized is set on a user change, so initializeTabs runs once
                            // for that change and then the flag is cleared.
                            if (activity.mainViewModel.isInitialized) {
                                activity.initializeTabs()
                                activity.mainViewModel.isInitialized = false
                            }
                        }
            }
        }
        5 -> {
            val mode =item as Int?
                mode?.let {
                    // A null value or mode 0 is ignored. Any other mode compares the cookie auth
                    // value with currentTabId.
                    if (it != 0) {
                        val mvm =activity.mainViewModel
                        val newTabId = mvm.cookieDataSource.getNkAuth()
                        // An empty value or one equal to the stored id sends no request, so
                        // repeated emissions of the same value fetch user info only once.
                        if (newTabId.isNotEmpty() && newTabId != mvm.currentTabId) {
                            mvm.currentTabId = newTabId
                                val disposable = mvm.userRepository.getUserInfo(newTabId, true)
                                    .subscribeWith(MainViewModelCallback(mvm, 5))
                                f_2.U(mvm.disposables, disposable)
                        }
                    }
                }
            }


        6 -> {
            var validPurchases = item as Triple<Purchase, String, ProductType?>
                validPurchases.let {
                    // handleValidPurchases runs for every triple. The follow-up needs product
                    // details keyed by the purchase's first product id in lazyBillingHelper's map.
                    activity.billingClientLifecycle.handleValidPurchases(it)
                    activity.billingClientLifecycle.lazyBillingHelper.value?.get(it.first.products.first())?.let {
                        // Consumables report currency and parsed price, with 0.0 when there is no
                        // price. Subscriptions refetch the user through MainActivityLambda mode 1.
                        // Other types do nothing more.
                        if (validPurchases.third == ProductType.CONSUMABLE) {
                            activity.trackPurchase(
                                it.priceCurrencyCode.toString(),
                                it.price?.let { price -> FragmentUtils.parsePrice(price) } ?: 0.0,
                            )
                        } else if (validPurchases.third == ProductType.SUBSCRIPTION) {
                            activity.mainViewModel.fetchUser(
                                    MainActivityLambda(
                                        activity,
                                        1
                                    ), null
                                )
                            }
                        }
                    }
               }
        7 -> {
            val purchaseError =item as PurchaseError
                purchaseError.let {
                    // The last argument is always an empty string.
                    activity.logPurchaseError(
                        it.orderId,
                        it.productId,
                        it.errorCode,
                        ""
                    )
                }

        }
        8 -> {
            // A single verified purchase or a list; element types are not checked. Each purchase is
            // acknowledged in list order.
            val iterator = if (item is Purchase) listOf(item) else item as MutableList<Purchase>
            for (purchase in iterator) {
                activity.billingClientLifecycle.acknowledgePurchase(purchase, "", false)
            }

        }
        else -> {
                // Takes the same input shapes as kind 8, but each purchase is consumed instead of
                // acknowledged, in list order.
                val iterator = if (item is Purchase) listOf(item) else item as MutableList<Purchase>
                for (purchase in iterator) {
                    activity.billingClientLifecycle.consumePurchase(purchase, "", false)
                }
        }
    } }
}
