/*
 * Builds bid-request JSON for an ad exchange, parses its bid responses into Bid objects, and
 * builds CacheEntry values, all in one class whose generic Object fields change meaning with the
 * kind code each constructor stores. A kind-5 builder holds an AdSlotConfig and application
 * Context and produces the app, device, geo, user, regs, impression and wrapper-extension objects.
 * A kind-3 builder links itself to a MultiTaskHandler and a BidContext so that, as the
 * ResponseListener, onSuccess or onFailure can find the AdRequestSession and report bids or an
 * error to its Bidder. A kind-2 builder collects cache fields, and build() checks them. A kind-4
 * builder holds native-ad assets and trackers that getAdSlot, findNativeAssets and toString read.
 */
package ad.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.common.g_2;
import com.pubmatic.sdk.common.log.POBLog;

import ad.bid.BidCallback;
import ad.bid.BidContext;
import ad.bid.BidResultHolder;
import ad.bid.Bidder;
import ad.config.AdRequestSession;
import ad.config.AdSlotConfig;
import ad.config.Bid;
import ad.config.BidSummary;
import ad.config.ImpressionConfig;
import ad.config.RewardItem;
import ad.model.AdEntry;
import ad.model.NativeAsset;
import ads.dispatch.MultiTaskHandler;
import ads.response.AdResponse;
import ads.response.AppInfo;
import ads.response.DeviceInfo;
import ads.response.LocationInfo;
import ads.response.LocationType;
import androidx.navigation.d_2;
import app.cache.CacheEntry;
import app.cache.RegistrationStatus;
import app.location.LocationProvider;
import app.network.ConnectionType;
import app.network.PictureStorer;
import app.network.ResponseListener;
import com.pubmatic.sdk.common.models.POBApplicationInfo;
import app.notification.bridge.MultiTargetAdapter;
import util.FragmentUtils;
import util.StringUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The Object fields hold different values depending on kind.
public final class BidRequestBuilder implements ResponseListener, BidCallback {
   /**
    * Holds the asset map for kind 4, the AdSlotConfig for kind 5, the expiry Long for kind 2 and
    * the wrapped builder for kind 3; methods cast it without checking the kind.
    */
   public Object data;
   public Object jsTracker;
   public Object version;
   public Object privacy;
   /**
    * Holds the impression trackers for kind 4, the debug-flag Boolean for kind 5, the
    * RegistrationStatus for kind 2 and the BidContext for kind 3, which onSuccess reads back
    * through the handler.
    */
   public Object trackers;
   public Object context;
   /**
    * Read as a NativeAsset list by findNativeAssets, as a MultiTargetAdapter by onFailure and
    * onSuccess, and as DeviceInfo by the device and geo builders; whichever is stored must match
    * the method called.
    */
   public Object eventTrackers;
   /**
    * Set to 2, 3, 4 or 5 by the typed constructors, or to any value by the int constructor; only
    * toString switches on it, and other methods simply assume their casts fit.
    */
   public int kind;

   public BidRequestBuilder(String version, ArrayList assets, AppInfo link, ArrayList impressionTrackers, String jsTracker, ArrayList eventTrackers, String privacy) {
      this.kind = 4;
      this.version = version;
      // Assets are keyed by their own key field, so a later asset with a duplicate key replaces
      // the earlier one.
      Map assetMap = new HashMap();

      for(AdEntry asset : (ArrayList<AdEntry>)assets) {
         assetMap.put(asset.key, asset);
      }

      this.data = assetMap;
      this.context = link;
      this.trackers = impressionTrackers;
      this.jsTracker = jsTracker;
      this.eventTrackers = eventTrackers;
      this.privacy = privacy;
   }

   public BidRequestBuilder(AdSlotConfig adSlotConfig, String appStoreUrl, Context context) {
      this.kind = 5;
      this.context = context.getApplicationContext();
      this.version = appStoreUrl;
      this.data = adSlotConfig;
      // Tests bit 2 of the application's flags; getWrapperExt later unboxes this Boolean to decide
      // whether to send versionid.
      this.trackers = (context.getApplicationInfo().flags & 2) != 0;
   }

   public final AdEntry getAdSlot(int impressionSize) {
      // The int is boxed to an Integer for the lookup, so it matches only map keys stored as an
      // equal Integer; an unknown key returns null.
      return (AdEntry)((Map)this.data).get(impressionSize);
   }

