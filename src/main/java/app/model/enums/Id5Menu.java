/*
 * Numbers twelve Id5Menu choices 0 through 11, each value equal to its ordinal. getValue returns
 * the number, and getEntries lists the constants in that order.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Id5Menu {
    /**
     * Inserting a constant mid-list shifts the ordinals after it but not their stored values.
     */
    ID5_NORMAL(0),
    ID5_NEWSPAPER(1),
    ID5_TIME_INDEX(2),
    ID5_MENU_EXPECTED(3),
    ID5_MENU_BUY_ODDS(4),
    ID5_MENU_DATA_ANALYTICS(5),
    ID5_MENU_RESULT_REFUND(6),
    ID5_MENU_RACE_CAPTURE(7),
    ID5_MENU_TRAINING(8),
    ID5_MENU_STABLE_COMMENT(9),
    ID5_MENU_IPAT(10),
    ID5_MENU_BULLETIN_BOARD(11);

    private static final EnumEntries<Id5Menu> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    private Id5Menu(int i){
        this.value = i;
    }

    public static EnumEntries<Id5Menu> getEntries() {
        return ENTRIES;
    }

    public int getValue() {
        return value;
    }
}
