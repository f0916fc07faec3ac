/*
 * Gives the two mark kinds MARK and CHECK the lowercase strings "mark" and "check", returned by
 * getValue, plus a static list of both.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MarkType {
    MARK("mark"),
    CHECK("check");

    private static final EnumEntries<MarkType> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private MarkType(String s){
        this.value = s;
    }

    public static EnumEntries<MarkType> getEntries() {
        return ENTRIES;
    }

    public String getValue() {
        return value;
    }
}