   /**
    * Returns null when no asset list is stored, otherwise a possibly empty list of the non-null
    * assets whose type and data type are the same instances as the arguments, compared by
    * reference.
    */
   public final ArrayList<NativeAsset> findNativeAssets(com.pubmatic.sdk.melvovia.core.nativead.e_2 type, com.pubmatic.sdk.melvovia.core.nativead.d_2 assetType) {
      ArrayList result = null;
      List<NativeAsset> assets = (List)this.eventTrackers;
      if (assets != null) {
         result = new ArrayList<NativeAsset>();

         for(NativeAsset asset : assets) {
            if (asset != null && asset.assetType == type && asset.dataType == assetType) {
               result.add(asset);
            }
         }
      }

      return result;
   }

   @Override
   public final void onFailure(POBError error) {
      d_2.w(this.privacy);
      com.pubmatic.sdk.common.log.POBLog.debug("POBCommunicator", "Failed to receive an Ad response from server - %s", error.b);
      MultiTargetAdapter target = (MultiTargetAdapter)this.eventTrackers;
      if (target != null) {
         AdRequestSession adRequestSession = (AdRequestSession)target.target;
         if (adRequestSession.holder != null) {
            adRequestSession.holder.error = error;
         }

         Bidder bidder = adRequestSession.bidder;
         if (bidder != null) {
            bidder.onBidFailed(adRequestSession, error);
         }
      }
   }

   @Override
   public final String toString() {
      switch(this.kind) {
         case 4:
            String version = (String)this.version;
            Map assets = (Map)this.data;
            AppInfo link = (AppInfo)this.context;
            List impressionTrackers = (List)this.trackers;
            String jsTracker = (String)this.jsTracker;
            List eventTrackers = (List)this.eventTrackers;
            String privacy = (String)this.privacy;
            return "Version: "
               + version
               + "\nAssets: "
               + assets
               + "\nLink: "
               + link
               + "\nImpression Trackers: "
               + impressionTrackers
               + "\nJS Tracker: "
               + jsTracker
               + "\nEvent Trackers: "
               + eventTrackers
               + "\nPrivacy: "
               + privacy;
         default:
            return super.toString();
      }
   }

   /**
    * Writes the value only when FragmentUtils.isNullOrEmpty rejects it, and a JSONException is
    * logged instead of being thrown, so callers get the object back with that key missing.
    */
   public static void putIfNotEmpty(JSONObject target, String key, String value) {
      if (!FragmentUtils.isNullOrEmpty(value)) {
         try {
            target.put(key, value);
         } catch (JSONException e) {
            POBLog.warn("POBRequestBuilder", StringUtils.concat("Unable to add ", key, " and ", value));
         }
      }
   }

   /**
    * Returns an object shaped {"ext":{"omidpn":…,"omidpv":…}}, or null if a put fails, so callers
    * must accept null.
    */
   public static JSONObject measurementParams() {
      JSONObject params = null;

      try {
         params = new JSONObject();
         JSONObject ext = new JSONObject();
         ext.putOpt("omidpn", "Pubmatic");
         ext.putOpt("omidpv", "3.1.0");
         params.putOpt("ext", ext);
      } catch (JSONException e) {
         POBLog.error("POBRequestBuilder", "Exception occurred in getMeasurementParam() : " + e.getMessage());
         params = null;
      }

      return params;
   }

