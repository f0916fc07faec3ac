/*
 * Turns a StreamAllocation key into the hex string of its digest, and caches results in a
 * 1000-entry LRU. On a miss it borrows a DigestHolder from a pool of up to 10, feeds the key into
 * its MessageDigest, and hex-encodes the bytes into the shared HexUtils buffer. It returns the
 * holder to the pool in a finally block.
 */
package app.imagecache;

import ads.dispatch.MultiTaskHandler;
import ads.dispatch.StreamAllocation;

import app.util.cache.HexUtils;
import app.util.cache.LruCache;
import app.util.pool.ObjectPool;
import app.util.pool.Pools;

import kotlinx.coroutines.c0_2;

public final class SafeKeyGenerator {
    public final LruCache loadedKeys = new LruCache(1000);
    public final ObjectPool digestPool = Pools.create(10, new MultiTaskHandler(this, 2));

    public final String getSafeKey(StreamAllocation streamAllocation) {
        Object cached;
        String str;
        LruCache cacheStorage = this.loadedKeys;
        // The cache is locked around the read; the inner lock is on the same object, so it is
        // re-entered.
        synchronized (cacheStorage) {
            LruCache lruCache = cacheStorage;
            synchronized (lruCache) {
                cached = cacheStorage.cache.get(streamAllocation);
            }
            str = (String) cached;
        }
        // On a miss, the digest is computed.
        if (str == null) {
            ObjectPool pool = this.digestPool;
            Object acquire = pool.acquire();
            c0_2.e(acquire);
            DigestHolder digestHolder = (DigestHolder) acquire;
            try {
                // The key writes its own bytes into the digest, and digest() then resets it for
                // the next borrower.
                streamAllocation.update(digestHolder.messageDigest);
                byte[] digest = digestHolder.messageDigest.digest();
                char[] cArr = HexUtils.hexBuffer;
                // The buffer is static and shared, so it stays locked while it is filled and
                // copied. The string spans the whole buffer, so it must be twice the digest
                // length.
                synchronized (cArr) {
                    for (int i = 0; i < digest.length; i++) {
                        // Each byte becomes two chars, high nibble first: 0xA7 gives
                        // HEX_DIGITS[10] followed by HEX_DIGITS[7].
                        int i2 = digest[i] & 255;
                        int i3 = i * 2;
                        char[] cArr2 = HexUtils.HEX_DIGITS;
                        cArr[i3] = cArr2[i2 >>> 4];
                        cArr[i3 + 1] = cArr2[i2 & 15];
                    }
                    str = new String(cArr);
                }
            } finally {
                // Released in finally, so a hashing exception still returns the holder to the
                // pool.
                pool.release(digestHolder);
            }
        }
        // Runs on hits too, storing the same value again.
        synchronized (this.loadedKeys) {
            this.loadedKeys.put(streamAllocation, str);
        }
        return str;
    }
}
