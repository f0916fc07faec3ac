/*
 * Computes an uppercase hexadecimal MD5 digest of a string's UTF-8 bytes. It uses one digest
 * instance, created once at class load and shared by all callers under a class lock.
 */
package app.media.util;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Md5Hasher {

    public static final MessageDigest MD5_DIGEST;

    public static final char[] HEX_DIGITS;

    static {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException ignore) {
        }

        MD5_DIGEST = messageDigest;

        HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    }

    public static String md5(String s) {
        // A null or empty input, or a platform without MD5, yields an empty string rather than an
        // exception.
        if (MD5_DIGEST == null || TextUtils.isEmpty(s)) {
            return "";
        }

        byte[] bys = null;
        byte[] buffer = s.getBytes(Charset.forName("UTF-8"));
        // MessageDigest is not thread-safe, so the shared instance is locked; digest() also resets
        // it for the next caller.
        synchronized (Md5Hasher.class) {
            bys = MD5_DIGEST.digest(buffer);
        }

        if (bys == null || bys.length == 0) {
            return null;
        }

        char[] chars = new char[bys.length << 1];

        int index = 0;

        for (byte bt : bys) {
            // Masking first keeps negative bytes in range: byte -1 gives (0xF0 >> 4) = 15 and 0x0F
            // = 15, so "FF".
            chars[index++] = HEX_DIGITS[(bt & 0xF0) >> 4];
            chars[index++] = HEX_DIGITS[bt & 0x0F];
        }

        return new String(chars);
    }

}
