/*
 * Each tab keeps a fixed index, while its ordinal follows the declaration order, so reordering the
 * constants changes which selectTab branch runs but keeps the fragment tags.
 */
package app.main;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The bottom tabs of MainActivity. index starts at 1 and is the suffix of the tags of the fragments
 * opened in a tab (for example "RaceListFragment1" on HOME); a tab index of 0 would give no suffix.
 * MainActivity.selectTab switches on ordinal(), 0 to 3.
 */
public enum MainTab {
    HOME(1),
    TV_LIVE(2),
    LIVE(3),
    MENU(4);

    /**
     * Built once from values(), so getEntries returns the same list each time instead of cloning
     * the array.
     */
    private static final EnumEntries<MainTab> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int index;

    private MainTab(int i){
        this.index = i;
    }

    public static EnumEntries<MainTab> getEntries() {
        return ENTRIES;
    }

    public int getIndex() {
        return index;
    }
}
