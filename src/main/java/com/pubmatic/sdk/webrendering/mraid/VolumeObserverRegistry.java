package com.pubmatic.sdk.webrendering.mraid;

import java.util.HashSet;

/**
 * Holds the {@link AdSlot} instances that receive system volume changes
 * and the {@link VolumeChangeObserver} that reports them.
 */
public final class VolumeObserverRegistry {

    /**
     * Shared registry; volatile makes a newly assigned instance visible across threads.
     */
    public static volatile VolumeObserverRegistry instance;

    public VolumeChangeObserver volumeObserver;

    /**
     * Raw set of AdSlot entries; VolumeChangeObserver casts it to HashSet<AdSlot>.
     */
    public final HashSet listeners = new HashSet<>();
}