   @Override
   public final void onSuccess(Object response) {
      JSONObject obj = (JSONObject)response;
      if (obj != null) {
         POBLog.debug("POBCommunicator", "Successfully received Ad response from server - %s", obj.toString());
      }

      MultiTaskHandler handler = (MultiTaskHandler)this.context;
      // Dereferences the handler so that a missing one fails here, before any parsing begins.
      handler.getClass();
      POBLog.debug("PMResponseParser", "response :%s", obj);
      if (obj != null) {
         ArrayList bids = new ArrayList<>();
         // The handler's target is the kind-3 builder registered by its constructor, so its
         // trackers field yields the BidContext that supplies seat, type, tracker and size
         // fallbacks.
         BidCallback callback = (BidCallback)handler.target;
         if (callback != null) {
            new ArrayList<>();
            BidContext bidContext = (BidContext)((BidRequestBuilder)callback).trackers;
            new ArrayList<>();
            if (bidContext.builder == null) {
               POBLog.error("POBBidsBuilder", "Listener is null, execution of Wrapper ad builder gets break.");
            } else {
               boolean sendAllBids = false;
               String logger = null;
               String tracker = null;
               try {
                  JSONObject ext = obj.getJSONObject("ext");
                  // For example "sendallbids":1 gives true and an absent key gives 0, which is
                  // false; if loginfo is missing afterwards, the flag keeps its parsed value while
                  // logger and tracker stay null.
                  sendAllBids = ext.optInt("sendallbids") != 0;
                  JSONObject logInfo = ext.getJSONObject("loginfo");
                  logger = logInfo.getString("logger");
                  tracker = logInfo.getString("tracker");
               } catch (JSONException e) {
                  POBLog.error("POBBidsBuilder", "Unable to fetch logger and tracker details");
               }

               JSONArray seatBids = obj.optJSONArray("seatbid");
               if (seatBids != null && seatBids.length() > 0) {
                  for (int seatIndex = 0; seatIndex < seatBids.length(); seatIndex++) {
                     JSONObject seatBid = seatBids.optJSONObject(seatIndex);
                     if (seatBid == null) {
                        continue;
                     }

                     JSONArray bidArray = seatBid.optJSONArray("bid");
                     String seat = seatBid.optString("seat");
                     // optString returns an empty string for a missing key, so an absent or empty
                     // seat takes the BidContext's seat.
                     if (seat.isEmpty()) {
                        seat = (String)bidContext.seat;
                     }

                     if (bidArray == null) {
                        continue;
                     }

                     for (int bidIndex = 0; bidIndex < bidArray.length(); bidIndex++) {
                        JSONObject bidJson = bidArray.optJSONObject(bidIndex);
                        System.currentTimeMillis();
                        String impressionId = bidJson.optString("impid");
                        String bidId = bidJson.optString("id");
                        String adMarkup = bidJson.optString("adm");
                        String creativeId = bidJson.optString("crid");
                        double price = bidJson.optDouble("price", 0.0);
                        String dealIdValue = bidJson.optString("dealid");
                        // An empty deal id is stored as null rather than as an empty string.
                        String dealId = !FragmentUtils.isNullOrEmpty(dealIdValue) ? dealIdValue : null;
                        bidJson.optString("nurl");
                        int width = bidJson.optInt("w");
                        int height = bidJson.optInt("h");
                        bidJson.optString("lurl");
                        // Uses an explicit null default so that a missing bundle stays null
                        // instead of becoming an empty string.
                        String bundle = bidJson.optString("bundle", null);
                        JSONObject bidExt = bidJson.optJSONObject("ext");
                        List summaries;
                        double netEcpm;
                        int status;
                        boolean isVideo;
                        boolean winner;
                        List rewards;
                        Map targeting;
                        int refreshInterval;
                        String creativeType;
                        if (bidExt != null) {
                           netEcpm = bidExt.optDouble("netecpm", 0.0);
                           // A bid counts as status 1 only when ext.netecpm is positive; a missing
                           // or zero value gives 0.
                           status = netEcpm > 0.0 ? 1 : 0;
                           winner = bidExt.optInt("winner") == 1;
                           creativeType = bidExt.optString("crtype");
                           isVideo = "video".equals(creativeType);
                           int refresh = bidExt.optInt("refreshInterval", 0);
                           // Client configuration is read from ext.video for video creatives and
                           // from ext.banner for everything else.
                           JSONObject formatExt = bidExt.optJSONObject(isVideo ? "video" : "banner");
                           JSONObject clientConfig;
                           if (formatExt != null && (clientConfig = formatExt.optJSONObject("clientconfig")) != null) {
                              // A clientconfig refreshinterval overrides ext.refreshInterval; when
                              // it is absent, the ext value is kept.
                              refresh = clientConfig.optInt("refreshinterval", refresh);
                              JSONObject reward;
                              JSONArray rewardArray;
                              // Rewards are collected only for video bids with a non-empty
                              // clientconfig.reward.rewards array; otherwise rewards stays null.
                              if (isVideo
                                 && (reward = clientConfig.optJSONObject("reward")) != null
                                 && (rewardArray = reward.optJSONArray("rewards")) != null
                                 && rewardArray.length() > 0) {
                                 rewards = new ArrayList<>(rewardArray.length());
                                 for (int rewardIndex = 0; rewardIndex < rewardArray.length(); rewardIndex++) {
                                    JSONObject rewardJson = rewardArray.optJSONObject(rewardIndex);
                                    if (rewardJson != null && rewardJson.has("type") && rewardJson.has("value")) {
                                       String rewardType = rewardJson.optString("type", "");
                                       String rewardValue = rewardJson.optString("value");
                                       int amount;
                                       try {
                                          // For example a value of "10" yields an amount of 10,
                                          // while "abc" logs a warning and yields 0, and that
                                          // entry is then dropped by the positive check.
                                          amount = Integer.parseInt(rewardValue);
                                       } catch (NumberFormatException e) {
                                          POBLog.warn("POBBid", "Received invalid reward values");
                                          amount = 0;
                                       }

                                       if (amount > 0) {
                                          rewards.add(new RewardItem(rewardType, amount));
                                       }
                                    }
                                 }
                              } else {
                                 rewards = null;
                              }
                           } else {
                              rewards = null;
                           }

                           // a positive refresh interval is raised to at least 5
                           if (refresh <= 0) {
                              refreshInterval = 0;
                           } else {
                              // For example 3 becomes 5, 30 stays 30, and 0 or -2 becomes 0.
                              refreshInterval = 5;
                              if (refresh > 5) {
                                 refreshInterval = refresh;
                              }
                           }

                           JSONArray summaryArray = bidExt.optJSONArray("summary");
                           if (summaryArray != null && summaryArray.length() > 0) {
                              summaries = new ArrayList<>(summaryArray.length());
                              for (int summaryIndex = 0; summaryIndex < summaryArray.length(); summaryIndex++) {
                                 try {
                                    // An entry that fails to parse is logged and skipped, so the
                                    // list can be shorter than the summary array.
                                    summaries.add(BidSummary.fromJson(summaryArray.getJSONObject(summaryIndex)));
                                 } catch (JSONException e) {
                                    POBLog.error("POBBid", "Exception on parsing summary object : " + e.getMessage());
                                 }
                              }
                           } else {
                              summaries = null;
                           }

                           JSONObject prebid = bidExt.optJSONObject("prebid");
                           if (prebid != null) {
                              JSONObject targetingJson = prebid.optJSONObject("targeting");
                              if (targetingJson != null) {
                                 targeting = null;
                                 try {
                                    // The map is assigned before the loop, so if getString fails
                                    // partway, the keys added so far are kept rather than
                                    // discarded.
                                    targeting = new HashMap<>(4);
                                    Iterator<String> keys = targetingJson.keys();
                                    while (keys.hasNext()) {
                                       String key = keys.next();
                                       targeting.put(key, targetingJson.getString(key));
                                    }
                                 } catch (JSONException e) {
                                    POBLog.error("POBBid", "Exception on parsing prebid object : " + e.getMessage());
                                 }
                              } else {
                                 targeting = null;
                              }
                           } else {
                              targeting = null;
                           }
                        } else {
                           // A bid without ext gets zero values, is not video and is not a winner,
                           // and has no rewards, summaries, creative type or targeting.
                           netEcpm = 0.0;
                           status = 0;
                           refreshInterval = 0;
                           isVideo = false;
                           rewards = null;
                           summaries = null;
                           creativeType = null;
                           targeting = null;
                           winner = false;
                        }

                        // A bid with no id is skipped entirely, so the bid list can be shorter
                        // than the bid array.
                        if (!FragmentUtils.isNullOrEmpty(bidId)) {
                           String originalType = creativeType;
                           if (FragmentUtils.isNullOrEmpty(creativeType)) {
                              // An empty creative type falls back to the BidContext's default,
                              // while originalType keeps the raw response value.
                              creativeType = (String)bidContext.defaultType;
                           }

                           String bidTracker;
                           if (FragmentUtils.isNullOrEmpty(null)) {
                              bidTracker = (String)bidContext.defaultTracker;
                           } else {
                              bidTracker = null;
                           }

                           // A width or height of 0 means the response gave no size, so the
                           // BidContext's size is used; for example w=0 with a context width of
                           // 320 gives 320.
                           int bidWidth = width == 0 ? bidContext.width : width;
                           int bidHeight = height == 0 ? bidContext.height : height;
                           Bid bid = new Bid();
                           bid.impressionId = impressionId;
                           bid.id = bidId;
                           bid.netEcpm = netEcpm;
                           bid.status = status;
                           bid.refreshInterval = refreshInterval;
                           // The timestamp is fixed at 0 rather than taken from the clock.
                           bid.timestamp = 0L;
                           bid.seat = seat;
                           bid.creativeId = creativeId;
                           bid.creative = adMarkup;
                           bid.dealId = dealId;
                           bid.width = width;
                           bid.height = height;
                           bid.summaries = summaries;
                           bid.rewards = rewards;
                           bid.video = isVideo;
                           bid.creativeType = originalType;
                           bid.tracker = null;
                           bid.winner = winner;
                           // The raw bid JSON is kept on the Bid so later consumers can read
                           // fields not copied here.
                           bid.rawBid = bidJson;
                           bid.bidType = "dynamic";
                           bid.price = price;
                           bid.bundle = bundle;
                           if (targeting != null) {
                              targeting.isEmpty();
                           }

                           bid.targeting = targeting;
                           // These assignments replace the raw creative type, tracker, width and
                           // height set above, so the stored Bid ends up with the fallback-applied
                           // values.
                           bid.creativeType = creativeType;
                           bid.tracker = bidTracker;
                           bid.width = bidWidth;
                           bid.height = bidHeight;
                           bid.bidType = "dynamic";
                           bid.status = status;
                           bids.add(bid);
                        } else {
                           POBLog.warn("POBBidsBuilder", "Bid id is invalid and hence ignoring this OW bid.");
                        }
                     }
                  }
               }

               int firstRefreshInterval;
               if (bids.size() > 0) {
                  // The response's refresh interval comes from the first accepted bid alone; later
                  // bids' intervals are ignored, and an empty list gives 0.
                  firstRefreshInterval = ((Bid)bids.get(0)).refreshInterval;
               } else {
                  firstRefreshInterval = 0;
               }

               // The owner is whatever builder is currently registered in bidContext.builder; its
               // eventTrackers must hold a MultiTargetAdapter, or the parsed response is dropped
               // after building.
               BidRequestBuilder owner = (BidRequestBuilder)bidContext.builder;
               AdResponse adResponse = new AdResponse(1);
               adResponse.bids = bids;
               adResponse.winningBid = null;
               adResponse.runnerUpBid = null;
               adResponse.fallbackBid = null;
               adResponse.loggerUrl = logger;
               adResponse.trackerUrl = tracker;
               adResponse.refreshInterval = firstRefreshInterval;
               adResponse.sendAllBids = sendAllBids;
               adResponse.customData = null;
               MultiTargetAdapter adapter = (MultiTargetAdapter)owner.eventTrackers;
               if (adapter != null) {
                  POBLog.debug("POBManager", "Ready to share Wrapper bid");
                  AdRequestSession session = (AdRequestSession)adapter.target;
                  BidResultHolder holder = session.holder;
                  if (holder != null) {
                     // The holder is filled before the bidder is called, so onBidsReceived can
                     // already read the response from the holder.
                     holder.response = adResponse;
                  }

                  Bidder bidder = session.bidder;
                  if (bidder != null) {
                     bidder.onBidsReceived(session, adResponse);
                  }
               }
            }
         }
      } else {
         POBLog.error("PMResponseParser", "Listener not set to respond back for invalid input");
         BidCallback callback = (BidCallback)handler.target;
         if (callback != null) {
            // A null response is turned into error 1007 and reported through the same
            // holder-then-bidder order that onFailure uses.
            POBError error = new POBError(1007, "Listener not set to respond back for invalid input");
            MultiTargetAdapter adapter = (MultiTargetAdapter)((BidRequestBuilder)callback).eventTrackers;
            if (adapter != null) {
               AdRequestSession session = (AdRequestSession)adapter.target;
               BidResultHolder holder = session.holder;
               if (holder != null) {
                  holder.error = error;
               }

               Bidder bidder = session.bidder;
               if (bidder != null) {
                  bidder.onBidFailed(session, error);
               }
            }
         }
      }
   }

