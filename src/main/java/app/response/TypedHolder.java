/*
 * Holds an int type tag and two untyped slots, primary and secondary, and every method casts those
 * slots to whatever the constructor that built the holder stored there. A method is only
 * meaningful on a holder built for it, for example the type-5 bitmap pool, the type-9 type
 * registry, the type-6 lock table or the type-20 installation store. Several slots are filled
 * lazily on first use: the installation file, the backend map and the listener map. Calling a
 * method on a holder built for another role fails with ClassCastException or NullPointerException.
 */
package app.response;

import oblanex.JsonMapUtils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaCodec;
import android.os.BaseBundle;
import android.os.Handler;
import android.view.View;

import app.tasks.AdSlot;
import app.tasks.BillingBroadcastManager;

import com.android.volley.VolleyError;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.exoplayer2.Format;
import com.google.android.gms.internal.play_billing.zzb;
import com.pubmatic.sdk.common.log.POBLog;

import ad.config.AdPosition;
import ad.config.ApiFramework;
import ad.request.BidRequestBuilder;

import ads.dispatch.DispatchRequest;
import ads.dispatch.DispatchResult;
import ads.dispatch.Dispatcher;
import ads.response.ProfileConfig;

import app.adview.ContextHolder;
import app.args.RequestArgs;
import app.bitmappool.ImageCache;
import app.bitmappool.KeyPool;
import app.bitmappool.Options;
import app.bitmappool.SizeKey;
import app.bitmappool.Transformation;
import app.callback.BitmapCallback;
import app.common.FirebaseApp;
import util.FragmentUtils;
import app.drawable.DrawableResource;
import app.events.EventListener;
import app.events.EventType;
import app.extractor.TrackOutput;
import app.extractor.TrackSource;
import app.graphics.BitmapSizer;
import app.http.DecoderCounters;
import app.imagecache.KeyLock;
import app.installation.CacheEntry;
import app.installation.RegistrationStatus;
import app.io.Buffer2;
import app.io.ByteString2;
import app.json.JsonBufferWriter;
import app.lifecycle.ActivityListener;
import app.mraid.MraidWebView;
import app.network.ComponentHolder;
import app.network.ImageLoader;
import app.network.ImageTarget;
import app.network.PictureStoreRequest;
import app.notification.bridge.MultiTargetAdapter;
import app.notification.bridge.ProfileConfigCache;
import app.output.TrackOutputs;
import app.pager.PagerController;
import app.provider.Provider;
import app.registry.TypeBinding;
import app.request.RequestModel;
import app.resource.ResourceWrapper;
import app.result.ResultCallback;
import app.subtitle.Cue;
import app.subtitle.CueProvider;
import app.trackid.ReadHolder;
import app.tracking.TrackedView;
import app.util.Util;

