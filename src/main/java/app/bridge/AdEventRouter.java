/*
 * Adapts one wrapped object, held in target, to many callback and factory interfaces, and the int
 * kind picks the cast and the branch each method uses. Bid results for a banner update the banner
 * view's response, send loss and failure notices, and then either render the winning bid or report
 * that no ads are available. Interstitial and rewarded lifecycle calls update the ad's state and
 * forward the event to its listener. Other kinds rewind a file descriptor to offset zero, build
 * asset, resource and content fetchers, keep one insets callback on a bottom sheet, count down a
 * latch when a task ends, forward JSON results and broadcast back-press settings. A caller must
 * build the instance with the constructor for the object it wraps, and then call only the methods
 * that fit that kind.
 */
package app.bridge;

import oblanex.ContextProvider;
import oblanex.NativeAdBridge;
import banner.BannerEventHandler;
import banner.BannerState;
import banner.BannerView;
import bidder.AuctionInfo;
import bidder.Bidder;
import bidder.BidderListener;
import cache.RendererEntry;
import cache.RendererRegistry;
import callbacks.JsonResponseListener;
import core.EventHandlerListener;
import core.SwitchTask;
import events.LeavingListener;
import files.DescriptorRewinder;
import fragments.FragmentCallback;
import fragments.HostedFragment;
import fullscreen.ActionType;
import fullscreen.BackPressHandler;
import fullscreen.FullScreenSession;
import interstitial.InterstitialAd;
import interstitial.InterstitialListener;
import loader.AssetFetcherFactory;
import loader.AssetStreamLoader;
import loader.LoaderFactory;
import loader.LoaderOptions;
import loader.LoaderResult;
import loader.RequestFactory;
import loader.ResourceLoader;
import loader.ResourceMode;
import loader.UriFetcherFactory;
import nativead.NativeAdListener;
import network.OpenFailureCallback;
import network.ResultCallback;
import melvovia.Bid;
import ad.config.BidError;
import melvovia.BidManager;
import playback.RewardedRenderer;
import provider.Provider;
import renderer.InterstitialRenderer;
import rendering.AdRenderer;
import ads.response.AdResponse;
import rewarded.RewardedAd;
import rewarded.RewardedAdListener;
import rewarded.RewardedAdLoader;
import sheet.InsetsCallback;
import sheet.SheetCallback;
import sheet.SheetDialog;
import signals.SignalCallback;
import text.Strings;
import tracking.TaskQueue;
import tracking.TrackingCallback;
import tracking.ViewTracker;
import utils.CharTables;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.q_2;
import com.pubmatic.sdk.common.c_2;
import com.pubmatic.sdk.common.f_2;
import com.pubmatic.sdk.common.g_2;
import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

/**
 * The kinds used in the shown code are 0 for a descriptor rewinder, 1 for asset loading, 4 for
 * resource loading, 7 for a hosted fragment, 16 for messaging, 17 for a latch, 18 for a JSON
 * listener, 21 for a banner, 23 for an interstitial and 24 for a rewarded ad. Methods that switch
 * on kind send every kind other than the named case to the default branch.
 */
