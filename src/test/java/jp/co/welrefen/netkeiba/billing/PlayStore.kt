/*
 * Stands in for Play's billing service inside a Robolectric test, so the real billing library can
 * bind to it and get answers. install registers a package, a service and a bind intent filter for
 * the vending component, and points the bind at binder. The binder returns the proxy service
 * in-process, and the proxy answers every call: it counts acknowledge and consume calls, records
 * purchase-flow extras, and builds query Bundles from the owned list. Being a process-wide object,
 * its state lasts across tests until install resets it, so install must run before the app creates
 * its billing client.
 */
package jp.co.welrefen.netkeiba.billing

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zze
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test fixture standing in for the Play Store's billing service, which Robolectric has no copy of:
 * the real Play Billing library binds to it and gets answers. It sells nothing (product queries
 * find no product; a purchase flow answers "item unavailable") and lists as owned only the
 * purchases a test hands in with [own]; acknowledge and consume calls succeed and are counted.
 */
object PlayStore {
    /**
     * Pairs of product type ("subs" or "inapp") and purchase, in the order tests add them.
     * Duplicates are kept and each one is listed.
     */
    private val owned = mutableListOf<Pair<String, Purchase>>()
    /**
     * Counts calls to the acknowledge method; only install sets it back to zero.
     */
    var acknowledged = 0
        private set
    /**
     * Counts calls to either consume method; only install sets it back to zero.
     */
    var consumed = 0
        private set
    /** The extras of the last purchase flow the app asked for (old purchase token, proration mode). */
    var lastFlowRequest: Bundle? = null
        private set

    /** Lets the app's billing client bind to this store (call before the app creates its client). */
    fun install() {
        // Clears the state an earlier test left behind, since this object lives as long as the
        // JVM.
        owned.clear(); acknowledged = 0; consumed = 0; lastFlowRequest = null
        val app = RuntimeEnvironment.getApplication()
        // The component the billing library binds to; its package must be installed and the
        // service must resolve, or binding fails.
        val component = ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService")
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            packageName = component.packageName
            applicationInfo = ApplicationInfo().apply { packageName = component.packageName }
        })
        // The service and its BIND intent filter let the library's bind intent resolve to this
        // component.
        packageManager.addServiceIfNotPresent(component)
        packageManager.addIntentFilterForService(component, IntentFilter("com.android.vending.billing.InAppBillingService.BIND"))
        // Every bind to the component receives this binder, which leads the library to the proxy
        // service.
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder)
    }

    /** A purchase of [type] ("subs" or "inapp") that the store now lists as owned. */
    fun own(type: String, json: String, signature: String = "c2lnbmF0dXJl"): Purchase =
        Purchase(json, signature).also { owned.add(type to it) }

    // The library's (shrunk) service interface: zzd acknowledges, zze and zza consume, zzg
    // starts a purchase flow; the other calls check support (int) or query (Bundle).
    private val service: IInterface = Proxy.newProxyInstance(zze::class.java.classLoader, arrayOf(zze::class.java)) { proxy, method, args ->
        if (method.name == "zzd") acknowledged++
        if (method.name == "zze" || method.name == "zza") consumed++
        if (method.name == "zzg") {
            // The purchase flow: the store sells nothing, so the item is unavailable (4).
            lastFlowRequest = args.last() as Bundle
            // Returning here skips the generic answer, so the flow gets code 4 instead of OK and
            // never opens.
            return@newProxyInstance Bundle().apply { putInt("RESPONSE_CODE", 4) }
        }
        // Object methods called on the proxy: equality by identity, a fixed hash and a plain name
        // for toString.
        if (method.declaringClass == Any::class.java) return@newProxyInstance when (method.name) {
            "equals" -> args!![0] === proxy
            "hashCode" -> 0
            else -> "PlayStore"
        }
        // Any other call is answered by its return type: 0 for int calls, the owned-purchase
        // Bundle for Bundle calls, the binder for IBinder calls, and null otherwise.
        when (method.returnType) {
            Int::class.javaPrimitiveType -> 0 // billing supported; consume accepted
            // The call's String arguments carry the asked product type, so a call naming "subs"
            // lists only subscription purchases.
            Bundle::class.java -> answer(args.orEmpty().filterIsInstance<String>())
            android.os.IBinder::class.java -> binder
            else -> null
        }
    } as IInterface

    private val binder: Binder = object : Binder() {
        // Returning the proxy here lets the library's stub use it directly in-process, with no
        // Parcel transactions.
        override fun queryLocalInterface(descriptor: String): IInterface = service
    }

    /** One answer for every call: OK, the owned purchases of the asked type, no product details. */
    private fun answer(strings: List<String>): Bundle {
        // A purchase is listed when its type is one of the call's strings; with nothing owned, the
        // lists are empty but the code is still OK.
        val mine = owned.filter { it.first in strings }.map { it.second }
        return Bundle().apply {
            putInt("RESPONSE_CODE", 0)
            // Each purchase is listed under its first product id, beside its JSON and its
            // signature at the same index.
            putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ArrayList(mine.map { it.products.first() }))
            putStringArrayList("INAPP_PURCHASE_DATA_LIST", ArrayList(mine.map { it.originalJson }))
            putStringArrayList("INAPP_DATA_SIGNATURE_LIST", ArrayList(mine.map { it.signature }))
            // An empty details list on every answer makes each product lookup find nothing.
            putStringArrayList("DETAILS_LIST", ArrayList())
        }
    }
}
