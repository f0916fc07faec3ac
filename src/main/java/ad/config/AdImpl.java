/*
 * A plain mutable holder of one bid's ad data. Every field is public and set directly, with no
 * validation or defaults beyond Java's zero values. copyFields makes a second holder mirror the
 * first field by field.
 */
package ad.config;

import java.util.Map;

import org.json.JSONObject;

import ads.Ad;

/**
 * One bid's ad: its id, markup, size and the raw bid JSON, plus the priority and timeout that the
 * response assigns.
 */
public class AdImpl implements Ad {
    public String id;
    public String markup;
    public String bundleId;
    public int width;
    public int height;
    public boolean isVideo;
    /**
     * Inline ads with this flag expire after an hour instead of 5 minutes.
     */
    public boolean longExpiry;
    public int priority;
    /**
     * Expiry in milliseconds, set by AdResponse.
     */
    public int timeout;
    /**
     * Raw Map type: nothing here fixes its key or value types, so readers must cast what they take
     * out.
     */
    public Map extras;
    public JSONObject bidJson;

    /**
     * Copies every field of source into target (a shallow copy: extras and bidJson stay shared).
     */
    public static void copyFields(AdImpl target, AdImpl source) {
        // Fields are assigned one by one, so a field added to the class must also be added here,
        // or copies keep the target's old value for it.
        target.id = source.id;
        target.markup = source.markup;
        target.bundleId = source.bundleId;
        target.width = source.width;
        target.height = source.height;
        target.isVideo = source.isVideo;
        target.longExpiry = source.longExpiry;
        target.priority = source.priority;
        target.timeout = source.timeout;
        target.extras = source.extras;
        target.bidJson = source.bidJson;
    }
}
