package jp.lorlevik.fluctsdk.shared;

/**
 * The device's advertising identity at the time an ad was fetched; held with a cached fullscreen
 * ad.
 */
public class AdvertisingInfo {
}
