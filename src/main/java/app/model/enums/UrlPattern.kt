/*
 * Sorts the URLs the app meets by testing them against regular expressions held per entry: web
 * pages on the race, TV, live, registration and prediction hosts, plus ndapp, market, twitter and
 * mailto links. Each entry holds a development and a production pattern. find and matches compile
 * only the production pattern, on every call, so they never read the development string. Several
 * patterns are prefixes of others, so one string can satisfy more than one entry, and the result
 * depends on which entries a caller tests and in what order. Many patterns end in a single "."
 * that only asks for some character after a key parameter.
 */
package app.model.enums

/**
 * patternDev and patterProd are regex sources written as Kotlin strings, so "\\/" reaches the
 * regex engine as an escaped slash and "\$" as the end-of-input anchor. No entry passes index, so
 * each keeps -1.
 */
enum class UrlPattern(val patternDev: String, val patterProd: String, val index: Int = -1) {
    /**
     * "(.?)" accepts zero or one character after race_list. find therefore succeeds on any
     * race_list URL, while matches accepts only race_list plus at most one character.
     */
    ID4("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/\\?pid=race_list(.?)", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/\\?pid=race_list(.?)"),
    ID5("^(https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/((\\?pid=shutuba&race_id=.)|(race\\/shutuba\\.html\\?race_id=.)))|(https:\\/\\/zrapl\\.horsesite\\.example\\/race\\/shutuba\\.html\\?race_id=.)", "^(https:\\/\\/race\\.sp\\.horsesite\\.example\\/((\\?pid=shutuba&race_id=.)|(race\\/shutuba\\.html\\?race_id=.)))|(https:\\/\\/rapl\\.horsesite\\.example\\/race\\/shutuba\\.html\\?race_id=.)"),
    /**
     * Accepts race_id and horse_id in either order after modal/horse.html or
     * modal/appli_horse.html, and needs at least one character of the second id.
     */
    ID6("^(https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/modal\\/(horse|appli_horse)\\.html\\?)((race_id=.+&horse_id=.)|(horse_id=.+&race_id=.))", "^(https:\\/\\/race\\.sp\\.horsesite\\.example\\/modal\\/(horse|appli_horse)\\.html\\?)((race_id=.+&horse_id=.)|(horse_id=.+&race_id=.))"),
    /**
     * The escaped "\$" ties this to the menu root with its trailing slash and nothing after, so
     * "/menu/?x=1" fails even with find.
     */
    MENU("^https:\\/\\/zrapl\\.horsesite\\.example\\/menu\\/\$", "^https:\\/\\/rapl\\.horsesite\\.example\\/menu\\/\$"),
    /**
     * Matches the TV host root, either bare with a trailing slash or with an rf= query.
     * TV_LAYER_TWO is a prefix of this pattern, so every URL found here is also found by it.
     */
    TV("^https:\\/\\/ztv\\.horsesite\\.example(\\/\$|\\/\\?rf=.)", "^https:\\/\\/tv\\.horsesite\\.example(\\/\$|\\/\\?rf=.)"),
    TV_LAYER_TWO("^https:\\/\\/ztv\\.horsesite\\.example\\/", "^https:\\/\\/tv\\.horsesite\\.example\\/"),
    /**
     * Accepts both the live host and the nar.sp host, at the root or under /live/, each bare or
     * with an rf= query. LIVE_LAYER_TWO covers only the live host prefix, so it finds the
     * live-host URLs here but not the nar.sp ones.
     */
    LIVE("^https:\\/\\/((zlive)|(znar\\.sp))\\.horsesite\\.example((\\/\$|\\/\\?rf=.)|(\\/live\\/(\$|\\?rf=.)))", "^https:\\/\\/((live)|(nar\\.sp))\\.horsesite\\.example((\\/\$|\\/\\?rf=.)|(\\/live\\/(\$|\\?rf=.)))"),
    LIVE_LAYER_TWO("^https:\\/\\/zlive\\.horsesite\\.example\\/", "^https:\\/\\/live\\.horsesite\\.example\\/"),
    /**
     * The "\\b" word boundary rejects "live_commerce2". It accepts "live_commerce/",
     * "live_commerce?x=1" and a string that ends right after live_commerce.
     */
    LIVE_LAYER_TWO_YOSO("^https:\\/\\/zyoso\\.sp\\.horsesite\\.example\\/live_commerce\\b", "^https:\\/\\/yoso\\.sp\\.horsesite\\.example\\/live_commerce\\b"),
    /**
     * Unlike ID6, this accepts only the race_id-then-horse_id order, and only on the nar.sp host's
     * modal/horse.html.
     */
    ID6_RACE_HORSE_LOCAL("^(https:\\/\\/znar\\.sp\\.horsesite\\.example\\/modal\\/horse\\.html\\?race_id=.+&horse_id=.)", "^(https:\\/\\/nar\\.sp\\.horsesite\\.example\\/modal\\/horse\\.html\\?race_id=.+&horse_id=.)"),

    // Footer menu
    ID5_MENU_NORMAL("^(https:\\/\\/zrace\\.sp\\.horsesite\\.example)((\\/race\\/shutuba\\.html\\?race_id=.)|(\\/\\?pid=shutuba&race_id=.)|(\\//\\?pid=shutuba&race_id=.))", "^(https:\\/\\/race\\.sp\\.horsesite\\.example)((\\/race\\/shutuba\\.html\\?race_id=.)|(\\/\\?pid=shutuba&race_id=.)|(\\//\\?pid=shutuba&race_id=.))"),
    /**
     * The footer entries are told apart by path or pid value on the race host, for example
     * "shushi/race.html" here versus "race/memo.html" on MEMO.
     */
    ID5_FOOTER_MENU_MY_VALREMEX("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/shushi\\/race\\.html\\?race_id=.", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/shushi\\/race\\.html\\?race_id=."),
    ID5_FOOTER_MENU_MEMO("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/race\\/memo\\.html\\?race_id=.", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/race\\/memo\\.html\\?race_id=."),
    /**
     * Accepts either the race or the rapl host. The "\\//" alternative allows a doubled slash
     * before race/newspaper.html, and the trailing "." needs at least one character after ".html".
     */
    ID5_MENU_NEWSPAPER("^((https:\\/\\/zrace\\.sp\\.horsesite\\.example)|(https:\\/\\/zrapl\\.horsesite\\.example))((\\/race\\/newspaper\\.html.)|(\\//race\\/newspaper\\.html.))", "^((https:\\/\\/race\\.sp\\.horsesite\\.example)|(https:\\/\\/rapl\\.horsesite\\.example))((\\/race\\/newspaper\\.html.)|(\\//race\\/newspaper\\.html.))"),
    /**
     * Needs only pid=speed or pid=appli_speed with a race_id character, so find succeeds here on
     * every URL that ODD_SPEED finds.
     */
    ID5_MENU_TIME_INDEX("(^https:\\/\\/zrace\\.sp\\.horsesite\\.example)((\\/\\?pid=speed&race_id=.)|(\\/\\?pid=appli_speed&race_id=.))", "(^https:\\/\\/race\\.sp\\.horsesite\\.example)((\\/\\?pid=speed&race_id=.)|(\\/\\?pid=appli_speed&race_id=.))"),
    ID5_MENU_EXPECTED("^(https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/yoso\\/mark_list\\.html\\?race_id=.)", "^(https:\\/\\/race\\.sp\\.horsesite\\.example\\/yoso\\/mark_list\\.html\\?race_id=.)"),
    /**
     * Either pid=odds_view&race_id or pid=odds_view&type qualifies, so every URL that ODD_B finds
     * is found here too.
     */
    ID5_MENU_BUY_ODDS("(^https:\\/\\/zrace\\.sp\\.horsesite\\.example)((\\/\\?pid=odds_view&race_id=.)|(\\/\\?pid=odds_view&type=.))", "(^https:\\/\\/race\\.sp\\.horsesite\\.example)((\\/\\?pid=odds_view&race_id=.)|(\\/\\?pid=odds_view&type=.))"),
    /**
     * Any of the seven page names under /race/ qualifies when followed by ".html?race_id=" or
     * ".html?pid=data&race_id=" and one more character; "\\&" is a literal ampersand.
     */
    ID5_MENU_DATA_ANALYTICS("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/race\\/(((data_top)|(data_list)|(surf_summary)|(appli_surf_summary)|(data)|(appli_data)|(appli_data_list))\\.html((\\?race_id=.)|(\\?pid=data\\&race_id=.)))", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/race\\/(((data_top)|(data_list)|(surf_summary)|(appli_surf_summary)|(data)|(appli_data)|(appli_data_list))\\.html((\\?race_id=.)|(\\?pid=data\\&race_id=.)))"),
    ID5_MENU_RESULT_REFUND("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/\\?pid=race_((result&race_id=.)|(flash&race_id=.))", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/\\?pid=race_((result&race_id=.)|(flash&race_id=.))"),
    /**
     * Groups ten analysis pages under one entry. yoso_pro_opinion_detail is accepted with either
     * race_id or yoso_id. The barometer score alternative is the same URL that
     * DEVIATION_PERFORMANCE matches, and pid=bias overlaps ODD_BIAS, so both entries succeed on
     * those.
     */
    ID5_MENU_RACE_CAPTURE("^(https:\\/\\/zrace\\.sp\\.horsesite\\.example)((\\/\\?pid=bias&race_id=.)|(\\/race\\/match\\.html\\?race_id=.)|(\\/race\\/holding_time\\.html\\?race_id=.)|(\\/\\?pid=race_movie&race_id=.)|(\\/\\?pid=paddock_movie&race_id=.)|(\\/\\?pid=yoso_pro_opinion_detail&race_id=.)|(\\/\\?pid=yoso_pro_opinion_detail&yoso_id=.)|(\\/\\?pid=myodds&race_id=.)|(\\/barometer\\/score\\.html\\?race_id=.)|(\\/\\?pid=paddock&race_id=.))", "^(https:\\/\\/race\\.sp\\.horsesite\\.example)((\\/\\?pid=bias&race_id=.)|(\\/race\\/match\\.html\\?race_id=.)|(\\/race\\/holding_time\\.html\\?race_id=.)|(\\/\\?pid=race_movie&race_id=.)|(\\/\\?pid=paddock_movie&race_id=.)|(\\/\\?pid=yoso_pro_opinion_detail&race_id=.)|(\\/\\?pid=yoso_pro_opinion_detail&yoso_id=.)|(\\/\\?pid=myodds&race_id=.)|(\\/barometer\\/score\\.html\\?race_id=.)|(\\/\\?pid=paddock&race_id=.))"),
    ID5_MENU_TRAINING("(^https:\\/\\/zrace\\.sp\\.horsesite\\.example)((\\/\\?pid=(oikiri|appli_oikiri)&race_id=.)|(\\/\\?pid=(oikiri_movie|appli_oikiri_movie)&race_id=.))", "^(https:\\/\\/race\\.sp\\.horsesite\\.example)((\\/\\?pid=(oikiri|appli_oikiri)&race_id=.)|(\\/\\?pid=(oikiri_movie|appli_oikiri_movie)&race_id=.))"),
    ID5_MENU_STABLE_COMMENT("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/\\?pid=comment&race_id=.", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/\\?pid=comment&race_id=."),
    ID5_MENU_IPAT("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/\\?pid=bet&race_id=.", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/\\?pid=bet&race_id=."),
    ID5_MENU_BULLETIN_BOARD("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/\\?pid=bbs&race_id=.", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/\\?pid=bbs&race_id=."),
    /**
     * ".+" takes anything as long as "&return_url=" follows later. Nothing is needed after
     * return_url=, so with matches the URL must end exactly there.
     */
    ID5_PREMIUM_SERVICE("^https:\\/\\/zregist\\.sp\\.horsesite\\.example\\/\\?pid=premium\\&service=.+\\&return_url=", "^https:\\/\\/regist\\.sp\\.horsesite\\.example\\/\\?pid=premium\\&service=.+\\&return_url="),
    /**
     * pid=ipat is shared with VOTING_INQUIRY; only the action value, menu or inquiry, separates
     * the two.
     */
    ID5_PAYMENT("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/\\?pid=ipat&action=menu", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/\\?pid=ipat&action=menu"),
    ID5_VOTING_INQUIRY("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/\\?pid=ipat&action=inquiry", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/\\?pid=ipat&action=inquiry"),

    // Odd
    ODD_B("^(https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/\\?pid=odds_view&type=..)((&race_id=.)|(&housiki=..&race_id=.))", "^(https:\\/\\/race\\.sp\\.horsesite\\.example\\/\\?pid=odds_view&type=..)((&race_id=.)|(&housiki=..&race_id=.))"),
    /**
     * race_id is followed either by "&type=.&mode=." or by a single character. find also accepts a
     * longer race_id, because only its first character is needed.
     */
    ODD_SPEED("^https:\\/\\/zrace\\.sp\\.horsesite.example\\/\\?pid=speed&race_id=((.+&type=.&mode=.)|.)", "^https:\\/\\/race\\.sp\\.horsesite.example\\/\\?pid=speed&race_id=((.+&type=.&mode=.)|.)"),
    /**
     * With race_id first, type must be b3 to b6; with type first, any of b0 to b9 is allowed.
     * Either way housiki=c plus digits must be followed by "#housiki_select". For example,
     * "...?pid=appli_odds_view&type=b1&race_id=9&housiki=c0#housiki_select" matches.
     */
    ODDS_VIEW_NEED_FOOTER("^https:\\/\\/zrace\\.sp\\.horsesite.example\\/\\?pid=appli_odds_view((\\&race_id=.+\\&type=b[3-6])|(\\&type=b[0-9]\\&race_id=.+))\\&housiki=c[0-9]+\\#housiki_select", "^https:\\/\\/race\\.sp\\.horsesite.example\\/\\?pid=appli_odds_view((\\&race_id=.+\\&type=b[3-6])|(\\&type=b[0-9]\\&race_id=.+))\\&housiki=c[0-9]+\\#housiki_select"),
    /**
     * Has no ^ anchor, so find also hits this b1 odds URL when it sits inside a longer string,
     * such as a query parameter.
     */
    ODDS_VIEW_TYPE2("https:\\/\\/zrace\\.sp\\.horsesite.example\\/\\?pid=appli_odds_view\\&type=b1\\&race_id=.+", "https:\\/\\/race\\.sp\\.horsesite.example\\/\\?pid=appli_odds_view\\&type=b1\\&race_id=.+"),
    MY_ODDS_NEED_FOOTER("^https:\\/\\/zrace\\.sp\\.horsesite.example\\/\\?pid=appli_myodds&race_id=.+", "^https:\\/\\/race\\.sp\\.horsesite.example\\/\\?pid=appli_myodds&race_id=.+"),

    // Bias
    ODD_BIAS("https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/\\?pid=bias&race_id=.+&type=.", "https:\\/\\/race\\.sp\\.horsesite\\.example\\/\\?pid=bias&race_id=.+&type=."),

    // BAROMETER
    DEVIATION_PERFORMANCE("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/barometer\\/score\\.html\\?race_id=.", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/barometer\\/score\\.html\\?race_id=.") , // 偏差値
    ND_APP("ndapp", "ndapp"), // ndapp,

    // Yoso
    YOSO_PRO_OPINION_DETAIL("^https:\\/\\/zyoso\\.sp\\.horsesite\\.example\\/no1\\/\\?pid\\=yosoka_prof&yid=.", "^https:\\/\\/yoso\\.sp\\.horsesite\\.example\\/no1\\/\\?pid\\=yosoka_prof&yid=."),

    // MY RACE
    MY_RACES("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/race\\/my_racelist\\.html\$", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/race\\/my_racelist\\.html\$"),

    // Profile
    BUY_YOSO_CONFIRM("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/barometer\\/buy_yoso_confirm\\.html\\?yoso_id=.", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/barometer\\/buy_yoso_confirm\\.html\\?yoso_id=."),

    // Purchase coin
    PURCHASE_COIN("^ndapp:\\/\\/purchase", "^ndapp:\\/\\/purchase")
    , RESTORE("^ndapp:\\/\\/restore", "^ndapp:\\/\\/restore")

    // Sub-Link
    , OPEN_POPUP_DIALOG("^ndapp:\\/\\/open_popupbox.", "^ndapp:\\/\\/open_popupbox.")
    , OPEN_POPUP_IMAGE_DIALOG("^ndapp:\\/\\/open_popupimage.", "^ndapp:\\/\\/open_popupimage.")
    , SCROLL_TOP("^ndapp:\\/\\/scroll_top\\?y=.", "^ndapp:\\/\\/scroll_top\\?y=.")
    , CLOSE_POPUP("^ndapp:\\/\\/close_popupbox", "^ndapp:\\/\\/close_popupbox")
    , CLOSE_POPUP_LIKE("^ndapp:\\/\\/bookmark_popup_close", "^ndapp:\\/\\/bookmark_popup_close")
    , EXEC_FUNC_POPUP_BOX("^ndapp:\\/\\/close_popupbox.", "^ndapp:\\/\\/close_popupbox.")
    , EXEC_FUNC_PARENT_VIEW("^ndapp:\\/\\/exec_func_parentview\\?callback_func.", "^ndapp:\\/\\/exec_func_parentview\\?callback_func.")
    , BUY_MORE("^ndapp:\\/\\/exec_func_parentview\\?callback_func=buy_more", "^ndapp:\\/\\/exec_func_parentview\\?callback_func=buy_more")
    , GET_NETWORK_CONNECT("^ndapp:\\/\\/get_network_connect", "^ndapp:\\/\\/get_network_connect")
    , EXEC_FUNC_LAZY_LOAD("^ndapp:\\/\\/set_lazy_func\\?setting=.", "^ndapp:\\/\\/set_lazy_func\\?setting=.")
    , SET_HEIGHT_WEBVIEW("ndapp:\\/\\/set_webview_height\\?height=\\d", "ndapp:\\/\\/set_webview_height\\?height=\\d")
    , IN_APP_REVIEW("^ndapp:\\/\\/review", "^ndapp:\\/\\/review")
    , OPEN_COMMON_WEBVIEW("^ndapp:\\/\\/bookmark_popup_open_parentview\\?url=.", "^ndapp:\\/\\/bookmark_popup_open_parentview\\?url=.")
    , OPEN_MARKET("^market:\\/\\/details", "^market:\\/\\/details")
    , OPEN_TWITTER("^twitter:\\/\\/open", "^twitter:\\/\\/open")
    , MAIL_TO("^mailto:.+", "^mailto:.+")
    , SUB_YOSO_LIST("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/yoso\\/yoso_list\\.html.+", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/yoso\\/yoso_list\\.html.+")
    , SUB_YOSO_SENMONSHI("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/yoso\\/senmonshi\\.html.+", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/yoso\\/senmonshi\\.html.+")
    , SUB_YOSO_COLUMN("^https:\\/\\/zrace\\.sp\\.horsesite\\.example\\/yoso\\/yoso_column\\.html.+", "^https:\\/\\/race\\.sp\\.horsesite\\.example\\/yoso\\/yoso_column\\.html.+")
    , OPEN_RACE_MENU("^ndapp:\\/\\/open_race_menu\\?race_id=.", "^ndapp:\\/\\/open_race_menu\\?race_id=.")

    // Account
    , DELETE_ACCOUNT("^ndapp:\\/\\/delete_account\\?url=https:\\/\\/zregist\\.sp\\.horsesite\\.example\\/\\?pid=delete_user\\&act=complete", "^ndapp:\\/\\/delete_account\\?url=https:\\/\\/regist\\.sp\\.horsesite\\.example\\/\\?pid=delete_user\\&act=complete")

    // Setting
    , CHECK_IS_PUSH_NOTIFICATION_ENABLE("^ndapp:\\/\\/check_push_enabled\\?callback_func=.", "^ndapp:\\/\\/check_push_enabled\\?callback_func=.")
    , OPEN_APP_NOTIFICATION_SETTING("^ndapp:\\/\\/open_push_setting", "^ndapp:\\/\\/open_push_setting")
    /**
     * The semicolon ends the entry list; Kotlin needs it because members follow.
     */
    ;

    fun find(path: String) = patterProd.toRegex().find(path)
    /**
     * Needs the production pattern to cover all of path, so patterns ending in "." accept just one
     * character there. The bet URL with race_id=1 matches ID5_MENU_IPAT, but race_id=123 does not.
     * An empty path matches no entry, since every pattern needs some characters.
     */
    fun matches(path: String) = patterProd.toRegex().matches(path)
}