   /**
    * The flag is ignored; this delegates to the single-argument constructor.
    */
   public BidRequestBuilder(CacheEntry cacheEntry, int flag) {
      this(cacheEntry);
   }

   /**
    * Copies each CacheEntry field into the same slot that build() reads, so calling build() on the
    * result rebuilds an equivalent entry.
    */
   public BidRequestBuilder(CacheEntry cacheEntry) {
      this.kind = 2;
      this.version = cacheEntry.version;
      this.trackers = cacheEntry.registrationStatus;
      this.jsTracker = cacheEntry.jsTracker;
      this.eventTrackers = cacheEntry.eventTrackers;
      this.data = cacheEntry.expiresInSecs;
      this.context = cacheEntry.tokenCreationEpochInSecs;
      this.privacy = cacheEntry.privacy;
   }

   public BidRequestBuilder(int kind) {
      this.kind = kind;
   }

   /**
    * Links the builder both ways: the BidContext and the handler each point back to it, and
    * onSuccess depends on those links. A later kind-3 builder made with the same handler or
    * BidContext takes over those links.
    */
   public BidRequestBuilder(BidRequestBuilder bidRequestBuilder, MultiTaskHandler handler, BidContext bidContext, PictureStorer pictureStorer) {
      this.kind = 3;
      this.data = bidRequestBuilder;
      this.jsTracker = pictureStorer;
      this.trackers = bidContext;
      bidContext.builder = this;
      this.context = handler;
      handler.target = this;
   }

