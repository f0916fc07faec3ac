/*
 * Pairs four Yoso tabs with an int code from 102 to 105 and a type string, read through getValue
 * and getType.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum YosoTab {
    TAB_YOSO_MARK_LIST(102, "mark_list"),
    TAB_YOSO_LIST(103, "yoso_list"),
    /**
     * This constant stores the type "senmonshi", spelled differently from its name, so match on
     * getType rather than on the constant name.
     */
    TAB_YOSO_SENSHIMON(104, "senmonshi"),
    TAB_YOSO_COLUMN(105, "yoso_column");
    private static final EnumEntries<YosoTab> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;
    private final String type;

    private YosoTab(int i, String t){
        this.value = i;
        this.type = t;
    }

    public static EnumEntries<YosoTab> getEntries() {
        return ENTRIES;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
