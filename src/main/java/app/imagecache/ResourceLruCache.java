/*
 * An LruCache that behaves in one of two ways, chosen by the constructor. The long constructor
 * (kind 0) bounds the cache by Resource sizes and passes each evicted resource to the owner's
 * callback. The MultiTaskHandler constructor (kind 1) holds up to 500 entries, each counting as
 * one, and returns evicted AdSlot keys to the shared AdSlot pool.
 */
package app.imagecache;

import ads.dispatch.MultiTaskHandler;
import ads.dispatch.StreamAllocation;

import app.pool.AdSlot;
import app.resource.EngineJob;
import app.resource.Resource;
import app.util.cache.LruCache;

import java.util.ArrayDeque;

public final class ResourceLruCache extends LruCache {
    public final int kind;
    /**
     * Read as a ResourceRemovedListener in kind 0. It stays null unless something assigns it.
     */
    public Object owner;

    public ResourceLruCache(long j) {
        super(j);
        this.kind = 0;
    }

    public ResourceLruCache(MultiTaskHandler MultiTaskHandler) {
        // Because getSize returns 1 for this kind, the capacity of 500 is an entry count.
        super(500);
        this.kind = 1;
        this.owner = MultiTaskHandler;
    }

    @Override // app.util.cache.LruCache
    public final int getSize(Object obj) {
        switch (this.kind) {
            case 0:
                Resource resource = (Resource) obj;
                // A null value still counts as size 1.
                return resource != null ? resource.getSize() : 1;
            default:
                return 1;
        }
    }

    @Override // app.util.cache.LruCache
    public final void onItemEvicted(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                StreamAllocation streamAllocation = (StreamAllocation) obj;
                Resource resource = (Resource) obj2;
                ResourceRemovedListener listener = (ResourceRemovedListener) this.owner;
                // With no listener or no resource, the eviction is dropped silently.
                if (listener != null && resource != null) {
                    ((EngineJob) listener).callback.onResourceReady(resource, true);
                    return;
                }
                return;
            default:
                AdSlot adSlot = (AdSlot) ((AdSlot) obj);
                adSlot.getClass();
                ArrayDeque arrayDeque = AdSlot.pool;
                // The pool is static and shared, so the offer is made while holding its lock.
                synchronized (arrayDeque) {
                    arrayDeque.offer(adSlot);
                }
                return;
        }
    }
}
