/*
 * Maps six membership levels to numeric string codes: "0" for FREE_MEMBER and "410" to "432" for
 * the other five, read through getValue.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MembershipLevel {
    FREE_MEMBER("0"),
    /**
     * Codes are strings, so compare them with equals rather than as numbers.
     */
    BASIC_MEMBER("410"),
    PREMIUM_MEMBER("420"),
    SUPER_PREMIUM_MEMBER("430"),
    SUPER_PREMIUM_6MONTHS_MEMBER("431"),
    SUPER_PREMIUM_12MONTHS_MEMBER("432");
    private static final EnumEntries<MembershipLevel> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    MembershipLevel(String s){
        this.value = s;
    }

    public static EnumEntries<MembershipLevel> getEntries() {
        return ENTRIES;
    }

    public String getValue() {
        return value;
    }
}