   /**
    * Returns {"wrapper":{…}} holding profileid, clientconfig=1, sumry_disable=1 for non-skippable
    * slots, and versionid when the kind-5 flag is true and maxDuration is present; if a put fails,
    * ext may come back without the wrapper.
    */
   public final JSONObject getWrapperExt() {
      JSONObject ext = new JSONObject();

      try {
         JSONObject wrapper = new JSONObject();
         wrapper.put("profileid", ((AdSlotConfig)this.data).slotType);
         // Unboxing requires trackers to be non-null, which the kind-5 constructor guarantees.
         if ((Boolean)this.trackers && ((AdSlotConfig)this.data).maxDuration != null) {
            wrapper.put("versionid", ((AdSlotConfig)this.data).maxDuration);
         }

         if (!((AdSlotConfig)this.data).skippable) {
            wrapper.put("sumry_disable", 1);
         }

         wrapper.put("clientconfig", 1);
         DeviceInfo deviceInfo = g_2.a;
         ext.put("wrapper", wrapper);
      } catch (JSONException e) {
         POBLog.error("POBRequestBuilder", "Exception occurred in getExtObject() : " + e.getMessage());
      }

      return ext;
   }

   /**
    * Each required field that is null appends its name to the message; for example, with trackers
    * and context null the message reads "Missing required properties: registrationStatus
    * tokenCreationEpochInSecs". The version, jsTracker, eventTrackers and privacy fields may be
    * null.
    */
   public final CacheEntry build() {
      String missing;
      if (this.trackers == null) {
         missing = " registrationStatus";
      } else {
         missing = "";
      }

      if (this.data == null) {
         missing = missing.concat(" expiresInSecs");
      }

      if (this.context == null) {
         missing = StringUtils.append(missing, " tokenCreationEpochInSecs");
      }

      if (!missing.isEmpty()) {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      } else {
         return new CacheEntry(
            (String)this.version,
            (RegistrationStatus)this.trackers,
            (String)this.jsTracker,
            (String)this.eventTrackers,
            (Long)this.data,
            (Long)this.context,
            (String)this.privacy
         );
      }
   }

