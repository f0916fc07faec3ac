/*
 * Wraps one MessageDigest so it can be kept in a Glide FactoryPools pool, with getVerifier
 * returning the StateVerifier the pool uses to track whether the instance is recycled.
 */
package app.imagecache;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public final class DigestHolder implements FactoryPools.Poolable {
    public final StateVerifier stateVerifier = StateVerifier.newInstance();

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override // com.bumptech.glide.util.pool.FactoryPools.Poolable
    public final StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    public final MessageDigest messageDigest;
}
