/*
 * Keeps prepared fullscreen video ads in memory between loading and showing, keyed by group id and
 * unit id. The shared instance comes from getInstance. A loader calls put with the parsed VAST ad,
 * cached video URI, media file and related data, which are bundled into a Container. A consumer
 * later takes that Container out with getAndDelete for the same id pair. Each key holds at most
 * one Container: a second put replaces the first, and a take empties the slot.
 */
package jp.lorlevik.fluctsdk.fullscreenads.internal;

import a1.a_2;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.shared.AdvertisingInfo;
import jp.lorlevik.fluctsdk.shared.PKV;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;
import jp.lorlevik.fluctsdk.shared.vast.models.VastMediaFile;

/**
 * これはアセットを保持するだけで、アセットの保持期間等のタイマーは持たない
 * 1度取得したら、すぐそのアセットを削除する
 */
@MainThread
public class FullscreenVideoAssetHolder {

    /**
     * Immutable bundle for one prepared ad: all fields are final and there are no setters. Only
     * targeting is annotated nullable.
     */
    public static class Container {

        @NonNull
        private final VastAd vastAd;

        @NonNull
        private final String cachedVideoUri;

        @Nullable
        private final LorlevikAdRequestTargeting targeting;

        @NonNull
        private final AdvertisingInfo adInfo;

        @NonNull
        private final VastMediaFile vastMediaFile;

        @NonNull
        private final PKV pkv;

        private final boolean isSkippable;

        public Container(VastAd vastAd, String cachedVideoUri, LorlevikAdRequestTargeting lorlevikAdRequestTargeting, AdvertisingInfo adInfo, VastMediaFile vastMediaFile, PKV pkv, boolean isSkippable) {
            this.vastAd = vastAd;
            this.cachedVideoUri = cachedVideoUri;
            this.targeting = lorlevikAdRequestTargeting;
            this.adInfo = adInfo;
            this.vastMediaFile = vastMediaFile;
            this.pkv = pkv;
            this.isSkippable = isSkippable;
        }

        public AdvertisingInfo getAdInfo() {
            return adInfo;
        }

        public String getCachedVideoUri() {
            return cachedVideoUri;
        }

        @NonNull
        public PKV getPkv() {
            return pkv;
        }

        public LorlevikAdRequestTargeting getTargeting() {
            return targeting;
        }

        public VastAd getVastAd() {
            return vastAd;
        }

        @NonNull
        public VastMediaFile getVastMediaFile() {
            return vastMediaFile;
        }

        public boolean isSkippable() {
            return isSkippable;
        }
    }

    /**
     * One Container per key built from the two ids; nothing here limits its size or evicts
     * entries.
     */
    private final Map<String, Container> map = new HashMap<>();

    @NonNull
    private String generateKey(@NonNull String groupId, @NonNull String unitId) {
        // The key is built by a_2.D from both ids with an underscore between them, so the same
        // pair always maps to the same slot.
        return a_2.D(groupId, "_", unitId);
    }

    private static FullscreenVideoAssetHolder instance;

    /**
     * Lazy creation with no lock; it relies on the main-thread contract declared on the class.
     */
    public static FullscreenVideoAssetHolder getInstance() {
        if (instance == null) {
            instance = new FullscreenVideoAssetHolder();
        }
        return instance;
    }

    /**
     * Returns null when nothing is stored under the pair. After a successful take the entry is
     * removed, so a second call with the same ids also returns null until put runs again.
     */
    public Container getAndDelete(@NonNull String groupId, @NonNull String unitId) {
        String key = generateKey(groupId, unitId);
        Container item = map.get(key);
        map.remove(key);
        return item;
    }

    public void put(@NonNull String groupId, @NonNull String unitId, @NonNull VastAd vastAd, @NonNull String cachedVideoUri, @Nullable LorlevikAdRequestTargeting lorlevikAdRequestTargeting, @NonNull AdvertisingInfo adInfo, @NonNull VastMediaFile vastMediaFile, @NonNull PKV pkv, boolean isSkippable) {
        String key = generateKey(groupId, unitId);
        // HashMap.put replaces any Container already stored for the same group and unit pair.
        map.put(key, new Container(vastAd, cachedVideoUri, lorlevikAdRequestTargeting, adInfo, vastMediaFile, pkv, isSkippable));
    }

}
