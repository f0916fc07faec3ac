package com.pubmatic.sdk.webrendering.mraid;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

import java.util.HashSet;

/**
 * A ContentObserver that monitors changes to the system volume.
 * When a volume change is detected, it notifies all {@link AdSlot} instances held by the {@link VolumeObserverRegistry}.
 */
public final class VolumeChangeObserver extends ContentObserver {

    public final VolumeObserverRegistry registry;
    public final AudioManager audioManager;
    public int lastVolume;

    /**
     * Creates a new volume change observer.
     * <p>Initializes with the current system volume level.</p>
     * @param registry The volume registry to notify on changes
     * @param handler Handler for the observer callbacks
     * @param audioManager The audio manager to query for volume levels
     */
    public VolumeChangeObserver(VolumeObserverRegistry registry, Handler handler, AudioManager audioManager) {
        super(handler);
        this.registry = registry;
        this.audioManager = audioManager;
        // Starts from the current volume, so the first onChange reports only an actual change.
        this.lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Called when the system volume setting changes.
     * <p>Calculates the new volume as a percentage and notifies all listeners.</p>
     */
    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        if (audioManager == null) return;
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Listeners are notified only when the music stream volume differs from the last seen
        // value.
        if (current != lastVolume) {
            lastVolume = current;
            // Percentage of the stream maximum, e.g. current 7 of max 15 gives about 46.7.
            Double volumePercent = (current * 100.0) / max;
            for (AdSlot slot : (HashSet<AdSlot>) registry.listeners) {
                MraidAdController controller = slot.controller;
                // Slots whose ad is not visible receive null instead of a percentage.
                controller.onAudioVolumeChange(controller.isAdVisible ? volumePercent : null);
            }
        }
    }
}
