/*
 * Pairs each of fourteen page kinds with two regular-expression strings that differ only in host.
 * The first constructor argument is stored as patternDev and the second as patterProd, read
 * through getPatternDev and getPatterProd. Each pattern fixes the path, the order of the query
 * parameters and most of their values, while race_id accepts any run of digits. getEntries returns
 * all constants in declaration order.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UrlPattern3 {
    /**
     * Patterns are anchored only by the leading ^, with no $, so text after the last literal still
     * matches. With the query race_id=123&mode=raceanalysis&cid=2&page=1, group 1 captures "2". A
     * query with cid=5 fails because only 0 to 4 are listed.
     */
    DATA_LIST_RACE_ANALYSIS(
            "^https://dev\\.portal\\.example/race/data_list\\.html\\?race_id=[0-9]+&mode=raceanalysis&cid=([01234])",
            "^https://app\\.portal\\.example/race/data_list\\.html\\?race_id=[0-9]+&mode=raceanalysis&cid=([01234])"
    ),
    /**
     * Group 1 covers the two page names, and groups 2 and 3 are its alternatives, so the cid digit
     * (0 to 3) is group 4. Adding a group before it shifts that number.
     */
    DATA_LIST_COURSE_ANALYSIS(
            "^https://dev\\.portal\\.example/race/((data_list)|(appli_data_list))\\.html\\?race_id=[0-9]+&mode=courseanalysis&cid=([0123])",
            "^https://app\\.portal\\.example/race/((data_list)|(appli_data_list))\\.html\\?race_id=[0-9]+&mode=courseanalysis&cid=([0123])"
    ),
    /**
     * Here cid is a literal with no capturing group, so cid=1 matches. Because the end is open,
     * cid=12 matches as well.
     */
    DATA_LIST_COURSE_DATA(
            "^https://dev\\.portal\\.example/race/data_list\\.html\\?race_id=[0-9]+&mode=coursedata&cid=1",
            "^https://app\\.portal\\.example/race/data_list\\.html\\?race_id=[0-9]+&mode=coursedata&cid=1"
    ),
    DATA_LIST_CONCERNED(
            "^https://dev\\.portal\\.example/race/data_list\\.html\\?race_id=[0-9]+&mode=concerned&cid=0",
            "^https://app\\.portal\\.example/race/data_list\\.html\\?race_id=[0-9]+&mode=concerned&cid=0"
    ),
    DATA_LIST_DISTANCE(
            "^https://dev\\.portal\\.example/race/data_list\\.html\\?race_id=[0-9]+&mode=distance&cid=1",
            "^https://app\\.portal\\.example/race/data_list\\.html\\?race_id=[0-9]+&mode=distance&cid=1"
    ),
    DATA_LIST_COURSE(
            "^https://dev\\.portal\\.example/race/data_list\\.html\\?race_id=[0-9]+&mode=course&cid=0",
            "^https://app\\.portal\\.example/race/data_list\\.html\\?race_id=[0-9]+&mode=course&cid=0"
    ),
    DATA_LIST_OTHER(
            "^https://dev\\.portal\\.example/race/data_list\\.html\\?race_id=[0-9]+&mode=others&cid=0",
            "^https://app\\.portal\\.example/race/data_list\\.html\\?race_id=[0-9]+&mode=others&cid=0"
    ),
    /**
     * The mode group accepts condition or ranking and captures the word as group 1. No cid
     * parameter is required.
     */
    DATA_CONDITION(
            "^https://dev\\.portal\\.example/race/data\\.html\\?race_id=[0-9]+&mode=(condition|ranking)",
            "^https://app\\.portal\\.example/race/data\\.html\\?race_id=[0-9]+&mode=(condition|ranking)"
    ),
    /**
     * In the surf_summary patterns, the range number and the key1 and key2 names are literals.
     * Backslash-escaped dots match only a real dot.
     */
    SURF_SUMMARY_SCORE(
            "^https://dev\\.portal\\.example/race/surf_summary\\.html\\?race_id=[0-9]+&range=4&key1=SpeedIdxScore",
            "^https://app\\.portal\\.example/race/surf_summary\\.html\\?race_id=[0-9]+&range=4&key1=SpeedIdxScore"
    ),
    SURF_SUMMARY_TRAINING(
            "^https://dev\\.portal\\.example/race/surf_summary\\.html\\?race_id=[0-9]+&range=5&key1=KettoNum&key2=TrainingValue",
            "^https://app\\.portal\\.example/race/surf_summary\\.html\\?race_id=[0-9]+&range=5&key1=KettoNum&key2=TrainingValue"
    ),
    SURF_SUMMARY_COMMENT(
            "^https://dev\\.portal\\.example/race/surf_summary\\.html\\?race_id=[0-9]+&range=5&key1=KettoNum&key2=CommentValue",
            "^https://app\\.portal\\.example/race/surf_summary\\.html\\?race_id=[0-9]+&range=5&key1=KettoNum&key2=CommentValue"
    ),
    SURF_SUMMARY_JOCKEY(
            "^https://dev\\.portal\\.example/race/surf_summary\\.html\\?race_id=[0-9]+&range=4&key1=OddsZone&key2=JockeyCode",
            "^https://app\\.portal\\.example/race/surf_summary\\.html\\?race_id=[0-9]+&range=4&key1=OddsZone&key2=JockeyCode"
    ),
    SURF_SUMMARY_TRAINER(
            "^https://dev\\.portal\\.example/race/surf_summary\\.html\\?race_id=[0-9]+&range=4&key1=JockeyCode&key2=TrainerCode",
            "^https://app\\.portal\\.example/race/surf_summary\\.html\\?race_id=[0-9]+&range=4&key1=JockeyCode&key2=TrainerCode"
    ),
    SURF_SUMMARY_OWNER(
            "^https://dev\\.portal\\.example/race/surf_summary\\.html\\?race_id=[0-9]+&range=4&key1=JockeyCode&key2=OwnerCode",
            "^https://app\\.portal\\.example/race/surf_summary\\.html\\?race_id=[0-9]+&range=4&key1=JockeyCode&key2=OwnerCode"
    );

    private static final EnumEntries<UrlPattern3> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String patternDev;
    private final String patterProd;

    private UrlPattern3(String patternDev, String patterProd){
        this.patternDev = patternDev;
        this.patterProd = patterProd;
    }

    public static EnumEntries<UrlPattern3> getEntries() {
        return ENTRIES;
    }

    public String getPatterProd() {
        return patterProd;
    }

    public String getPatternDev() {
        return patternDev;
    }
}
