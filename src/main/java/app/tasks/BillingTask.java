/*
 * Carries out one Play billing service request, chosen by taskType, on whatever thread invokes
 * call(). Case 0 fetches a bundle for an item type and continuation token. Case 1 pages through
 * owned purchases, case 2 fetches product details in batches, case 3 consumes a purchase, and
 * every other value acknowledges one. The constructor only stores a client, a request object and a
 * listener; their types vary by case and are cast inside call(). Case 0 returns the service's
 * Bundle, while the other cases pass their outcome to the listener and return null.
 */
package app.tasks;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import app.network.ComponentHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

import purchase.PurchaseActionListener;

// Runs one billing service request, selected by taskType, and reports the result to the listener.
public final class BillingTask implements Callable {
    /**
     * Selects the branch of call(); 0 to 3 have their own cases and every other value falls to
     * acknowledgement.
     */
    public final int taskType;
    public final PlayBillingClient client;
    /**
     * Request input whose type depends on taskType: an item type string for 0 and 1, a
     * ProductQuery for 2, a ConsumeRequest for 3 and AcknowledgeParams otherwise.
     */
    public final Object data;
    /**
     * Receiver of the result, also typed by taskType; in case 0 it is not a listener but the
     * continuation token string handed to the service.
     */
    public final Object listener;

    public BillingTask(PlayBillingClient client, Object data, Object listener, int taskType) {
        this.taskType = taskType;
        this.client = client;
        this.data = data;
        this.listener = listener;
    }

