/*
 * Six race tabs, each with an integer code from 1 to 6 in declaration order, so a tab's code is
 * its ordinal plus one; getEntries returns them cached.
 */
package app.pelsatra;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RaceTab {
    RACE_TABLE(1),
    EXPECTED(2),
    RESULT(3),
    HORSE_RACING_NEWSPAPER(4),
    TRAINING_VIDEO(5),
    REFERENCE_VIDEO(6);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int code;

    RaceTab(int code) {
        this.code = code;
    }

    public static EnumEntries<RaceTab> getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }
}
