/*
 * Numbers six race tabs 1 to 6, read through getValue, with a static entry list in that order.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RaceTab {
    /**
     * Values start at 1, so each is its ordinal plus one. TAB_LINEAGE is ordinal 4 and value 5.
     */
    TAB_INFORMATION(1),
    TAB_DATA_ANALYSIS(2),
    TAB_TRAINING_TIME(3),
    TAB_STABLE_REPORT(4),
    TAB_LINEAGE(5),
    TAB_BULLETIN_BOARD(6);

    private static final EnumEntries<RaceTab> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    private RaceTab(int i){
        this.value = i;
    }

    public static EnumEntries<RaceTab> getEntries() {
        return ENTRIES;
    }

    public int getValue() {
        return value;
    }
}