    /**
     * Casts data and listener per case, so a pairing that does not match taskType fails with
     * ClassCastException here rather than at construction.
     */
    @Override
    public final Object call() throws RemoteException {
        // Debug text used by cases 2 and 3; it stays empty unless a branch sets it, so a
        // successful product query reports an empty message.
        String message = "";
        switch (this.taskType) {
            case 0:
                {
                    PlayBillingClient client = this.client;
                    String type = (String) this.data;
                    String continuationToken = (String) this.listener;
                    // Hands the raw Bundle from zzf back to the caller, with 3 as first argument
                    // and no extra params; no listener is called in this case.
                    return client.service.zzf(3, client.context.getPackageName(), type, continuationToken, null);
                }
            case 1:
                {
                    PlayBillingClient billingClient = this.client;
                    String itemType = (String) this.data;
                    zzb.zzn("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(itemType)));
                    ArrayList purchases = new ArrayList<>();
                    // The extra params are built once from the client's settings and reused for
                    // every page request.
                    Bundle extraParams = zzb.zzh(billingClient.subscriptionsSupported, billingClient.extraParams, billingClient.playBillingLibraryVersion);
                    // Null on the first request, then set from INAPP_CONTINUATION_TOKEN so each
                    // service call fetches the next page.
                    String continuationToken = null;
                    ComponentHolder componentHolder;
                    // Pages through owned items until the continuation token runs out
                    pages: while (true) {
                        Bundle ownedItems;
                        try {
                            // With subscriptionsSupported the zzj call with 9 and the extra params
                            // is used, otherwise the zzi call with 3 and no extra params.
                            if (billingClient.subscriptionsSupported) {
                                ownedItems = billingClient.service.zzj(9, billingClient.context.getPackageName(), itemType, continuationToken, extraParams);
                            } else {
                                ownedItems = billingClient.service.zzi(3, billingClient.context.getPackageName(), itemType, continuationToken);
                            }
                        } catch (Exception e) {
                            // Any exception from the service ends paging with ERROR_RESULT and a
                            // null list, so purchases gathered from earlier pages are dropped.
                            zzb.zzp("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
                            componentHolder = new ComponentHolder(2, BillingResultBuilder.ERROR_RESULT, null);
                            break;
                        }
                        // Starts as INTERNAL_ERROR and becomes OK only when the response code is 0
                        // and all three lists are present and non-null; any other shape keeps this
                        // value or the service's own non-zero response.
                        BillingResponse billingResult = BillingResultBuilder.INTERNAL_ERROR;
                        if (ownedItems == null) {
                            zzb.zzo("BillingClient", String.format("%s got null owned items list", "getPurchase()"));
                        } else {
                            int responseCode = zzb.zzb(ownedItems, "BillingClient");
                            String debugMessage = zzb.zzk(ownedItems, "BillingClient");
                            BillingResponseBuilder builder = BillingResponse.newBuilder();
                            builder.responseCode = responseCode;
                            builder.debugMessage = debugMessage;
                            BillingResponse response = builder.build();
                            // A non-zero code is reported as the service gave it, together with
                            // the debug message read from the same bundle.
                            if (responseCode != 0) {
                                zzb.zzo("BillingClient",
                                        String.format("%s failed. Response code: %s", "getPurchase()",
                                        Integer.valueOf(responseCode)));
                                billingResult = response;
                            } else if (ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST")
                                    && ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST")
                                    && ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                                ArrayList<String> skuList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                                ArrayList<String> purchaseInfoList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                                ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                                if (skuList == null) {
                                    zzb.zzo("BillingClient",
                                            String.format("Bundle returned from %s contains null SKUs list.",
                                            "getPurchase()"));
                                } else if (purchaseInfoList == null) {
                                    zzb.zzo("BillingClient",
                                            String.format("Bundle returned from %s contains null purchases list.",
                                            "getPurchase()"));
                                } else if (signatureList == null) {
                                    zzb.zzo("BillingClient",
                                            String.format("Bundle returned from %s contains null signatures list.",
                                            "getPurchase()"));
                                } else {
                                    billingResult = BillingResultBuilder.OK;
                                }
                            } else {
                                zzb.zzo("BillingClient",
                                        String.format("Bundle returned from %s doesn't contain required fields.",
                                        "getPurchase()"));
                            }
                        }
                        // Compared by reference, so only the branch that assigns
                        // BillingResultBuilder.OK lets paging go on; anything else ends the loop
                        // with no list.
                        if (billingResult != BillingResultBuilder.OK) {
                            componentHolder = new ComponentHolder(2, billingResult, null);
                            break;
                        }
                        ArrayList<String> skuList = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                        ArrayList<String> purchaseInfoList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                        ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                        // The three lists are read by the same index, and the loop length follows
                        // the purchase data list, so the SKU and signature lists must be at least
                        // as long.
                        for (int i = 0; i < purchaseInfoList.size(); i++) {
                            String purchaseData = purchaseInfoList.get(i);
                            String signature = signatureList.get(i);
                            zzb.zzn("BillingClient",
                                    "Sku is owned: ".concat(String.valueOf((String) skuList.get(i))));
                            Purchase purchase;
                            try {
                                // A purchase whose JSON cannot be parsed aborts all pages with
                                // INTERNAL_ERROR, discarding every purchase parsed so far.
                                purchase = new Purchase(purchaseData, signature);
                            } catch (JSONException e) {
                                zzb.zzp("BillingClient", "Got an exception trying to decode the purchase!", e);
                                componentHolder = new ComponentHolder(2, BillingResultBuilder.INTERNAL_ERROR, null);
                                break pages;
                            }
                            // An empty token is only passed to zzb.zzo; the purchase is still
                            // added.
                            if (TextUtils.isEmpty(purchase.d())) {
                                zzb.zzo("BillingClient", "BUG: empty/null token!");
                            }
                            purchases.add(purchase);
                        }
                        continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                        zzb.zzn("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                        // A null or empty token marks the last page; for example, pages of 3 and 2
                        // purchases end here with 5 purchases under OK.
                        if (TextUtils.isEmpty(continuationToken)) {
                            componentHolder = new ComponentHolder(2, BillingResultBuilder.OK, purchases);
                            break;
                        }
                    }
                    // primary carries the purchase list and secondary the BillingResponse; when
                    // primary is null the listener gets zzu.zzl() in place of a list.
                    List list = (List) componentHolder.primary;
                    if (list != null) {
                        ((PurchaseCallback) this.listener).onResponse((BillingResponse) componentHolder.secondary, list);
                    } else {
                        ((PurchaseCallback) this.listener).onResponse((BillingResponse) componentHolder.secondary, zzu.zzl());
                    }
                    // The result reaches the caller only through the listener, so call() returns
                    // null.
                    return null;
                }
            case 2:
                {
                    PlayBillingClient billingClient = this.client;
                    ProductQuery productQuery = (ProductQuery) this.data;
                    androidx.core.view.inputmethod.a_2 detailsListener = (androidx.core.view.inputmethod.a_2) this.listener;
                    // getClass() acts as a null check, so a null client throws before any request
                    // is made.
                    billingClient.getClass();
                    ArrayList productDetailsList = new ArrayList<>();
                    String productType = productQuery.productType();
                    List productList = productQuery.productList;
                    // Products are sent in slices of 20; for 45 products the service is called for
                    // indices 0-19, 20-39 and 40-44.
                    int size = productList.size();
                    int start = 0;
                    int responseCode;
                    // Queries product details in batches of 20
                    while (true) {
                        // Reaching the end of the list means every batch succeeded, so the code is
                        // 0; an empty product list reports 0 without calling the service.
                        if (start >= size) {
                            responseCode = 0;
                            break;
                        }
                        int next = start + 20;
                        // end is clamped to size so the last subList stays in range.
                        int end = next > size ? size : next;
                        ArrayList batch = new ArrayList<>(productList.subList(start, end));
                        ArrayList<String> productIds = new ArrayList<>();
                        int batchSize = batch.size();
                        for (int j = 0; j < batchSize; j++) {
                            // Only product IDs go into ITEM_ID_LIST; the whole batch is passed
                            // separately through zzb.zzg as the last argument.
                            productIds.add(((ProductParams) batch.get(j)).productId);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("ITEM_ID_LIST", productIds);
                        bundle.putString("playBillingLibraryVersion", billingClient.playBillingLibraryVersion);
                        // Leaving this labeled block with break failed lands on the code-6
                        // assignment below, while a plain break exits the batch loop with
                        // responseCode already set.
                        failed: {
                            Bundle details;
                            try {
                                details = billingClient.service.zzl(17, billingClient.context.getPackageName(), productType, bundle, zzb.zzg(billingClient.playBillingLibraryVersion, batch, null));
                            } catch (Exception e) {
                                zzb.zzp("BillingClient",
                                        "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                                message = "An internal error occurred.";
                                break failed;
                            }
                            // A null reply ends the loop with code 4 and keeps details gathered
                            // from earlier batches.
                            if (details == null) {
                                zzb.zzo("BillingClient", "queryProductDetailsAsync got empty product details response.");
                                responseCode = 4;
                                message = "Item is unavailable for purchase.";
                                break;
                            }
                            // Only a non-null DETAILS_LIST moves start forward; without the key,
                            // the outcome comes from the response code in the bundle.
                            if (details.containsKey("DETAILS_LIST")) {
                                ArrayList<String> detailsJsonList = details.getStringArrayList("DETAILS_LIST");
                                if (detailsJsonList != null) {
                                    for (int k = 0; k < detailsJsonList.size(); k++) {
                                        String json = detailsJsonList.get(k);
                                        ProductInfo productInfo;
                                        try {
                                            productInfo = new ProductInfo(json);
                                        } catch (JSONException e) {
                                            zzb.zzp("BillingClient",
                                                    "Got a JSON exception trying to decode ProductDetails. \n Exception: ",
                                                    e);
                                            message = "Error trying to decode SkuDetails.";
                                            // A JSON error in any entry stops all batches with
                                            // code 6, while entries parsed before it stay in the
                                            // list.
                                            break failed;
                                        }
                                        zzb.zzn("BillingClient", "Got product details: ".concat(productInfo.toString()));
                                        productDetailsList.add(productInfo);
                                    }
                                    start = next;
                                    // continue skips the code-6 fallthrough and goes on to the
                                    // next batch.
                                    continue;
                                }
                                zzb.zzo("BillingClient", "queryProductDetailsAsync got null response list");
                                responseCode = 4;
                                message = "Item is unavailable for purchase.";
                                break;
                            }
                            // Without DETAILS_LIST, a non-zero code from the bundle is reported as
                            // is, and a zero code falls through to code 6.
                            responseCode = zzb.zzb(details, "BillingClient");
                            message = zzb.zzk(details, "BillingClient");
                            if (responseCode != 0) {
                                zzb.zzo("BillingClient",
                                        "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + responseCode);
                                break;
                            }
                            zzb.zzo("BillingClient",
                                    "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                        }
                        responseCode = 6;
                        break;
                    }
                    BillingResponseBuilder builder = BillingResponse.newBuilder();
                    builder.responseCode = responseCode;
                    builder.debugMessage = message;
                    // The listener receives the details gathered so far, even when the code is not
                    // 0.
                    detailsListener.b(builder.build(), productDetailsList);
                    return null;
                }
            case 3:
                {
                    PlayBillingClient billingClient = this.client;
                    ConsumeRequest consumeRequest = (ConsumeRequest) this.data;
                    PurchaseActionListener actionListener = (PurchaseActionListener) this.listener;
                    billingClient.getClass();
                    String purchaseToken = consumeRequest.token;
                    try {
                        zzb.zzn("BillingClient", "Consuming purchase with token: " + purchaseToken);
                        int responseCode;
                        // The zze call returns a bundle carrying RESPONSE_CODE and a debug
                        // message; the zza call returns only an int, so message stays empty.
                        if (billingClient.subscriptionsSupported) {
                            Bundle bundle = billingClient.service.zze(9, billingClient.context.getPackageName(), purchaseToken, zzb.zzd(consumeRequest, billingClient.subscriptionsSupported, billingClient.playBillingLibraryVersion));
                            responseCode = bundle.getInt("RESPONSE_CODE");
                            message = zzb.zzk(bundle, "BillingClient");
                        } else {
                            responseCode = billingClient.service.zza(3, billingClient.context.getPackageName(), purchaseToken);
                        }
                        BillingResponseBuilder builder = BillingResponse.newBuilder();
                        builder.responseCode = responseCode;
                        builder.debugMessage = message;
                        BillingResponse response = builder.build();
                        // Both branches send the same response and token to the listener and
                        // differ only in the zzb call made before it.
                        if (responseCode == 0) {
                            zzb.zzn("BillingClient", "Successfully consumed purchase.");
                            actionListener.onConsumeResponse(response, purchaseToken);
                        } else {
                            zzb.zzo("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
                            actionListener.onConsumeResponse(response, purchaseToken);
                        }
                    } catch (Exception e) {
                        // A service failure reports ERROR_RESULT together with the token, so the
                        // listener can still match the reply to its purchase.
                        zzb.zzp("BillingClient", "Error consuming purchase!", e);
                        actionListener.onConsumeResponse(BillingResultBuilder.ERROR_RESULT, purchaseToken);
                    }
                    return null;
                }
            default:
                {
                    PlayBillingClient billingClient = this.client;
                    AcknowledgeParams acknowledgeParams = (AcknowledgeParams) this.data;
                    PurchaseActionListener actionListener = (PurchaseActionListener) this.listener;
                    billingClient.getClass();
                    Bundle bundle;
                    try {
                        // Acknowledgement always uses the zzd call with 9 and the zzb.zzc extra
                        // params, whatever subscriptionsSupported is.
                        bundle = billingClient.service.zzd(9, billingClient.context.getPackageName(), acknowledgeParams.token, zzb.zzc(acknowledgeParams, billingClient.playBillingLibraryVersion));
                    } catch (Exception e) {
                        zzb.zzp("BillingClient", "Error acknowledge purchase!", e);
                        // On failure the listener gets ERROR_RESULT and the method returns before
                        // any bundle is read.
                        actionListener.onAcknowledgeResponse(BillingResultBuilder.ERROR_RESULT);
                        return null;
                    }
                    // The code and message come straight from the bundle and are forwarded whether
                    // or not the code is 0.
                    int responseCode = zzb.zzb(bundle, "BillingClient");
                    String debugMessage = zzb.zzk(bundle, "BillingClient");
                    BillingResponseBuilder builder = BillingResponse.newBuilder();
                    builder.responseCode = responseCode;
                    builder.debugMessage = debugMessage;
                    actionListener.onAcknowledgeResponse(builder.build());
                    return null;
                }
        }
    }
}
