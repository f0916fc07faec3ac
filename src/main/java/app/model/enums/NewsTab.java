/*
 * Numbers eight news tabs 0 to 7 in declaration order, read through getValue, with a static entry
 * list.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NewsTab {
    /**
     * Each value equals its ordinal here. Adding a constant mid-list would shift ordinals but not
     * the stored values.
     */
    TAB_NORMAL(0),
    TAB_NEWS_PAPER(1),
    TAB_TRAINING(2),
    TAB_STABLE_COMMENT(3),
    TAB_TIME_INDEX(4),
    TAB_BULLETIN_BOARD(5),
    TAB_IPAT(6),
    TAB_BULLETIN_PADDOCK(7);

    private static final EnumEntries<NewsTab> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    NewsTab(int i){
        this.value = i;
    }

    public static EnumEntries<NewsTab> getEntries() {
        return ENTRIES;
    }

    public int getValue() {
        return value;
    }
}
