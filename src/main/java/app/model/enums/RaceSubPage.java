/*
 * Maps ten race sub-pages to path strings read through getValue, with a static entry list in
 * declaration order.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RaceSubPage {
    /**
     * Only MATCH, HOLDING_TIME, SCORE and BUY_YOSO_CONFIRM carry an ".html" suffix; the rest are
     * bare names. BULLETIN_PADDOCK stores "paddock", not its constant name.
     */
    BIAS("bias"),
    MATCH("match.html"),
    HOLDING_TIME("holding_time.html"),
    SCORE("score.html"),
    BUY_YOSO_CONFIRM("buy_yoso_confirm.html"),
    RACE_MOVIE("race_movie"),
    PADDOCK_MOVIE("paddock_movie"),
    YOSO_PRO_OPINION_DETAIL("yoso_pro_opinion_detail"),
    MYODDS("myodds"),
    BULLETIN_PADDOCK("paddock");
    private static final EnumEntries<RaceSubPage> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private RaceSubPage(String s){
        this.value = s;
    }

    public static EnumEntries<RaceSubPage> getEntries() {
        return ENTRIES;
    }

    public String getValue() {
        return value;
    }
}
