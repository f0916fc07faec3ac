package jp.lorlevik.fluctsdk;

/**
 * Targeting that the publisher attaches to an ad request; held with a cached fullscreen ad so that
 * its playback reports carry it.
 */
public class LorlevikAdRequestTargeting {
}
