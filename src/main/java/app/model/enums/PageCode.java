/*
 * Maps eight page names to five-digit string codes, read through getValue. For example, TOP is
 * "00001" and RACE_TABLE is "01008".
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PageCode {
    TOP("00001"),
    RACE_TABLE("01008"),
    TAB_TRAINING_TIME("01030"),
    TAB_LINEAGE("01032"),

    /**
     * Codes skip "01035", so they cannot be derived from position. Keep them as strings to hold
     * the leading zeros.
     */
    TAB_STABLE_REPORT_FIRST("01033"),
    TAB_STABLE_REPORT_SECOND("01034"),
    TAB_STABLE_REPORT_THIRD("01036"),
    TAB_DATA_ANALYSIS("01037");

    private static final EnumEntries<PageCode> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private PageCode(String s){
        this.value = s;
    }

    public static EnumEntries<PageCode> getEntries() {
        return ENTRIES;
    }

    public String getValue() {
        return value;
    }
}
