package jp.lorlevik.fluctsdk.shared.vast.models;

/**
 * The media file of a VAST ad that was chosen for playback.
 */
public class VastMediaFile {
}
