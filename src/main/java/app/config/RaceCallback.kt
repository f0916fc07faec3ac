/*
 * Carries many unrelated callbacks in one Function1, choosing the behaviour by kind and casting
 * owner, arg and the incoming value to the types that kind expects, so a mismatched combination
 * fails with ClassCastException when the callback runs. invoke(Any?) is the entry point: kinds 3
 * and 7 pass a purchase Triple to onPurchase, kinds 10 to 12 go on to invoke(Throwable?), and the
 * others act directly on fragments, view models, a downloaded body or a cache editor. No state is
 * kept between calls beyond the three constructor values.
 */
package app.config

import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.api2.DispatchLambda
import app.billing.callbacks.PaymentCallback as DelayedModelCall
import app.billing.callbacks.PopupDialogBottomSheetFragment
import app.filedata.FileRepositoryImpl
import app.files.writeAtomically
import app.files.writeBufferedSource
import app.model.enums.MemoTab
import app.model.enums.ProductType
import app.model.enums.TabCode
import jp.co.welrefen.netkeiba.R
import app.result.Result2
import util.StringUtils
import util.FragmentUtils
import billing.dao.AugmentedSkuDetails
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.Builder
import com.android.billingclient.api.Purchase
import okhttp3.ResponseBody
import okhttp3.internal.cache.DiskLruCache
import okhttp3.internal.cache.DiskLruCache.Editor
import java.io.File
import java.io.IOException
import jp.co.welrefen.base.billing.BillingClientLifecycle
import jp.co.welrefen.base.entity.Cymevo
import jp.co.welrefen.base.entity.MyRaces
import jp.co.welrefen.base.entity.OddsResponse
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.netkeiba.billing.BillingViewModel
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceFooterFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import jp.co.welrefen.netkeiba.ui.modules.obdemex.RaceFragment
import jp.co.welrefen.netkeiba.ui.modules.obdemex.RaceViewModel
import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexViewModel
import jp.co.welrefen.netkeiba.ui.modules.topics.TopicsFragment
import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Every kind returns Unit from invoke except 1, which returns a Result2 holding the saved file or
 * an error.
 */