public final class AdEventRouter implements StreamRewinder, UriFetcherFactory, AssetFetcherFactory, LoaderFactory,
        FragmentCallback, OnApplyWindowInsetsListener, Provider, SignalCallback, OnSuccessListener, OnFailureListener,
        OnCanceledListener, LeavingListener, ResultCallback, BidderListener, BackPressHandler, OpenFailureCallback,
        TrackingCallback {
    // Selects which wrapped object and which behaviour this instance serves.
    public int kind;
    /**
     * Each method casts target to the type its kind expects. Calling a method meant for another
     * kind fails with a ClassCastException at the cast, or with a NullPointerException when target
     * is null, as it is for kinds 9 and 10.
     */
    public Object target;

    /**
     * Kind 18 is used only by onResult, which passes each JSON result on to this listener.
     */
    public AdEventRouter(JsonResponseListener responseListener) {
        this.kind = 18;
        this.target = responseListener;
    }

    public AdEventRouter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public AdEventRouter(BannerView bannerView) {
        this(bannerView, 21);
    }

    public AdEventRouter(InterstitialAd interstitialAd) {
        this(interstitialAd, 23);
    }

    public AdEventRouter(RewardedAd rewardedAd) {
        this(rewardedAd, 24);
    }

    public AdEventRouter(ParcelFileDescriptor parcelFileDescriptor) {
        this.kind = 0;
        // Wraps the descriptor so that rewind() can seek it back to the start before each use.
        this.target = new DescriptorRewinder(parcelFileDescriptor, 1);
    }

    /**
     * Builds the default target for a bare kind: 6 gets an empty ArrayDeque, 17 gets a
     * CountDownLatch with count 1, 9 and 10 get null, and any other kind gets an empty HashMap.
     */
    public AdEventRouter(int kind) {
        this.kind = kind;
        if (kind != 6) {
            if (kind != 17) {
                if (kind != 9) {
                    if (kind != 10) {
                        this.target = new HashMap<>();
                        return;
                    }
                    this.target = null;
                    return;
                }
                this.target = null;
                return;
            }
            // A count of one means the first of onSuccess, onFailure or onCanceled releases every
            // thread waiting on the latch.
            this.target = new CountDownLatch(1);
            return;
        }
        char[] table = CharTables.TABLE;
        this.target = new ArrayDeque<>(0);
    }

    public AdEventRouter() {
        this(ComponentDiscoveryService.class, 14);
    }

    public AdEventRouter(Object obj) {
        this(17);
    }

    /**
     * Accepts only URLs shaped like data:image/...;base64,payload. For "data:image/png;base64,XYZ"
     * the comma sits at index 21, the header "data:image/png;base64" ends with ";base64", and only
     * "XYZ" is decoded.
     */
    public static java.io.ByteArrayInputStream decodeBase64ImageUrl(java.lang.String str) {
        if (!str.startsWith("data:image")) {
            throw new java.lang.IllegalArgumentException("Not a valid image data URL.");
        }
        // 44 is the code of the comma character. indexOf returns the first comma, so the header
        // can never contain one.
        int indexOf = str.indexOf(44);
        if (indexOf == -1) {
            throw new java.lang.IllegalArgumentException("Missing comma in data URL.");
        }
        if (!str.substring(0, indexOf).endsWith(";base64")) {
            throw new java.lang.IllegalArgumentException("Not a base64 image data URL.");
        }
        // Base64 flag 0 is the default alphabet. A payload that is not valid Base64 makes decode
        // throw IllegalArgumentException, the same exception type as the checks above.
        return new java.io.ByteArrayInputStream(android.util.Base64.decode(str.substring(indexOf + 1), 0));
    }

    @Override
    public final Object get() {
        // Reads the app's own manifest metadata. Flag 128 asks the package manager to fill in
        // metaData, which would otherwise come back null.
        Context context = ((ContextProvider) this.target).get();
        String testingDir = null;
        BaseBundle metaData;
        try {
            metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (metaData == null) {
                // No metadata block, or a package that cannot be found, yields null rather than an
                // exception.
                return testingDir;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return testingDir;
        }
        // Returns null when the key is absent, so callers must treat null as "no testing directory
        // configured".
        testingDir = metaData.getString("local_testing_dir");
        return testingDir;
    }

    public final void checkTracker() {
        ViewTracker tracker = (ViewTracker) this.target;
        int nextId = ViewTracker.nextId;
    }

    @Override
    public final void cleanup() {}

    @Override
    public final void onBidsFailed(Bidder bidder, f_2 error) {
        // A null request means no request is in flight, so the failure is logged and otherwise
        // ignored.
        if (((BannerView) this.target).request != null) {
            POBLog.debug("POBBannerView", "onBidsFailed : errorMessage= " + error);
            ((BannerView) this.target).bidderResults = bidder.getResults();
            ((BannerView) this.target).finishRequest();
            BannerView bannerView = (BannerView) this.target;
            // The bidder results are stored and the request finished before this loss notice, so
            // the notice carries the results of the failed round.
            bannerView.sendLossNotification(error, bannerView.bidderResults);
            BannerView view = (BannerView) this.target;
            // A BannerEventHandler handler resets the ad view and reports the bid error directly.
            // The other branch puts the view in the waiting state and runs the no-ads sequence
            // through the handler's listener.
            if (view.eventHandler instanceof BannerEventHandler) {
                view.resetView(view.adView);
                view.notifyFailure(error);
            } else {
                view.state = BannerState.WAITING_FOR_AS_RESPONSE;
                BannerEventHandler handler = view.eventHandler;
                if (handler != null) {
                    EventHandlerListener listener = handler.listener;
                    if (listener != null) {
                        // Two errors are built here: 1002 is what the view reports to its own
                        // listener, and 1010 goes into loss and bid-failure notices.
                        f_2 noAdsError = new f_2(1002, "No Ads available for this request");
                        BannerView listenerView = (BannerView) listener.view;
                        // A request left pending by onBidsFetched, because its bid was still
                        // pending, is finished here so it is not left open on failure.
                        if (listenerView.finishPending) {
                            listenerView.finishRequest();
                        }
                        f_2 serverError = new f_2(1010, "Ad server notified failure.");
                        BannerView responseView = (BannerView) listener.view;
                        AdResponse adResponse = responseView.adResponse;
                        // Losses go to every bidder only when the response asks for all bids to be
                        // sent and bidder results were stored.
                        if (adResponse != null && adResponse.sendAllBids) {
                            Map results = responseView.bidderResults;
                            if (results != null) {
                                responseView.sendLossNotification(serverError, results);
                            }
                        }
                        Bid winningBid = BidManager.getWinningBid(((BannerView) listener.view).adResponse);
                        if (winningBid != null) {
                            ((BannerView) listener.view).notifyBidFailure(winningBid, serverError);
                        }
                        BannerView failedView = (BannerView) listener.view;
                        failedView.resetView(failedView.adView);
                        failedView.notifyFailure(noAdsError);
                    }
                }
            }
        } else {
            POBLog.error("POBBannerView", "Unable to notify bid event as request is null");
        }
    }

    @Override
    public final void onLeavingApplication() {
        NativeAdBridge nativeAd = (NativeAdBridge) ((NativeAdBridge) this.target).nativeAd;
        if (nativeAd != null) {
            NativeAdListener listener = (NativeAdListener) nativeAd.listener;
            if (listener != null) {
                listener.onNativeAdLeavingApplication(nativeAd);
            }
        }
    }

    @Override
    public final LoaderResult build(LoaderOptions options) {
        switch (this.kind) {
            case 1:
                return new AssetStreamLoader((AssetManager) this.target, this);
            case 4:
                return new ResourceLoader((Resources) this.target, ResourceMode.DEFAULT);
            default:
                return new RequestFactory(this);
        }
    }

    @Override
    public final void onBidsFetched(Bidder bidder, AdResponse response) {
        // Does nothing except log when the banner has no request in flight.
        BannerView bannerView = (BannerView) this.target;
        if (bannerView.request != null) {
            bannerView.bidderResults = bidder.getResults();
            Bid bid = (Bid) response.winningBid;
            if (bid != null) {
                // The winning response is copied with placement "inline" and rebuilt, and the
                // rebuilt copy becomes the view's response. The bid is then read again from that
                // copy.
                AdResponse inlineResponse = new AdResponse(response);
                inlineResponse.setPlacement("inline");
                ((BannerView) this.target).adResponse = inlineResponse.build();
                bid = (Bid) ((BannerView) this.target).adResponse.winningBid;
                // A pending bid defers finishRequest by setting finishPending; the no-ads path
                // below then finishes the request later.
                if (bid != null && !bid.isPending()) {
                    ((BannerView) this.target).finishRequest();
                } else {
                    ((BannerView) this.target).finishPending = true;
                }
            }
            if (bid != null) {
                POBLog.debug("POBBannerView", "onBidsFetched : ImpressionId=" + bid.impressionId + ", BidPrice=" + bid.price);
            }
            // A null bid still reaches onBidSelected, and with it the failure branch below.
            BannerView.onBidSelected((BannerView) this.target, bid);
            // When the response neither sends all bids nor carries auction info, the other bidders
            // are told they lost with code 3001.
            if (!response.sendAllBids && response.auction == null) {
                ((BannerView) this.target)
                        .sendLossNotification(new f_2(3001, "Bid loss due to client side auction."),
                        ((BannerView) this.target).bidderResults);
            }
            BannerView view = (BannerView) this.target;
            view.state = BannerState.WAITING_FOR_AS_RESPONSE;
            BannerEventHandler handler = view.eventHandler;
            if (handler != null) {
                EventHandlerListener listener = handler.listener;
                if (listener != null) {
                    // Status 1 is the one case that renders. Any other status, or a null bid,
                    // takes the no-ads branch.
                    if (bid != null && bid.status == 1) {
                        String bidId = bid.bidId;
                        AdResponse currentResponse = ((BannerView) listener.view).adResponse;
                        if (currentResponse != null) {
                            // Looks the bid up by id in the view's current response. A match
                            // replaces the winner below; a miss keeps the client-side winner and
                            // only logs.
                            Bid partnerBid = (Bid) currentResponse.getBid(bidId);
                            if (partnerBid != null) {
                                AdResponse latestResponse = ((BannerView) listener.view).adResponse;
                                List bids = latestResponse.bids;
                                List serverBids = latestResponse.serverBids;
                                List clientBids = latestResponse.clientBids;
                                String requestId = latestResponse.requestId;
                                String customData = latestResponse.customData;
                                int refreshInterval = latestResponse.refreshInterval;
                                boolean sendAllBids = latestResponse.sendAllBids;
                                AuctionInfo auction = latestResponse.auction;
                                // Move the partner's bid to the end of every list that holds it.
                                if (bids.remove(partnerBid)) {
                                    // For example, the list [A, B, C] with partner B becomes [A,
                                    // C, B]. A list that does not hold the bid is left as it is,
                                    // because remove returns false.
                                    bids.add(partnerBid);
                                }
                                if (serverBids != null && serverBids.remove(partnerBid)) {
                                    serverBids.add(partnerBid);
                                }
                                if (clientBids != null && clientBids.remove(partnerBid)) {
                                    clientBids.add(partnerBid);
                                }
                                BannerView winnerView = (BannerView) listener.view;
                                // The new response reuses the same reordered list objects and
                                // copies every other field, so only the winning bid differs from
                                // the previous response.
                                AdResponse updatedResponse = new AdResponse(1);
                                updatedResponse.bids = bids;
                                updatedResponse.serverBids = serverBids;
                                updatedResponse.clientBids = clientBids;
                                updatedResponse.winningBid = partnerBid;
                                updatedResponse.requestId = requestId;
                                updatedResponse.customData = customData;
                                updatedResponse.refreshInterval = refreshInterval;
                                updatedResponse.sendAllBids = sendAllBids;
                                updatedResponse.auction = auction;
                                winnerView.adResponse = updatedResponse;
                            } else {
                                POBLog.debug("POBBannerView",
                                        "bidId is invalid in onMelvoViaPartnerWin(), rendering the client-side winning bid");
                            }
                        }
                        // Runs whether or not the partner bid was found, rendering whichever bid
                        // the view's response now names as the winner.
                        listener.renderWinningBid();
                    } else {
                        List errors;
                        BidError bidError;
                        String errorMessage;
                        // Only the first entry of the bid's errors builds the message. For
                        // example, code 1234 with message "x" gives "MelvoVia error code 1234 -
                        // x". A null bid or an empty list falls back to the generic no-ads text.
                        if (bid != null && (errors = bid.errors) != null && errors.size() > 0
                                && (bidError = (BidError) errors.get(0)) != null) {
                            errorMessage = "MelvoVia error code " + bidError.code + " - " + bidError.message;
                        } else {
                            errorMessage = null;
                        }
                        String message = errorMessage == null ? "No Ads available for this request" : errorMessage;
                        EventHandlerListener failureListener = handler.listener;
                        f_2 noAdsError = new f_2(1002, message);
                        // From here on the steps match the handler path of onBidsFailed, except
                        // that the 1002 error carries the message built above.
                        BannerView listenerView = (BannerView) failureListener.view;
                        if (listenerView.finishPending) {
                            listenerView.finishRequest();
                        }
                        f_2 serverError = new f_2(1010, "Ad server notified failure.");
                        BannerView responseView = (BannerView) failureListener.view;
                        AdResponse adResponse = responseView.adResponse;
                        if (adResponse != null && adResponse.sendAllBids) {
                            Map results = responseView.bidderResults;
                            if (results != null) {
                                responseView.sendLossNotification(serverError, results);
                            }
                        }
                        Bid winningBid = BidManager.getWinningBid(((BannerView) failureListener.view).adResponse);
                        if (winningBid != null) {
                            ((BannerView) failureListener.view).notifyBidFailure(winningBid, serverError);
                        }
                        BannerView failedView = (BannerView) failureListener.view;
                        failedView.resetView(failedView.adView);
                        failedView.notifyFailure(noAdsError);
                    }
                }
            }
        } else {
            POBLog.error("POBBannerView", "Unable to notify bid event as request is null");
        }
    }

    @Override
    public final Fetcher buildFetcher(Uri uri) {
        // Builds a fetcher that resolves the URI through the wrapped ContentResolver.
        return new DescriptorUriFetcher((ContentResolver) this.target, uri);
    }

    public final void onAdClicked() {
        // Kind 23 routes to the interstitial. Every other kind assumes the target is a RewardedAd.
        switch (this.kind) {
            case 23:
                {
                    InterstitialAd ad = (InterstitialAd) this.target;
                    InterstitialListener listener = ad.listener;
                    if (listener != null) {
                        listener.onAdClicked(ad);
                    }
                    return;
                }
            default:
                {
                    RewardedAd ad = (RewardedAd) this.target;
                    RewardedAdListener listener = ad.listener;
                    if (listener != null) {
                        listener.onAdClicked(ad);
                    }
                    return;
                }
        }
    }

    public final void onAdExpired() {
        switch (this.kind) {
            case 23:
                {
                    new StringBuilder().append("AD_EXPIRED: ").append("Ad Expired");
                    InterstitialAd ad = (InterstitialAd) this.target;
                    // Only a winning bid whose partnerId the bid manager knows triggers the g_2.f
                    // call with the application context.
                    Bid bid = BidManager.getWinningBid(ad.adResponse);
                    if (bid != null) {
                        BidManager bidManager = ad.bidManager;
                        if (bidManager != null && bidManager.getPartner(bid.partnerId) != null) {
                            g_2.f(ad.context.getApplicationContext());
                            new ArrayList<>().add(bid);
                        }
                    }
                    // The state is set to EXPIRED before the renderer is torn down and before the
                    // listener hears about it, so listener code sees the expired state.
                    ad.state = c_2.EXPIRED;
                    InterstitialRenderer renderer = ad.renderer;
                    if (renderer != null) {
                        AdRenderer adRenderer = renderer.adRenderer;
                        if (adRenderer != null) {
                            adRenderer.destroy();
                        }
                        // The registry entry is keyed by the renderer's hashCode, the same value
                        // passed to POBFullScreenActivity.a below, so both must use one identity.
                        RendererRegistry registry = g_2.a();
                        Integer key = renderer.hashCode();
                        RendererEntry entry = (RendererEntry) ((Map) registry.entries).remove(key);
                        // The listener is cleared and the field is nulled so that this renderer
                        // gets no more callbacks and the ad no longer refers to it.
                        renderer.listener = null;
                        POBFullScreenActivity.a(renderer.context, renderer.hashCode());
                        ad.renderer = null;
                    }
                    InterstitialListener listener = ad.listener;
                    if (listener != null) {
                        listener.onAdExpired(ad);
                    }
                    return;
                }
            default:
                {
                    RewardedAd ad = (RewardedAd) this.target;
                    RewardedAdLoader adLoader = ad.loader;
                    if (adLoader != null) {
                        // The loader's callback is detached so that later loader results no longer
                        // reach this expired ad.
                        adLoader.callback = null;
                    }
                    BidManager.getWinningBid(ad.adResponse);
                    RewardedAd rewardedAd = (RewardedAd) this.target;
                    rewardedAd.state = c_2.EXPIRED;
                    RewardedRenderer renderer = rewardedAd.renderer;
                    if (renderer != null) {
                        // The rewarded renderer is released before the field is cleared; the
                        // listener is told of the expiry last.
                        renderer.release();
                        rewardedAd.renderer = null;
                    }
                    RewardedAdListener listener = rewardedAd.listener;
                    if (listener != null) {
                        listener.onAdExpired(rewardedAd);
                    }
                    return;
                }
        }
    }

    @Override
    public final void onOpenFailed(String url) {
        // A URL that fails to open is only logged as a warning. No listener is told.
        POBLog.warn("POBNativeAdRenderer", Strings.concat("Unable to open ", url));
    }

    public final void onAdOpened() {
        switch (this.kind) {
            case 23:
                {
                    InterstitialAd ad = (InterstitialAd) this.target;
                    // For the interstitial, the state becomes SHOWN before the listener runs. The
                    // rewarded branch leaves the state as it is.
                    ad.state = c_2.SHOWN;
                    InterstitialListener listener = ad.listener;
                    if (listener != null) {
                        listener.onAdOpened(ad);
                    }
                    BidManager.getWinningBid(((InterstitialAd) this.target).adResponse);
                    return;
                }
            default:
                {
                    RewardedAd ad = (RewardedAd) this.target;
                    RewardedAdListener listener = ad.listener;
                    if (listener != null) {
                        listener.onAdOpened(ad);
                    }
                    BidManager.getWinningBid(((RewardedAd) this.target).adResponse);
                    return;
                }
        }
    }

    @Override
    public final void onTrack() {
        ((TaskQueue) this.target).post(new SwitchTask(this, 25));
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Keeps at most one insets callback on the sheet's behavior. The old one is removed first,
        // so each new insets value replaces it rather than adding to it.
        SheetDialog dialog = (SheetDialog) this.target;
        SheetCallback callback = dialog.insetsCallback;
        if (callback != null) {
            dialog.behavior.P.remove(callback);
        }
        // Null insets leave no callback registered, because the old one has already been removed.
        if (insets != null) {
            SheetDialog sheetDialog = (SheetDialog) this.target;
            sheetDialog.insetsCallback = new InsetsCallback(sheetDialog.sheetContainer, insets);
            SheetDialog currentDialog = (SheetDialog) this.target;
            BottomSheetBehavior behavior = currentDialog.behavior;
            SheetCallback newCallback = currentDialog.insetsCallback;
            ArrayList callbacks = behavior.P;
            // The contains check stops the same callback object from being registered twice in the
            // behavior.P list.
            if (!callbacks.contains(newCallback)) {
                callbacks.add(newCallback);
            }
        }
        // The insets are returned unchanged, so this listener does not consume them.
        return insets;
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 16:
                {
                    FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                    q_2 subscriber = (q_2) result;
                    // Both conditions must hold before the subscriber is touched: messaging.d.d()
                    // and a non-null subscriber.h.a().
                    if (messaging.d.d() && subscriber.h.a() != null) {
                        boolean syncRunning;
                        // The flag g is read while holding the subscriber's monitor, so the read
                        // sees writes made under that lock. f(0L) is called only when the flag is
                        // false.
                        synchronized (subscriber) {
                            syncRunning = subscriber.g;
                        }
                        if (!syncRunning) {
                            subscriber.f(0L);
                        }
                    }
                    return;
                }
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }

    public final void onAdClosed() {
        switch (this.kind) {
            case 23:
                {
                    InterstitialAd ad = (InterstitialAd) this.target;
                    InterstitialListener listener = ad.listener;
                    if (listener != null) {
                        listener.onAdClosed(ad);
                    }
                    return;
                }
            default:
                {
                    RewardedAd ad = (RewardedAd) this.target;
                    // For the rewarded ad, the state becomes SHOWN on close. The interstitial
                    // branch does not change its state here.
                    ad.state = c_2.SHOWN;
                    RewardedAdListener listener = ad.listener;
                    if (listener != null) {
                        listener.onAdClosed(ad);
                    }
                    return;
                }
        }
    }

    public final void onAdRender() {
        switch (this.kind) {
            case 23:
                {
                    POBLog.info("POBInterstitial", hashCode() + " : ******** onAdRender() ********");
                    InterstitialAd ad = (InterstitialAd) this.target;
                    // An interstitial already in AD_SERVER_READY keeps that state. Any other state
                    // becomes READY before the listener hears onAdReceived.
                    if (ad.state != c_2.AD_SERVER_READY) {
                        ad.state = c_2.READY;
                    }
                    InterstitialListener listener = ad.listener;
                    if (listener != null) {
                        listener.onAdReceived(ad);
                    }
                    BidManager.getWinningBid(((InterstitialAd) this.target).adResponse);
                    return;
                }
            default:
                POBLog.info("POBRewardedAd", hashCode() + " : ******** onAdRender() ********");
                ((RewardedAd) this.target).handleAdReceived();
                return;
        }
    }

    @Override
    public final void onResult(Object result) {
        // The cast comes before the null check on the listener, so a result that is not a
        // JSONObject throws even when no listener is set.
        JSONObject object = (JSONObject) result;
        JsonResponseListener listener = (JsonResponseListener) this.target;
        if (listener != null) {
            listener.onSuccess(object);
        }
    }

    @Override
    public final AssetPathFetcher buildFetcher(AssetManager manager, String path) {
        // Builds a fetcher for one asset path, passing 0 as the fetcher's third argument.
        return new AssetPathFetcher(manager, path, 0);
    }

    public final void onAdFailed(f_2 error) {
        int currentKind = this.kind;
        boolean notShown = true;
        switch (currentKind) {
            case 23:
                {
                    Bid bid = BidManager.getWinningBid(((InterstitialAd) this.target).adResponse);
                    if (bid != null) {
                        ((InterstitialAd) this.target).notifyBidFailure(bid, error);
                    }
                    c_2 state = ((InterstitialAd) this.target).state;
                    // A failure while the ad is SHOWING or SHOWN is passed as false, a show-time
                    // failure. Any other state is passed as true, a load failure.
                    boolean loadFailure = state == c_2.SHOWING || state == c_2.SHOWN ? false : notShown;
                    ((InterstitialAd) this.target).notifyFailure(error, loadFailure);
                    return;
                }
            default:
                {
                    RewardedAd ad = (RewardedAd) this.target;
                    c_2 state = ad.state;
                    // For example, state SHOWN sets notShown to false and takes the
                    // notifyShowFailure path. State DEFAULT takes the load-failure path.
                    if (state == c_2.SHOWING || state == c_2.SHOWN) {
                        notShown = false;
                    }
                    RewardedAdLoader adLoader = ad.loader;
                    // Only a load failure detaches the loader's callback. A show-time failure
                    // keeps it.
                    if (adLoader != null && notShown) {
                        adLoader.callback = null;
                    }
                    BidManager.getWinningBid(ad.adResponse);
                    RewardedAd rewardedAd = (RewardedAd) this.target;
                    if (notShown) {
                        // A load failure resets the state to DEFAULT before notifying the
                        // listener.
                        rewardedAd.state = c_2.DEFAULT;
                        rewardedAd.notifyLoadFailure(error);
                    } else {
                        rewardedAd.notifyShowFailure(error);
                    }
                    return;
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 7:
                // Kind 7 adds the wrapped fragment to the text. Every other kind uses the plain
                // Object form.
                return super.toString() + "{fragment=" + (HostedFragment) this.target + "}";
            default:
                return super.toString();
        }
    }

    public final void onAppLeaving() {
        switch (this.kind) {
            case 23:
                {
                    InterstitialAd ad = (InterstitialAd) this.target;
                    InterstitialListener listener = ad.listener;
                    if (listener != null) {
                        listener.onAppLeaving(ad);
                    }
                    return;
                }
            default:
                {
                    RewardedAd ad = (RewardedAd) this.target;
                    RewardedAdListener listener = ad.listener;
                    if (listener != null) {
                        listener.onAppLeaving(ad);
                    }
                    return;
                }
        }
    }

    @Override
    public final ParcelFileDescriptor rewind() {
        try {
            DescriptorRewinder rewinder = (DescriptorRewinder) this.target;
            try {
                // Seeks the shared descriptor back to offset 0, so the next reader starts at the
                // beginning whatever an earlier reader consumed.
                Os.lseek(((ParcelFileDescriptor) rewinder.descriptor).getFileDescriptor(), 0L, OsConstants.SEEK_SET);
            } catch (ErrnoException e) {
                // The errno failure is wrapped as an IOException so it reaches the caller as an
                // I/O error.
                throw new IOException(e);
            }
            return (ParcelFileDescriptor) rewinder.descriptor;
        } catch (Throwable thrown) {
            // rethrow lets the checked IOException escape from a method that does not declare it.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void setBackPressEnabled(boolean enabled) {
        InterstitialRenderer renderer = (InterstitialRenderer) this.target;
        FullScreenSession session = renderer.session;
        // Broadcasts only while the renderer's session exists and is active. Otherwise the call
        // does nothing.
        if (session != null && session.active) {
            int rendererId = renderer.hashCode();
            int screenCode = POBFullScreenActivity.h;
            String action = ActionType.POB_BACK_PRESS.name();
            // The action is the POB_BACK_PRESS enum name. The RendererIdentifier extra, the
            // renderer's hashCode, lets receivers match the intent to one renderer.
            Intent intent = new Intent(action);
            intent.putExtra("RendererIdentifier", rendererId);
            intent.putExtra("EnableBackPress", enabled);
            // LocalBroadcastManager delivers the intent only inside this app's process.
            LocalBroadcastManager.getInstance(renderer.context).sendBroadcast(intent);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed. The
        // unchecked cast does nothing at run time, and the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
