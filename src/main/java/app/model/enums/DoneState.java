/*
 * Pairs the two states NONE and DONE with the ints 0 and 1, which here equal each constant's
 * ordinal.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DoneState {
    NONE(0),
    DONE(1);

    private static final EnumEntries<DoneState> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    DoneState(final int i){
        this.value = i;
    }

    public static EnumEntries<DoneState> getEntries() {
        return ENTRIES;
    }

    public int getValue() {
        return value;
    }
}
