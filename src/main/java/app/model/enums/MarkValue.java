/*
 * Holds eight mark codes as strings: "0" to "5", then "98" and "99", read through getValue.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MarkValue {

    MARK_0("0"),
    MARK_1("1"),
    MARK_2("2"),
    MARK_3("3"),
    MARK_4("4"),
    MARK_5("5"),
    /**
     * The stored strings are not ordinals: MARK_98 is ordinal 6 and MARK_99 is ordinal 7.
     */
    MARK_98("98"),
    MARK_99("99");

    private static final EnumEntries<MarkValue> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private MarkValue(String s){
        this.value = s;
    }

    public static EnumEntries<MarkValue> getEntries() {
        return ENTRIES;
    }

    public String getValue() {
        return value;
    }
}
