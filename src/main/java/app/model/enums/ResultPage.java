/*
 * Maps the two result pages to the strings "race_result" and "race_flash", read through getValue.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ResultPage {
    /**
     * The stored string does not follow the constant name: BREAKING_NEWS holds "race_flash".
     */
    ORDER_OF_ARRIVAL("race_result"),
    BREAKING_NEWS("race_flash");
    private static final EnumEntries<ResultPage> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private ResultPage(String s){
        this.value = s;
    }

    public static EnumEntries<ResultPage> getEntries() {
        return ENTRIES;
    }

    public String getValue() {
        return value;
    }
}
