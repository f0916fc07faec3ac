/*
 * Describes a video ad request: placement, linearity and an SDK config set at construction, a
 * status that starts as AdPosition.UNKNOWN, and static arrays shared by all instances.
 */
package ad.config;

import ad.media.SupportedFormat;
import org.json.JSONArray;

public final class VideoAdSpec {
    public JSONArray extensions;
    public static final int[] apiFrameworks = {2, 3, 5, 6, 7, 8, 11, 12, 13, 14};
    /**
     * Filled once when the class initializes; the array references are final, but their contents
     * can still be changed.
     */
    public static final String[] stringValues = SupportedFormat.getStringValues();
    public static final int[] protocols = {2};
    public static final int[] playbackMethods = {1, 2, 3};
    public final com.pubmatic.sdk.common.b sdkConfig;
    public final AdPlacement placement;
    public final VideoLinearity linearity;
    public AdPosition status;
    {
        this.status = AdPosition.UNKNOWN;
    }

    public VideoAdSpec(AdPlacement placement, VideoLinearity linearity, com.pubmatic.sdk.common.b sdkConfig) {
        this.sdkConfig = sdkConfig;
        this.placement = placement;
        this.linearity = linearity;
    }
}
