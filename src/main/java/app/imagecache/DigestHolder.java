package app.imagecache;

import app.util.pool.StateVerifiable;
import app.util.pool.StateVerifier;

import java.security.MessageDigest;

/**
 * Pool entry wrapping one MessageDigest. A digest keeps state between calls, so a holder must
 * serve one caller at a time.
 */
public final class DigestHolder implements StateVerifiable {
    public final StateVerifier stateVerifier = new StateVerifier();

    public DigestHolder(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override // app.util.pool.StateVerifiable
    public final StateVerifier getStateVerifier() {
        return this.stateVerifier;
    }

    public final MessageDigest messageDigest;
}