import kotlinx.coroutines.c0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rennetor.VideoItemCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public final class TypedHolder implements ImageCache, Dispatcher, CueProvider, BitmapCallback, ImageLoader, ImageTarget, VideoItemCallback, ActivityListener {
    public int type;
    public Object primary;
    public Object secondary;

    /**
     * The no-argument form sets type 1 and leaves both slots null.
     */
    public TypedHolder() {
        this.type = 1;
    }

    /**
     * getKeyFor and getBitmapKey both build their key here, so equal width, height and config
     * always give the same string.
     */
    public static String formatBitmapSize(int width, int height, Bitmap.Config config) {
        return androidx.navigation.d_2.m("[", width, "x", height, "], ").append(config).toString();
    }

    /**
     * MRAID2 and MRAID3 are always included, and OMSDK only when the lookup for that measurement
     * class name returns non-null.
     */
    public static HashSet supportedApis() {
        HashSet hashSet = new HashSet();
        hashSet.add(ApiFramework.MRAID2.getValue());
        hashSet.add(ApiFramework.MRAID3.getValue());
        com.pubmatic.sdk.common.g_2.g();
        if (com.pubmatic.sdk.common.h_2.a("com.pubmatic.sdk.omsdk.POBHTMLMeasurement") != null) {
            hashSet.add(ApiFramework.OMSDK.getValue());
        }
        return hashSet;
    }

    public static TypedHolder fromNames(String... strList) {
        try {
            // keeps the IOException handler reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            // For each name, the first byte written to the buffer is discarded and the remaining
            // bytes become that name's byte string. The result is a type-28 holder with a copy of
            // the names as primary and the encoded options as secondary.
            ByteString2[] byteStrings = new ByteString2[strList.length];
            Buffer2 buffer = new Buffer2();
            for (int i = 0; i < strList.length; i++) {
                JsonBufferWriter.writeString(buffer, strList[i]);
                buffer.readByte();
                byteStrings[i] = buffer.readByteString();
            }
            return new TypedHolder(28, (String[]) strList.clone(), DecoderCounters.of(byteStrings));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public final CacheEntry readPersistedInstallation() {
        JSONObject json;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The file is read in 16384-byte chunks until read returns a negative count.
        byte[] buffer = new byte[16384];
        try (FileInputStream fileInputStream = new FileInputStream(getInstallationFile())) {
            while (true) {
                int read = fileInputStream.read(buffer, 0, 16384);
                if (read < 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            json = new JSONObject(byteArrayOutputStream.toString());
        } catch (IOException | JSONException e) {
            // A missing, unreadable or malformed file becomes an empty object, so every field
            // below falls back to its default: null strings, zero times and the ATTEMPT_MIGRATION
            // status.
            json = new JSONObject();
        }
        String fid = json.optString("Fid", null);
        RegistrationStatus registrationStatus = RegistrationStatus.ATTEMPT_MIGRATION;
        int statusOrdinal = json.optInt("Status", registrationStatus.ordinal());
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0);
        long expiresInSecs = json.optLong("ExpiresInSecs", 0);
        String fisError = json.optString("FisError", null);
        BidRequestBuilder builder = new BidRequestBuilder(2);
        builder.context = 0L;
        builder.setRegistrationStatus(registrationStatus);
        builder.data = 0L;
        builder.version = fid;
        // The stored Status is an ordinal written by writeInstallation; a value outside the enum's
        // range makes this array index throw. Fields map as follows: Fid to version, AuthToken to
        // jsTracker, RefreshToken to eventTrackers, TokenCreationEpochInSecs to context,
        // ExpiresInSecs to data and FisError to privacy.
        builder.setRegistrationStatus(RegistrationStatus.values()[statusOrdinal]);
        builder.jsTracker = authToken;
        builder.eventTrackers = refreshToken;
        builder.context = tokenCreationEpochInSecs;
        builder.data = expiresInSecs;
        builder.privacy = fisError;
        return builder.build();
    }

    public final void releaseLock(String str) {
        KeyLock keyLock;
        // The count update, map removal and pool return run under this holder's monitor, while the
        // unlock itself happens after leaving it. For example, a count of 2 drops to 1 and the
        // lock stays mapped; a count of 1 drops to 0 and the lock is removed; a count of 0 throws.
        synchronized (this) {
            keyLock = (KeyLock) ((Map) this.primary).get(str);
            c0_2.e(keyLock);
            int i = keyLock.interestedThreads;
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + keyLock.interestedThreads);
            }
            keyLock.interestedThreads = i - 1;
            if (0 == keyLock.interestedThreads) {
                KeyLock removed = (KeyLock) ((Map) this.primary).remove(str);
                if (!removed.equals(keyLock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + keyLock + ", but actually removed: " + removed + ", safeKey: " + str);
                }
                // Removed locks go back into the pool queue for reuse only while it holds fewer
                // than 10, and any further ones are dropped.
                MultiTargetAdapter pool = (MultiTargetAdapter) this.secondary;
                synchronized ((Queue) pool.target) {
                    if (((Queue) pool.target).size() < 10) {
                        ((Queue) pool.target).offer(removed);
                    }
                }
            }
        }
        keyLock.lock.unlock();
    }

    public final void registerEventListener(final EventListener eventListener) {
        // The listener map is created on first registration. Each listener is stored under
        // EventType.class, so a later registration replaces the earlier one.
        if (((Map) this.secondary) == null) {
            this.secondary = new HashMap();
        }
        Class<EventType> cls = EventType.class;
        ((Map) this.secondary).put(cls, eventListener);
    }

    public final void unregisterBillingReceiver() {
        BillingBroadcastManager billingBroadcastManager = (BillingBroadcastManager) this.secondary;
        Context context = (Context) this.primary;
        // The registered flag is cleared after unregistering, so a repeated call logs instead of
        // calling unregisterReceiver again.
        if (billingBroadcastManager.registered) {
            context.unregisterReceiver((BillingBroadcastManager) billingBroadcastManager.receiver.listener);
            billingBroadcastManager.registered = false;
            return;
        }
        zzb.zzo("BillingBroadcastManager", "Receiver is not registered.");
    }

    @Override
    public final void storeBitmap(Bitmap bitmap) {
        KeyPool keyPool = (KeyPool) this.primary;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        // The pooled SizeKey is filled with the bitmap's exact width, height and config.
        // obtainBitmap builds the same kind of key, so a stored bitmap is only handed back for an
        // identical size and config.
        SizeKey sizeKey = (SizeKey) keyPool.obtain();
        sizeKey.width = width;
        sizeKey.height = height;
        sizeKey.config = config;
        ((ComponentHolder) this.secondary).put2(sizeKey, bitmap);
    }

    @Override
    public final void onDownloadError(com.pubmatic.sdk.common.f_2 error) {
        // A type-22 holder passes the failure to the config cache under its key. Otherwise the
        // request's url is recorded with a null bitmap, so the failed download still counts when
        // the controller checks whether every request has finished.
        switch (this.type) {
            case 22:
                ((ProfileConfigCache) this.secondary).handleError((String) this.primary, error);
                return;
            default:
                POBLog.error("POBImageDownloadManager", "Unable to download image for url - %s", error);
                ((Map) ((PagerController) this.secondary).extra).put(((PictureStoreRequest) this.primary).url, null);
                PagerController.notifyIfComplete((PagerController) this.secondary);
                return;
        }
    }

    @Override
    public final String getKeyFor(int width, int height, Bitmap.Config config) {
        return formatBitmapSize(width, height, config);
    }

    @Override
    public final Bitmap obtainBitmap(int width, int height, Bitmap.Config config) {
        SizeKey sizeKey = (SizeKey) ((KeyPool) this.primary).obtain();
        sizeKey.width = width;
        sizeKey.height = height;
        sizeKey.config = config;
        // Returns whatever the holder yields for this key, and the pooled key is not returned to
        // the pool here.
        return (Bitmap) ((ComponentHolder) this.secondary).removeLast(sizeKey);
    }

    @Override
    public final String getBitmapKey(Bitmap bitmap) {
        return formatBitmapSize(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    @Override
    public final int findIndex(long timeUs) {
        // The secondary slot holds sorted times. A ceiling result equal to or past the array
        // length means no entry qualifies and is reported as -1.
        int index = Util.binarySearchCeil((long[]) this.secondary, timeUs, false, false);
        return index >= ((long[]) this.secondary).length ? -1 : index;
    }

    @Override
    public final void onImageDownloaded(Bitmap bitmap) {
        ((Map) ((PagerController) this.secondary).extra).put(((PictureStoreRequest) this.primary).url, bitmap);
        PagerController.notifyIfComplete((PagerController) this.secondary);
    }

    @Override
    public final List getCuesAt(long timeUs) {
        // A floor index of -1, or a null cue in that slot, yields an empty list; otherwise the cue
        // found is the only element.
        int index = Util.binarySearchFloor((long[]) this.secondary, timeUs, false);
        if (index != -1) {
            Cue[] cues = (Cue[]) this.primary;
            if (cues[index] != null) {
                return Collections.singletonList(cues[index]);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public final long getTimeUs(int i) {
        // Valid indices run from 0 to the number of times minus 1; anything else fails the
        // argument check.
        JsonMapUtils.checkArgument(i >= 0);
        JsonMapUtils.checkArgument(i < ((long[]) this.secondary).length);
        return ((long[]) this.secondary)[i];
    }

    @Override
    public final void onActivityAttached(Activity activity) {
        View view = (View) this.primary;
        // Only the two known view kinds are rebound to the activity, and any other view is left
        // unchanged.
        if (view instanceof MraidWebView) {
            ((MraidWebView) view).setBaseContext(activity);
        } else if (view instanceof TrackedView) {
            ((TrackedView) view).setBaseContext(activity);
        }
    }

    @Override
    public final int size2() {
        return ((long[]) this.secondary).length;
    }

    @Override
    public final int getByteCount(Bitmap bitmap) {
        return BitmapSizer.getByteSize(bitmap);
    }

    public final RequestModel buildRequest() {
        // The header map is copied into an unmodifiable map, so later changes to this holder do
        // not reach the built request; a null map becomes an empty one.
        return new RequestModel((String) this.primary, ((Map) this.secondary) == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap((Map) this.secondary)));
    }

    public final void populateCaptionTracks(TrackSource trackSource, ReadHolder readHolder) {
        // The outputs array was sized from the format list by the list constructor, so index i is
        // valid for both. Each step advances the reader's id before asking the source for that
        // track.
        for (int i = 0; i < ((TrackOutputs[]) this.secondary).length; i++) {
            readHolder.nextId();
            readHolder.checkInitialized();
            TrackOutput output = trackSource.track(readHolder.trackId);
            Format format = (Format) ((List) this.primary).get(i);
            String mimeType = format.sampleMimeType;
            // Only CEA-608 and CEA-708 caption formats are accepted, and any other mime type fails
            // the argument check.
            JsonMapUtils.checkArgumentWithMessage("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType), "Invalid closed caption mime type provided: ".concat(String.valueOf(mimeType)));
            String formatId = format.id;
            // A format without its own id takes the reader's current format id instead.
            if (formatId == null) {
                readHolder.checkInitialized();
                formatId = readHolder.formatId;
            }
            output.format(Format.createTextSampleFormat(formatId, mimeType, format.selectionFlags, format.language, format.accessibilityChannel, null, Long.MAX_VALUE, Collections.emptyList()));
            ((TrackOutputs[]) this.secondary)[i] = output;
        }
    }

    public final CctBackendFactory createBackendFactory(String str) {
        Map map;
        // The backend map is built once and cached even when empty, so the package metadata is
        // read at most once. Flag 128 is PackageManager.GET_META_DATA, which is needed for
        // metaData to be filled.
        if (((Map) this.secondary) == null) {
            Context context = (Context) this.primary;
            BaseBundle baseBundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        baseBundle = serviceInfo.metaData;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                baseBundle = null;
            }
            if (baseBundle == null) {
                map = Collections.emptyMap();
            } else {
                HashMap hashMap = new HashMap();
                for (String key : baseBundle.keySet()) {
                    Object obj = baseBundle.get(key);
                    // Only string values under keys starting with the eight-character prefix
                    // backend: are used. For example, a key backend:a.B with value "x, y" maps
                    // both x and y to a.B, and blank parts are skipped.
                    if ((obj instanceof String) && key.startsWith("backend:")) {
                        for (String part : ((String) obj).split(",", -1)) {
                            String trim = part.trim();
                            if (!trim.isEmpty()) {
                                hashMap.put(trim, key.substring(8));
                            }
                        }
                    }
                }
                map = hashMap;
            }
            this.secondary = map;
        }
        String className = (String) ((Map) this.secondary).get(str);
        if (className == null) {
            return null;
        }
        // The named class must subclass CctBackendFactory and have a no-argument constructor. An
        // unknown name or any failure to load or construct the class yields null.
        try {
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            String.format("Class %s is not found.", className);
        } catch (IllegalAccessException e) {
            String.format("Could not instantiate %s.", className);
        } catch (InstantiationException e) {
            String.format("Could not instantiate %s.", className);
        } catch (NoSuchMethodException e) {
            String.format("Could not instantiate %s", className);
        } catch (InvocationTargetException e) {
            String.format("Could not instantiate %s", className);
        }
        return null;
    }

    @Override
    public final void onDestroy() {
        View view = (View) this.primary;
        // The view is pointed back at the application context taken from the holder before release
        // is called on that holder.
        if (view instanceof MraidWebView) {
            ((MraidWebView) view).setBaseContext(((ContextHolder) this.secondary).context.getApplicationContext());
        } else if (view instanceof TrackedView) {
            ((TrackedView) view).setBaseContext(((ContextHolder) this.secondary).context.getApplicationContext());
        }
        ((ContextHolder) this.secondary).release();
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        String key = (String) this.primary;
        Object[] objArr = {str};
        POBLog.debug("POBCacheManager", "Received profile config response - %s", objArr);
        // Every path stores a config for the key and removes the key from the pending set. An
        // empty response or unparsable JSON stores an empty ProfileConfig, so nothing waits on
        // that key afterwards.
        if (FragmentUtils.isEmpty(str)) {
            ProfileConfigCache profileConfigCache = (ProfileConfigCache) this.secondary;
            POBLog.error("POBCacheManager", "Failed to fetch config with error: %s", "INVALID_RESPONSE: Failed to fetch the config.");
            ((Map) profileConfigCache.configs).put(key, new ProfileConfig());
            ((Set) profileConfigCache.pending).remove(key);
            return;
        }
        try {
            ProfileConfig profileConfig = ProfileConfig.fromJson(new JSONObject((String) objArr[0]));
            ((Map) ((ProfileConfigCache) this.secondary).configs).put(key, profileConfig);
            ((Set) ((ProfileConfigCache) this.secondary).pending).remove(key);
        } catch (JSONException e) {
            String message = e.getMessage();
            if (message == null) {
                message = "Error while parsing profile info.";
            }
            ProfileConfigCache profileConfigCache2 = (ProfileConfigCache) this.secondary;
            Object[] errorArgs = {RequestArgs.concat("INVALID_RESPONSE: ", message)};
            POBLog.error("POBCacheManager", "Failed to fetch config with error: %s", errorArgs);
            ((Map) profileConfigCache2.configs).put(key, new ProfileConfig());
            ((Set) profileConfigCache2.pending).remove(key);
        }
    }

    @Override
    public final Bitmap removeLast() {
        // Hands out the entry the holder evicts as oldest, cast to a Bitmap.
        return (Bitmap) ((ComponentHolder) this.secondary).evictOldest();
    }

    @Override
    public final DispatchResult transformRequest(DispatchRequest dispatchRequest) {
        return ((Dispatcher) this.secondary).transformRequest(dispatchRequest);
    }

    @Override
    public final boolean writeDrawable(Object obj, File file, DispatchRequest dispatchRequest) {
        ResourceWrapper resourceWrapper = (ResourceWrapper) obj;
        // The wrapped drawable must be a BitmapDrawable; its bitmap is paired with the
        // Transformation from the primary slot and written by the delegate dispatcher.
        return ((Dispatcher) this.secondary).writeDrawable(new DrawableResource(((BitmapDrawable) resourceWrapper.get()).getBitmap(), (Transformation) this.primary), file, dispatchRequest);
    }

    public final synchronized List getOrCreateList(String str) {
        List list;
        // Names are kept once each, in first-registration order, and that order decides the search
        // order in findAssignableTypes. A name's bucket list is created on first request and
        // reused on every later one.
        if (!((List) this.primary).contains(str)) {
            ((List) this.primary).add(str);
        }
        list = (List) ((Map) this.secondary).get(str);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.secondary).put(str, list);
        }
        return list;
    }

    @Override
    public final String toString() {
        // Only type 5, the bitmap pool, has its own text, built from the pool's contents.
        switch (this.type) {
            case 5:
                return "AttributeStrategy:\n  " + ((ComponentHolder) this.secondary);
            default:
                return super.toString();
        }
    }

    public final JSONObject buildAdRequestJson(HashSet hashSet, boolean z) throws JSONException {
        JSONObject json = new JSONObject();
        // The position comes from the secondary slot, which the ad-size constructor sets to
        // AdPosition.UNKNOWN.
        json.put("pos", ((AdPosition) this.secondary).getValue());
        com.pubmatic.sdk.common.b[] adSizes = (com.pubmatic.sdk.common.b[]) this.primary;
        JSONArray formats = new JSONArray();
        for (com.pubmatic.sdk.common.b adSize : adSizes) {
            // Null entries are skipped, and an entry whose fields cannot be written is logged and
            // left out instead of failing the request.
            if (adSize != null) {
                JSONObject formatJson = new JSONObject();
                try {
                    formatJson.put("w", adSize.a);
                    formatJson.put("h", adSize.b);
                    formats.put(formatJson);
                } catch (JSONException e) {
                    POBLog.error("POBBanner", "Error on formatting width/height in ad request.");
                }
            }
        }
        json.put("format", formats);
        if (!hashSet.isEmpty()) {
            json.put("api", new JSONArray(hashSet));
        }
        // When the flag is set, the sizes array must be non-empty with a non-null first entry. If
        // that entry has b equal to 320 and a equal to 480, the api list is replaced by
        // supportedApis.
        if (z) {
            json.put("vcm", 1);
            com.pubmatic.sdk.common.b firstSize = ((com.pubmatic.sdk.common.b[]) this.primary)[0];
            if (firstSize.b == 320 && firstSize.a == 480) {
                json.put("api", new JSONArray(supportedApis()));
            }
        }
        return json;
    }

    public final synchronized ArrayList findAssignableTypes(Class dataClass, Class resourceClass) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (String str : (List<String>) this.primary) {
            List list = (List) ((Map) this.secondary).get(str);
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    TypeBinding typeBinding = (TypeBinding) it.next();
                    // A binding matches when its data class accepts the given data class and its
                    // resource class is a subtype of the requested one. Results keep first-found
                    // order without repeats, so bindings under earlier names come first.
                    boolean matches = typeBinding.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(typeBinding.resourceClass);
                    if (matches && !arrayList.contains(typeBinding.resourceClass)) {
                        arrayList.add(typeBinding.resourceClass);
                    }
                }
            }
        }
        return arrayList;
    }

    public final File getInstallationFile() {
        // The file is resolved lazily with a second null check under the monitor, so concurrent
        // first callers build it once. Its name embeds the app's persistence key.
        if (((File) this.primary) == null) {
            synchronized (this) {
                if (((File) this.primary) == null) {
                    ((FirebaseApp) this.secondary).checkNotDeleted();
                    this.primary = new File(((FirebaseApp) this.secondary).applicationContext.getFilesDir(), "PersistedInstallation." + ((FirebaseApp) this.secondary).getPersistenceKey() + ".json");
                }
            }
        }
        return (File) this.primary;
    }

    public final void writeInstallation(CacheEntry entry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", entry.fid);
            json.put("Status", entry.status.ordinal());
            json.put("AuthToken", entry.authToken);
            json.put("RefreshToken", entry.refreshToken);
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", entry.expiresInSecs);
            json.put("FisError", entry.fisError);
            ((FirebaseApp) this.secondary).checkNotDeleted();
            // The temp file is created in the same files directory and then renamed onto the
            // installation file, so the target is replaced in one step rather than rewritten in
            // place. Any JSON or IO failure ends the call without throwing.
            File createTempFile = File.createTempFile("PersistedInstallation", "tmp", ((FirebaseApp) this.secondary).applicationContext.getFilesDir());
            FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
            fileOutputStream.write(json.toString().getBytes("UTF-8"));
            fileOutputStream.close();
            if (!createTempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }

    public final byte[] getBufferOrDefault(int i) {
        Options options = (Options) this.secondary;
        // Without an Options pool a fresh array of exactly the requested size is allocated;
        // otherwise the array is requested from the pool by type and size.
        if (options == null) {
            return new byte[i];
        }
        return (byte[]) options.get(byte[].class, i);
    }

    public TypedHolder(int i, Object obj, Object obj2) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Stores the object as primary and leaves secondary null.
     */
    public TypedHolder(Object obj, int i) {
        this.type = i;
        this.secondary = null;
        this.primary = obj;
    }

    /**
     * The first argument goes to secondary and the second to primary, which is the reverse of the
     * three-argument form above.
     */
    public TypedHolder(Object obj, Object obj2, int i) {
        this.type = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    public TypedHolder(com.pubmatic.sdk.common.b[] adSizes) {
        this.type = 25;
        this.secondary = AdPosition.UNKNOWN;
        this.primary = adSizes;
    }

    /**
     * The broadcast manager is given this holder, and unregisterBillingReceiver later reads both
     * slots.
     */
    public TypedHolder(Context context, AdSlot adSlot) {
        this.type = 2;
        this.primary = context;
        this.secondary = new BillingBroadcastManager(this, adSlot);
    }

    public TypedHolder(int i) {
        this.type = i;
        // Type 5 gets a key pool and a bitmap holder, 6 a lock map and a pool, and 9 a name list
        // and a binding map. Type 12 gets only a secondary map, types 10 and 17 leave both slots
        // null, and every other type gets two maps.
        if (i == 5) {
            this.primary = new KeyPool(0);
            this.secondary = new ComponentHolder(8);
        } else if (i != 6) {
            if (i == 9) {
                this.primary = new ArrayList();
                this.secondary = new HashMap();
            } else if (i != 10) {
                if (i == 12) {
                    this.secondary = new HashMap();
                } else if (i != 17) {
                    this.primary = new HashMap();
                    this.secondary = new HashMap();
                }
            }
        } else {
            this.primary = new HashMap();
            this.secondary = new MultiTargetAdapter(3);
        }
    }

    public TypedHolder(FirebaseApp firebaseApp) {
        this.type = 20;
        // The primary slot stays null until getInstallationFile resolves the file.
        this.secondary = firebaseApp;
    }

    public TypedHolder(List list) {
        this.type = 14;
        this.primary = list;
        // One output slot is reserved per caption format, and populateCaptionTracks fills them.
        this.secondary = new TrackOutputs[list.size()];
    }

    public TypedHolder(Provider provider) {
        this.type = 21;
        this.secondary = RequestArgs.create();
        this.primary = provider;
    }

    public TypedHolder(Handler handler, ResultCallback resultCallback) {
        this.type = 16;
        this.primary = handler;
        this.secondary = resultCallback;
    }

    public TypedHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.type = 13;
        this.primary = cryptoInfo;
        // The secondary slot starts with an empty pattern, both counts zero.
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public TypedHolder(MediaCodec.CryptoInfo cryptoInfo, int i) {
        // The extra int is ignored, and the holder is identical to the single-argument form.
        this(cryptoInfo);
        this.type = 13;
    }

    public TypedHolder(String str, VolleyError volleyError) {
        // Stores the message as primary and the error as secondary under type 3.
        this(3, str, volleyError);
        this.type = 3;
    }
}
