/*
 * Five rank constants, each tied to an integer code; the codes are 1 to 4 and 9, with no constants
 * for 5 through 8.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RaceRank {
    FIRST(1),
    SECOND(2),
    THIRD(3),
    FORTH(4),
    NINTH(9);

    private static final EnumEntries<RaceRank> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    RaceRank(int value) {
        this.value = value;
    }

    public static EnumEntries<RaceRank> getEntries() {
        return ENTRIES;
    }

    public int getValue() {
        return value;
    }
}
