/*
 * Gives each Wakuban label "1" to "8" a text color and a background color from ColorResources.
 * getEntries lists the eight in order, and Companion holds the WakubanLookup instance.
 */
package app.model.enums;

import app.res.ColorResources;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GatePalette {

    WAKUBAN_1("1", ColorResources.colorMortar, ColorResources.white),
    WAKUBAN_2("2", ColorResources.white, ColorResources.colorNero),
    WAKUBAN_3("3", ColorResources.white, ColorResources.colorCinnabar),
    WAKUBAN_4("4", ColorResources.white, ColorResources.colorCeruleanBlue),
    WAKUBAN_5("5", ColorResources.white, ColorResources.colorStarship),
    WAKUBAN_6("6", ColorResources.white, ColorResources.colorApple),
    WAKUBAN_7("7", ColorResources.white, ColorResources.colorButtercup),
    WAKUBAN_8("8", ColorResources.white, ColorResources.colorCranberry);

    private static final EnumEntries<GatePalette> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String valueWakuban;
    private final int textColor;
    private final int backgroungColor;

    /**
     * Arguments bind by position: the second is the text color and the third the background. So
     * WAKUBAN_1 has colorMortar text on white, while every other constant has white text on its
     * own background.
     */
    private GatePalette(String value, int txtColor, int backgroundColor){
        this.valueWakuban = value;
        this.textColor = txtColor;
        this.backgroungColor = backgroundColor;
    }

    public static EnumEntries<GatePalette> getEntries() {
        return ENTRIES;
    }

    public int getBackgroungColor() {
        return backgroungColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Returns the label as a String, not an int.
     */
    public String getValueWakuban() {
        return valueWakuban;
    }

    public static final WakubanLookup Companion = WakubanLookup.INSTANCE;
}
