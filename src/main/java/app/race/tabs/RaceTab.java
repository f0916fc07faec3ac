/*
 * Lists the race screen tabs, each carrying an explicit integer value equal to its ordinal minus
 * one, e.g. DEFAULT is ordinal 0 and value -1, and RACE_TABLE is ordinal 1 and value 0.
 */
package app.race.tabs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RaceTab {
    DEFAULT(-1),
    RACE_TABLE(0),
    EXPECTED(1),
    BUY_ODDS(2),
    DATA_ANALYTICS(3),
    RESULT_REFUND(4),
    STABLE_COMMENT(5),
    TRAINING_TIME(6),
    IPAT_COOPERATION(7),
    BULLETIN_BOARD(8),
    HORSE_RACING_NEWSPAPER(9),
    TIME_INDEX(10),
    PEDIGREE(11),
    BATTLE_TABLE(12),
    TIME_YOU_HAVE(13),
    RACE_VIDEO(14),
    PAST_RESULT(15),
    TONE_DEVIATION_VALUE(16),
    SPECIAL_FEATURE(17),
    OTHER_ONE(18),
    OTHER_TWO(19),
    REFERENCE_VIDEO(20),
    BULLETIN_PADDOCK(21),
    HORSE_RACING_SPECIALTY_PAPER(22),
    DEPOSITS_AND_WITHDRAWALS(23),
    VOTING_INTRODUCTION(24),
    MY_BALANCE(25),
    ;
    /**
     * Built once from values(), so getEntries returns the same shared read-only list on each call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;
    private RaceTab(int value) {
        this.value = value;
    }
    public static EnumEntries<RaceTab> getEntries() {
        return $ENTRIES;
    }
    public final int getValue() {
        return value;
    }
}
