/*
 * Each constant carries its MIME string, and getStringValues turns the whole enum into a plain
 * String array for a request.
 */
package ad.media;

/**
 * Video MIME types the player accepts, sent as the "mimes" of a video request.
 */
public enum SupportedFormat {
    MP4("video/mp4"),
    THREE_GPP("video/3gpp"),
    WEBM("video/webm");

    private final String value;

    SupportedFormat(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * The MIME strings in declaration order.
     */
    public static String[] getStringValues() {
        SupportedFormat[] formats = values();
        // A fresh array is made on each call, sized to the constant count (3 here), so a caller
        // may change it without affecting the enum or other callers.
        String[] strings = new String[formats.length];
        for (int i = 0; i < formats.length; i++) {
            strings[i] = formats[i].value;
        }
        return strings;
    }
}
