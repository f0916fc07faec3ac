/*
 * Maps two training pages to the strings "oikiri" and "oikiri_movie", read through getValue, with
 * a static list of both constants in declaration order.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TrainingPage {
    OIKIRI("oikiri"),
    OIKIRI_MOVIE("oikiri_movie");

    private static final EnumEntries<TrainingPage> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private TrainingPage(String s){
        this.value = s;
    }

    public static EnumEntries<TrainingPage> getEntries() {
        return ENTRIES;
    }

    public String getValue() {
        return value;
    }
}
