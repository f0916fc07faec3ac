package jp.lorlevik.fluctsdk.shared.vast;

import java.util.ArrayList;
import java.util.List;

/**
 * One parsed VAST ad.
 */
public class VastAd {
    /**
     * The ad's Error tracking URIs, called when playback fails.
     */
    public final List<String> errors = new ArrayList<>();
}
