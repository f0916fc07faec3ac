/*
 * Three article categories, each holding a fixed display string returned by getValue; getEntries
 * returns a cached list of all three constants in declaration order.
 */
package app.pelsatra;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ArticleCategory {
    SPECIAL_FEATURE("特集"),
    ODDS("オッズ"),
    RESULT("結果");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ArticleCategory(String value) {
        this.value = value;
    }

    public static EnumEntries<ArticleCategory> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