   /**
    * Reads from the default shared preferences through the framework PreferenceManager below API
    * 29 and through the androidx one from API 29 on; a missing key returns null.
    */
   public final String getPreferenceString(String key) {
      Object value = null;
      if (Build.VERSION.SDK_INT < 29) {
         SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences((Context)this.context);
         if (preferences != null) {
            value = preferences.getString(key, null);
         }
      } else {
         SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences((Context)this.context);
         if (preferences != null) {
            value = preferences.getString(key, null);
         }
      }

      return (String)value;
   }

   /**
    * Builds the geo object from the LocationProvider in jsTracker and the DeviceInfo in
    * eventTrackers; any exception is logged, and whatever was added so far is returned.
    */
   public final JSONObject getGeoObject() {
      JSONObject geo = new JSONObject();

      try {
         g_2.g().getClass();
         LocationInfo location = FragmentUtils.getLocation((LocationProvider)this.jsTracker);
         if (location != null) {
            LocationType type = location.type;
            if (type != null) {
               geo.put("type", type.getValue());
            }

            geo.put("lat", location.lat);
            geo.put("lon", location.lon);
            if (type == LocationType.GPS) {
               // Accuracy is truncated to an int before the positive check, so an accuracy of 0.7
               // becomes 0 and is left out; it is sent only for GPS fixes.
               int accuracy = (int)location.accuracy;
               if (accuracy > 0) {
                  geo.put("accuracy", accuracy);
               }
            }

            long lastFix = location.lastFix;
            if (lastFix > 0L) {
               // The fix time is in milliseconds and is sent in whole seconds; for example 1500
               // becomes 1.
               geo.put("lastfix", location.lastFix / 1000L);
            }
         }

         DeviceInfo deviceInfo = null;
         if (this.eventTrackers != null) {
            deviceInfo = (DeviceInfo)this.eventTrackers;
         }

         if (deviceInfo != null) {
            geo.put("utcoffset", deviceInfo.utcOffset);
         }
      } catch (Exception e) {
         POBLog.error("POBRequestBuilder", "Exception occurred in getGeoObject() : " + e.getMessage());
      }

      return geo;
   }

   /**
    * Produces one JSON entry per ImpressionConfig; entries that fail to serialize are logged and
    * skipped, and null sizes give an empty array.
    */
   public final JSONArray getImpressionsJson() {
      JSONArray impressions = new JSONArray();
      AdSlotConfig adSlotConfig = (AdSlotConfig)this.data;
      ImpressionConfig[] configs = adSlotConfig.getSizes();
      if (configs != null) {
         for(ImpressionConfig config : configs) {
            try {
               impressions.put(config.toJson());
            } catch (JSONException e) {
               POBLog.error("POBRequestBuilder", "Exception occurred in getImpressionJson() : " + e.getMessage());
            }
         }
      }

      return impressions;
   }

