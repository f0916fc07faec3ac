/*
 * Gives three memo tabs the indexes 0, 1 and 2, equal to their ordinals, read through getIndex.
 * getEntries lists them in that order.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MemoTab {
    RACE_INFORMATION(0),
    MY_VALREMEX(1),
    RACE_MEMO(2);

    private static final EnumEntries<MemoTab> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int index;

    private MemoTab(int i){
        this.index = i;
    }

    public static EnumEntries<MemoTab> getEntries() {
        return ENTRIES;
    }

    public int getIndex() {
        return index;
    }
}
