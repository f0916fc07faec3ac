/*
 * Assigns thirteen tab codes, read through getValue, with a static entry list in declaration
 * order.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TabCode {
    /**
     * Values are not ordinals. TAB_DEFAULT is -1 and codes 0 to 9 follow in order, then
     * TAB_NEWS_PAPER jumps to 100 and TAB_TIME_INDEX to 101.
     */
    TAB_DEFAULT(-1),
    LL_OUT_OF_CLOCK(0),
    LL_EXPECTED(1),
    LL_ODDS_BUY(2),
    LL_DATA_ANALYSIS(3),
    LL_RESULT_REFUND(4),
    TAB_TRAINING(5),
    TAB_STABLE_COMMENT(6),
    TAB_IPAT(7),
    TAB_BULLETIN_BOARD(8),
    TAB_RACECAPTURE(9),
    TAB_NEWS_PAPER(100),
    TAB_TIME_INDEX(101);
    private static final EnumEntries<TabCode> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    TabCode(int i){
        this.value = i;
    }

    public static EnumEntries<TabCode> getEntries() {
        return ENTRIES;
    }

    public int getValue() {
        return value;
    }
}