   /**
    * Builds the app object from the AppInfo in privacy and the application details held by
    * g_2.g(), and always adds publisher.id; a JSONException stops filling and returns the partial
    * object.
    */
   public final JSONObject getAppJson(String pubId) {
      JSONObject app = new JSONObject();

      try {
         AppInfo appInfo = (AppInfo)this.privacy;
         if (appInfo != null) {
            putIfNotEmpty(app, "name", (String)((AppInfo)this.privacy).name);
            putIfNotEmpty(app, "bundle", (String)((AppInfo)this.privacy).bundle);
         }

         // When these application details are null, domain, storeurl, paid, cat and keywords are
         // all left out.
         POBApplicationInfo siteInfo = g_2.g().d;
         if (siteInfo != null) {
            putIfNotEmpty(app, "domain", siteInfo.getDomain());
            URL storeUrl = siteInfo.getStoreURL();
            if (storeUrl != null) {
               putIfNotEmpty(app, "storeurl", storeUrl.toString());
            } else {
               POBLog.warn("POBRequestBuilder", "Missing \"storeURL\" in the request. It is required for platform identification");
            }

            Boolean paid = siteInfo.isPaid();
            if (paid != null) {
               app.put("paid", paid ? 1 : 0);
            }

            String categories = siteInfo.getCategories();
            if (categories != null) {
               // The categories string is split on commas, so "a,b" becomes ["a","b"].
               app.put("cat", new JSONArray(categories.split(",")));
            }

            if (!FragmentUtils.isNullOrEmpty(siteInfo.getKeywords())) {
               app.put("keywords", siteInfo.getKeywords());
            }
         }

         if (this.privacy != null) {
            // org.json removes the key when it is given a null value, so a null version leaves ver
            // absent.
            app.put("ver", (String)((AppInfo)this.privacy).version);
         }

         JSONObject publisher = new JSONObject();
         publisher.put("id", pubId);
         app.put("publisher", publisher);
      } catch (JSONException e) {
         POBLog.error("POBRequestBuilder", "Exception occurred in getAppJson() : " + e.getMessage());
      }

      return app;
   }

   /**
    * Returns an empty object when eventTrackers holds no DeviceInfo; otherwise it fills geo and
    * the device fields, and on any exception it returns what was added before the failure.
    */
   public final JSONObject getDeviceObject() {
      JSONObject device = new JSONObject();
      if (this.eventTrackers != null) {
         try {
            device.put("geo", this.getGeoObject());
            device.put("pxratio", ((DeviceInfo)this.eventTrackers).pixelRatio);
            device.put("mccmnc", ((DeviceInfo)this.eventTrackers).mccMnc);
            if (((DeviceInfo)this.eventTrackers).lmt != null) {
               device.put("lmt", ((DeviceInfo)this.eventTrackers).lmt ? 1 : 0);
            }
            String ifa = ((DeviceInfo)this.eventTrackers).ifa;
            boolean advertisingIdAllowed = g_2.g().c;
            // The advertising id is sent only when the boolean read from g_2.g() is true and the
            // id itself is non-null.
            if ((advertisingIdAllowed) && ifa != null) {
               device.put("ifa", ifa);
            }
            Context appContext = (Context)this.context;
            // Double-checked locking on SiteInfo.class creates the shared g_2.h instance once,
            // even when several threads arrive here together.
            if (g_2.h == null) {
               synchronized(SiteInfo.class) {
                  if (g_2.h == null) {
                     g_2.h = new SiteInfo(appContext);
                  }
               }
            }
            SiteInfo networkInfo = g_2.h;
            // The paid field of that shared instance is cast to ConnectionType, and its value
            // becomes connectiontype.
            ConnectionType connectionType = (ConnectionType)networkInfo.paid;
            device.put("connectiontype", connectionType.getValue());
            putIfNotEmpty(device, "carrier", ((DeviceInfo)this.eventTrackers).carrier);
            device.put("js", 1);
            device.put("ua", ((DeviceInfo)this.eventTrackers).getUserAgent());
            device.put("make", ((DeviceInfo)this.eventTrackers).make);
            device.put("model", ((DeviceInfo)this.eventTrackers).model);
            device.put("os", ((DeviceInfo)this.eventTrackers).os);
            device.put("osv", ((DeviceInfo)this.eventTrackers).osVersion);
            device.put("h", ((DeviceInfo)this.eventTrackers).height);
            device.put("w", ((DeviceInfo)this.eventTrackers).width);
            device.put("language", ((DeviceInfo)this.eventTrackers).language);
            // The low four bits of the screen layout are compared with 3: 3 or more gives
            // devicetype 5, anything lower gives 4.
            boolean isTablet = (((Context)this.context).getResources().getConfiguration().screenLayout & 15) >= 3;
            if (isTablet) {
               device.put("devicetype", 5);
            } else {
               device.put("devicetype", 4);
            }
         } catch (Exception e) {
            POBLog.error("POBRequestBuilder", "Exception occurred in getDeviceObject() : " + e.getMessage());
         }
      }

      return device;
   }

