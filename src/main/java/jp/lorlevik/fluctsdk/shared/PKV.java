package jp.lorlevik.fluctsdk.shared;

/**
 * Key-values that came with an ad response; held with a cached fullscreen ad.
 */
public class PKV {
}
