/*
 * Main-thread registry that pairs each group id and unit id combination with one Subscriber for
 * rewarded video events. Code registers with subscribe and finds the target later with
 * getSubscriber for the same ids.
 */
package jp.lorlevik.fluctsdk.fullscreenads.internal;

import a1.a_2;

import android.app.Activity;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * MainThreadで実行すること前提にした作り
 */
@MainThread
public class LorlevikRewardedVideoLorlevikEventBus {

    /**
     * Callbacks for one ad's life: start, click, open, close with the activity, play failure with
     * a hashed code, and the reward signal.
     */
    public interface Subscriber {
        void onStarted();

        void onClicked();

        void onOpened();

        void onClosed(@NonNull Activity activity);

        void onFailedToPlay(String hashedCode);

        void onShouldReward();
    }

    private static final Object LOCK = new Object();
    private static LorlevikRewardedVideoLorlevikEventBus instance;

    private final Map<String, Subscriber> subscribers = new HashMap<>();

    @NonNull
    private String generateKey(@NonNull String groupId, @NonNull String unitId) {
        return a_2.D(groupId, "_", unitId);
    }


    /**
     * Unlike the map access, creation of the shared instance is guarded by LOCK.
     */
    public static LorlevikRewardedVideoLorlevikEventBus getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new LorlevikRewardedVideoLorlevikEventBus();
            }
            return instance;
        }
    }

    /**
     * Returns null when nothing was subscribed for this pair.
     */
    @Nullable
    public Subscriber getSubscriber(@NonNull String groupId, @NonNull String unitId) {
        return subscribers.get(generateKey(groupId, unitId));
    }

    /**
     * A later subscribe for the same pair replaces the earlier subscriber.
     */
    public void subscribe(@NonNull String groupId, @NonNull String unitId, @NonNull Subscriber subscriber) {
        subscribers.put(generateKey(groupId, unitId), subscriber);
    }

}