   /**
    * Adds consent from the stored TCF string and an eids array built from the external id map;
    * eids appears only when that map is non-empty.
    */
   public final JSONObject getUserExt() {
      JSONObject userExt = new JSONObject();

      try {
         String consent = null;
         g_2.g().getClass();
         if (FragmentUtils.isNullOrEmpty(null)) {
            // The consent string is read from the IABTCF_TCString preference key.
            consent = this.getPreferenceString("IABTCF_TCString");
         }

         if (!FragmentUtils.isNullOrEmpty(consent)) {
            userExt.put("consent", consent);
         }

         Map externalIds = g_2.g().e;
         JSONArray eids = new JSONArray();
         if (externalIds != null && !externalIds.isEmpty()) {
            for(Map.Entry entry : (Set<Map.Entry>)externalIds.entrySet()) {
               JSONObject source = new JSONObject();
               // Each map key becomes a source entry whose uids array stays empty for an empty id
               // list.
               source.put("source", entry.getKey());
               List ids = (List)entry.getValue();
               JSONArray uids = new JSONArray();
               Iterator iterator = ids.iterator();

               // a non-empty id list ends in a NullPointerException
               if (iterator.hasNext()) {
                  d_2.w(iterator.next());
                  new JSONObject();
                  throw null;
               }

               source.put("uids", uids);
               eids.put(source);
            }

            userExt.put("eids", eids);
         }

         POBLog.debug("POBRequestBuilder", userExt.toString());
      } catch (JSONException e) {
         POBLog.error("POBRequestBuilder", "Exception occurred in getUserExt() : " + e.getMessage());
      }

      return userExt;
   }

   /**
    * Collects gdpr, us_privacy, gpp and gpp_sid from standard preference keys under regs.ext; it
    * returns an empty regs object when none are present and null only when a JSONException occurs.
    */
   public final JSONObject getRegsJson() {
      JSONObject regs = null;

      try {
         regs = new JSONObject();
         JSONObject ext = new JSONObject();
         Integer gdprApplies = null;
         g_2.g().getClass();
         g_2.g().getClass();
         SharedPreferences preferences;
         if (Build.VERSION.SDK_INT < 29) {
            preferences = PreferenceManager.getDefaultSharedPreferences((Context)this.context);
         } else {
            preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences((Context)this.context);
         }

         // gdpr is read only when the key exists, so an absent key leaves it out instead of
         // sending the default 0.
         if (preferences != null && preferences.contains("IABTCF_gdprApplies")) {
            try {
               // SharedPreferences throws ClassCastException when the key holds a non-int value;
               // that is logged and gdpr is left out.
               gdprApplies = preferences.getInt("IABTCF_gdprApplies", 0);
            } catch (ClassCastException e) {
               POBLog.warn("POBRequestBuilder", e.getMessage());
            }
         }

         if (gdprApplies != null) {
            ext.put("gdpr", gdprApplies);
         }

         String usPrivacy = null;
         g_2.g().getClass();
         if (FragmentUtils.isNullOrEmpty(null)) {
            usPrivacy = this.getPreferenceString("IABUSPrivacy_String");
         }

         if (!FragmentUtils.isNullOrEmpty(usPrivacy)) {
            ext.put("us_privacy", usPrivacy);
         }

         String gppString = this.getPreferenceString("IABGPP_HDR_GppString");
         if (!FragmentUtils.isNullOrEmpty(gppString)) {
            ext.put("gpp", gppString);
         }

         String gppSid = this.getPreferenceString("IABGPP_GppSID");
         if (!FragmentUtils.isNullOrEmpty(gppSid)) {
            ext.put("gpp_sid", gppSid);
         }

         // ext is attached only when at least one privacy field was added.
         if (ext.length() != 0) {
            regs.put("ext", ext);
         }
      } catch (JSONException e) {
         POBLog.error("POBRequestBuilder", "Exception occurred in getRegsJson() : " + e.getMessage());
         regs = null;
      }

      return regs;
   }

   /**
    * Wraps getUserExt's result as user.ext, and omits it when that object is empty.
    */
   public final JSONObject getUserJson() {
      JSONObject user = new JSONObject();

      try {
         g_2.g().getClass();
         JSONObject userExt = this.getUserExt();
         if (userExt.length() > 0) {
            user.put("ext", userExt);
         }
      } catch (JSONException e) {
         POBLog.error("POBRequestBuilder", "Exception occurred in getUserJson() : " + e.getMessage());
      }

      return user;
   }

   /**
    * A null status is rejected immediately; the value goes into trackers, which build() requires
    * to be non-null.
    */
   public final void setRegistrationStatus(RegistrationStatus registrationStatus) {
      if (registrationStatus == null) {
         throw new NullPointerException("Null registrationStatus");
      } else {
         this.trackers = registrationStatus;
      }
   }
}