class RaceCallback(val kind: Int, val owner: Any?, val arg: Any?): Function1<Any?, Any?> {
    /**
     * invoke kind 3 reaches the first branch with a (Purchase, String, ProductType?) triple; kind
     * 7 reaches the else branch, where the triple holds a BillingFlowParams.Builder, the old
     * Purchase and a proration mode name.
     */
    @Suppress("UNCHECKED_CAST")
    fun onPurchase(triple: Triple<*, *, *>) {

        when (kind) {
            3 -> {
                val self = owner as PopupDialogBottomSheetFragment
                val billingClientLifecycle = arg as BillingClientLifecycle
                // The popup's timer is cancelled and the popup hidden before the purchase is
                // handled, whatever the product type turns out to be.
                self.cancelTimerAndHide()
                billingClientLifecycle.handleValidPurchases(triple as Triple<Purchase, String, ProductType?>)
                // Price data comes from the SKU details map keyed by product id, looked up with
                // the purchase's first product only; if the map or that entry is missing, the
                // purchase is still handled but nothing is tracked and no user refetch happens.
                val skuDetails = billingClientLifecycle.lazyBillingHelper.value
                if (skuDetails != null) {
                    val products = (triple.first as Purchase).products
                    val sku = skuDetails[products.first()]
                    if (sku != null) {
                        when (triple.third) {
                            ProductType.CONSUMABLE -> {
                                val activity = self.activity
                                val act = if (activity is MainActivity) activity else null
                                // Tracking needs the host activity to be MainActivity; the price
                                // is parsed from its display string, and a missing price is
                                // tracked as 0.0.
                                act?.trackPurchase(sku.priceCurrencyCode.toString(),
                                        sku.price?.let {FragmentUtils.parsePrice(it) }?:0.0)
                            }
                            ProductType.SUBSCRIPTION -> {
                                // Subscriptions are not tracked here; the user is fetched again,
                                // with DelayedModelCall(self, 5) receiving the result.
                                self.mainViewModel.fetchUser(DelayedModelCall(self, 5), null)
                            }
                            else -> {}
                        }
                    }

                }
            }
            else -> {
                triple.third.toString()
                val self = owner as BillingViewModel
                // A name with no proration mode skips the update params, so the flow below is
                // launched as a plain purchase from the builder as it was.
                val prorationMode = BillingViewModel.toProrationMode(triple.third as String)
                if (prorationMode != null) {
                    val params = prorationMode.toInt()
                    val skuBuilder = triple.first as Builder
                    val token = (triple.second as Purchase).purchaseToken
                    val isTokenSet = !TextUtils.isEmpty(token)

                    // externalId is always null here, so the token alone decides: a non-empty
                    // purchase token passes the check, an empty one throws the second exception.
                    val externalId: String? = null
                    val isExternalIdSet = !TextUtils.isEmpty(externalId)
                    if (isTokenSet && isExternalIdSet) {
                        throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                    } else if (!isTokenSet && !isExternalIdSet) {
                        throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                    }
                    // The old token and the proration mode are attached so the flow replaces the
                    // existing subscription instead of buying a second one.
                    val builder = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    builder.setOldPurchaseToken(token)
                    builder.setReplaceProrationMode(params)
                    val updateParams = builder.build()
                    skuBuilder.setSubscriptionUpdateParams(updateParams)
                }
                (triple.first as Builder).build()
                val self2 = arg as CommonWebviewFragment
                // The flow is launched through the CommonWebviewFragment passed as arg, not
                // through the BillingViewModel owner.
                self2.launchBillingFlow((triple.first as Builder).build())

            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0: odds that arrived are applied to the horse list held in arg; a null body
                // leaves the list as it was.
                val data = (p1 as Result2<*>).data as OddsResponse?
                if (data != null) {
                    RaceRepositoryImpl.applyOdds(arg as List<GalnoVel>, data)
                }
            }
            1 -> {

                // Kind 1 saves a downloaded body; a null body yields an error Result2 without
                // touching disk.
                val result = if ((p1 as Result2<*>).data != null) {
                    val dataSource = (owner as FileRepositoryImpl).fileStoreDataSource
                    val responseBody = p1.data as ResponseBody
                    val name = arg as String
                    val filesDir = dataSource.context.filesDir
                    // downloaded movies are kept under <filesDir>/movies/<name>.mp4
                    val absolutePath = File(filesDir, "movies").absolutePath
                    val fileToSave = File(absolutePath, StringUtils.concat(name, ".mp4"))
                    val source = responseBody.source()
                    try {
                        // writeAtomically writes the source to fileToSave via writeBufferedSource;
                        // an IOException is printed and turned into Result2(null, null), so
                        // callers see neither a file nor an error.
                        writeAtomically(source,
                            fileToSave,
                            writeBufferedSource)
                        Result2(fileToSave, null)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Result2(null, null)
                    }
                } else {
                    Result2(null, IOException())
                }
                return result
            }
            2 -> {
                // Kind 2 gets the billing setup outcome; only on success are purchases queried,
                // with DispatchLambda(arg, 3) receiving the list, and on failure nothing happens.
                val isSuccessful = p1 as Boolean
                if (isSuccessful) {
                    val mainModel = owner as MainActivity
                    mainModel.billingClientLifecycle.queryPurchases(
                        DispatchLambda(arg as BillingViewModel, 3) as (List<Purchase>) -> Unit)
                }
            }
            3 -> {
                onPurchase(p1 as Triple<*, *, *>)
            }
            4 -> {
                val topics = p1 as List<*>?
                val self = owner as TopFragment
                // The refresh spinner stops even when topics is null, and the null is still
                // published; LiveData.value must be set on the main thread.
                self.topBinding.swipeRefresh.isRefreshing = false
                ((arg as TopicsFragment).viewModel.topics as MutableLiveData<Any?>).value = topics
            }
            5 -> {
                val counter = p1 as Int?
                val self = owner as RaceFooterFragment
                // The share icon is changed only when the current tab index is RACE_INFORMATION or
                // MY_VALREMEX; any other tab leaves it as it is.
                val value = self.viewModel.raceLiveData.value
                if (value == MemoTab.RACE_INFORMATION.index) {
                    f_2.D0(self.binding!!.imvShare)
                } else if (value == MemoTab.MY_VALREMEX.index) {
                    f_2.G(self.binding!!.imvShare)
                }
                val model = arg as RaceTableViewModel
                // needsReload is cleared before the fetch starts so a repeated callback does not
                // launch a second one; it stays cleared even when pageUrl is null, and the fetch
                // runs in the view lifecycle scope, which cancels it when the view is destroyed.
                if (model.needsReload) {
                    model.needsReload = false
                    val url = model.pageUrl
                    if (url != null) {
                        self.viewLifecycleOwner.lifecycleScope.launch {
                            model.fetchModel(url)
                        }
                    }
                }
            }
            6 -> {
                val key = p1 as String
                // Kind 6 acts only when the emitted key equals the key held in owner; a null owner
                // never matches the non-null String key.
                if (key == owner as String?) {
                    val self = arg as RaceTableFragment
                    // The first pending event is only inspected; when its first value is the
                    // race-capture tab code, the menu is set with hideOrHideMenu(false, true,
                    // false).
                    val triple = self.raceTableViewModel.pendingEvents.peek() as Triple<*, *, *>?
                    if (triple != null && (triple.first as Number).toInt() ==
                        TabCode.TAB_RACECAPTURE.value
                    ) {
                        self.hideOrHideMenu(false, true, false)
                    }
                }
            }
            7 -> {
                onPurchase(p1 as Triple<*, *, *>)
            }
            8 -> {
                val update = p1 as Cymevo
                val races = update.race
                if (races != null) {
                    val self = owner as RaceFragment
                    val model = arg as ObdeMexViewModel
                    val adapter = self.raceAdapter
                    // Races are marked against the MyRaces currently in progressState before the
                    // adapter's items are replaced wholesale and redrawn.
                    self.markMyRaces(races, model.progressState.value as MyRaces?)
                    adapter.items.clear()
                    adapter.items.addAll(races)
                    adapter.notifyDataSetChanged()
                }
                val self = owner as RaceFragment
                val infos = update.info
                if (infos.isNullOrEmpty()) {
                    // No info entries hides the ticker with INVISIBLE, which keeps its space in
                    // the layout.
                    self.binding.tvInfo.visibility = View.INVISIBLE
                } else {
                    // The leading space is the slot the ImageSpan at 0..1 draws the icon over, and
                    // each text is followed by three spaces: infos "A" and "B" give " A   B   ",
                    // nine characters.
                    var result = " "
                    infos.forEach {
                        result += it.text + "   "
                    }
                    val spanStr = SpannableStringBuilder(result)

                    // On tablets the race_info_table text is appended and coloured white from
                    // result.length to the end, so only the appended part changes colour.
                    if (self.resources.getBoolean(R.bool.isTablet)) {
                        spanStr.append(self.getString(R.string.race_info_table))
                        val color = ContextCompat.getColor(self.requireContext().applicationContext,
                            R.color.white)
                        spanStr.setSpan(ForegroundColorSpan(color),
                            result.length,
                            spanStr.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    spanStr.setSpan(ImageSpan(self.requireContext().applicationContext,
                        R.drawable.ic_race_info), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    self.binding.tvInfo.text = spanStr
                    // A TextView with marquee ellipsizing scrolls only while selected.
                    self.binding.tvInfo.isSelected = true
                }
            }
            9 -> {
                val myRaces = p1 as MyRaces?
                if (myRaces != null) {
                    // Rebuilds the list from the selected Cymevo only when it and its races are
                    // non-null.
                    val value = ((owner as RaceViewModel).selectedRace.value) as Cymevo?
                    if (value != null) {
                        val races = value.race
                        if (races != null) {
                            val self = arg as RaceFragment
                            val adapter = self.raceAdapter
                            // This repeats kind 8's list rebuild, but with the MyRaces passed in
                            // rather than the one in progressState.
                            self.markMyRaces(races, myRaces)
                            adapter.items.clear()
                            adapter.items.addAll(races)
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            10 -> {
                // Casting p1 to Throwable? selects the invoke(Throwable?) overload rather than
                // calling this method again.
                invoke(p1 as Throwable?)
            }
            11 -> {
                invoke(p1 as Throwable?)
            }
            12 -> {
                invoke(p1 as Throwable?)
            }
            else -> {
                // Any other kind aborts a DiskLruCache edit; the cast requires the failure to be
                // an IOException, so anything else throws before abort runs.
                p1 as IOException
                val self = owner as DiskLruCache
                val io = arg as Editor
                // The edit is dropped while holding the lock on self (the cache): Editor.detach() is
                // internal to OkHttp, abort() is its public counterpart.
                synchronized (self) {
                    io.abort()
                }
            }

        }
        return Unit
    }

    /**
     * Kind 10 removes the pending callback from the Handler; 11 and the rest unlock the Mutex with
     * arg itself as the owner token (the public Mutex has no continuation wrapper carrying it).
     */
    fun invoke(cause: Throwable?) {
        when (kind) {
            10 -> {
                (owner as Handler).removeCallbacks(arg as Runnable)
            }
            11 -> {
                (owner as Mutex).unlock(arg)
            }
            else -> {
                (owner as Mutex).unlock(arg)
            }
        }
    }
}
