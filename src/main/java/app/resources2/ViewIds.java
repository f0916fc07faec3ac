/*
 * Holds 1508 named int values in public static fields of one abstract class, with no methods and
 * no instance state, so other code reads them as ViewIds.NAME. The values run without a gap from
 * 2131296256 in the first field to 2131297763 in the last, each one more than the field declared
 * before it, so no two fields share a value and each value leads back to exactly one name. No
 * field is final, so the values are not compile-time constants: they are read from this class when
 * used, and an assignment to one changes what every later reader sees. The class has no lookup,
 * grouping or check of its own.
 */
package app.resources2;

/**
 * Abstract with no abstract members, so new ViewIds() does not compile, and nothing here needs an
 * instance because every member is static. A subclass would not get its own copies of these
 * fields: static fields belong to the declaring class, so Sub.ALT and ViewIds.ALT name the same
 * storage.
 */
public abstract class ViewIds {
    /**
     * ALT holds the base value 2131296256. Each later field is exactly one more than the field
     * above it, so value minus 2131296256 gives a field's zero-based position in declaration
     * order. Worked case: textView is 2131297269, so it sits at position 1013; zoom at the end is
     * 2131297763, position 1507, which makes 1508 fields in all.
     */
    public static int ALT = 2131296256;

    /**
     * BOTTOM_END and BOTTOM_START take 2131296257 and 2131296258, and TOP_END and TOP_START take
     * 2131296268 and 2131296269; the two pairs are ten apart, not adjacent, because CTRL through
     * SYM fall between them by name.
     */
    public static int BOTTOM_END = 2131296257;

    public static int BOTTOM_START = 2131296258;

    /**
     * CTRL, like every field here, lacks final, so it is not a constant expression and cannot be a
     * case label in a switch statement; code that branches on these values has to compare them
     * with == in an if chain or look them up in a map.
     */
    public static int CTRL = 2131296259;

    /**
     * Since the field is not a constant variable, the compiler does not copy its number into
     * classes that read it; they load FUNCTION from this class at run time, so a value set here is
     * seen by callers without recompiling them, and a value assigned at run time is seen as well.
     */
    public static int FUNCTION = 2131296260;

    public static int META = 2131296261;

    public static int NO_DEBUG = 2131296262;

    public static int SHIFT = 2131296263;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are three consecutive values, 2131296264 to
     * 2131296266; they are separate ints, not bit flags, so combining two of them with | gives a
     * number that matches neither and may equal some unrelated field.
     */
    public static int SHOW_ALL = 2131296264;

    public static int SHOW_PATH = 2131296265;

    public static int SHOW_PROGRESS = 2131296266;

    public static int SYM = 2131296267;

    public static int TOP_END = 2131296268;

    /**
     * TOP_START closes the all-capital group at 2131296269, fourteen values after ALT. These
     * fourteen names take the lowest values ahead of every lower-case name, which fits
     * character-code order, where capital letters come before lower-case ones.
     */
    public static int TOP_START = 2131296269;

    /**
     * accelerate, the first lower-case name, is 2131296270, one past TOP_START, so there is no gap
     * between the capital group and the rest.
     */
    public static int accelerate = 2131296270;

    /**
     * accessibility_action_clickable_span is 2131296271 and is followed at once by the numbered
     * accessibility_custom_action_ run, so a range test that starts at this field instead of at
     * accessibility_custom_action_0 would take in one extra value.
     */
    public static int accessibility_action_clickable_span = 2131296271;

    /**
     * The 32 accessibility_custom_action_N fields, N from 0 to 31, fill 2131296272 through
     * 2131296303, but in text order of the suffix, not numeric order. Adding N to the value of _0
     * gives the right field only for N of 0 and 1: for N = 2 it yields 2131296274, which is _10,
     * since _2 sits at 2131296284, twelve past _0.
     */
    public static int accessibility_custom_action_0 = 2131296272;

    public static int accessibility_custom_action_1 = 2131296273;

    /**
     * _10 is 2131296274, position 2 of the run, so it lies between _1 and _11, far from _9, which
     * closes the run at 2131296303. Code that walks the run in value order visits 0, 1, 10 to 19,
     * 2, 20 to 29, 3, 30, 31, then 4 to 9.
     */
    public static int accessibility_custom_action_10 = 2131296274;

    public static int accessibility_custom_action_11 = 2131296275;

    public static int accessibility_custom_action_12 = 2131296276;

    public static int accessibility_custom_action_13 = 2131296277;

    public static int accessibility_custom_action_14 = 2131296278;

    public static int accessibility_custom_action_15 = 2131296279;

    public static int accessibility_custom_action_16 = 2131296280;

    public static int accessibility_custom_action_17 = 2131296281;

    public static int accessibility_custom_action_18 = 2131296282;

    public static int accessibility_custom_action_19 = 2131296283;

    /**
     * _2 at 2131296284 opens the second block of the run: it is followed by _20 through _29, ten
     * more values, before _3 appears at 2131296295.
     */
    public static int accessibility_custom_action_2 = 2131296284;

    public static int accessibility_custom_action_20 = 2131296285;

    public static int accessibility_custom_action_21 = 2131296286;

    public static int accessibility_custom_action_22 = 2131296287;

    public static int accessibility_custom_action_23 = 2131296288;

    public static int accessibility_custom_action_24 = 2131296289;

    public static int accessibility_custom_action_25 = 2131296290;

    public static int accessibility_custom_action_26 = 2131296291;

    public static int accessibility_custom_action_27 = 2131296292;

    public static int accessibility_custom_action_28 = 2131296293;

    public static int accessibility_custom_action_29 = 2131296294;

    /**
     * _3 (2131296295) is followed by _30 and _31 before _4 at 2131296298; from _4 on the values
     * step once per number up to _9 at 2131296303, so only the tail from _4 to _9 keeps numeric
     * order.
     */
    public static int accessibility_custom_action_3 = 2131296295;

    public static int accessibility_custom_action_30 = 2131296296;

    public static int accessibility_custom_action_31 = 2131296297;

    public static int accessibility_custom_action_4 = 2131296298;

    public static int accessibility_custom_action_5 = 2131296299;

    public static int accessibility_custom_action_6 = 2131296300;

    public static int accessibility_custom_action_7 = 2131296301;

    public static int accessibility_custom_action_8 = 2131296302;

    public static int accessibility_custom_action_9 = 2131296303;

    /**
     * action0 (2131296304) precedes actionHome, actionLiveTV and actionMenuSetting, which precede
     * action_bar at 2131296308; later action_text (2131296325) precedes actions (2131296326). This
     * matches character codes, in which a digit comes before capitals, capitals before the
     * underscore, and the underscore before lower-case letters.
     */
    public static int action0 = 2131296304;

    public static int actionHome = 2131296305;

    public static int actionLiveTV = 2131296306;

    public static int actionMenuSetting = 2131296307;

    /**
     * action_bar through action_bar_title fill seven consecutive values, 2131296308 to 2131296314,
     * so a test value >= action_bar && value <= action_bar_title picks out exactly these seven;
     * action_container follows directly at 2131296315 and would be caught by a bound one higher.
     */
    public static int action_bar = 2131296308;

    public static int action_bar_activity_content = 2131296309;

    public static int action_bar_container = 2131296310;

    public static int action_bar_root = 2131296311;

    public static int action_bar_spinner = 2131296312;

    public static int action_bar_subtitle = 2131296313;

    public static int action_bar_title = 2131296314;

    public static int action_container = 2131296315;

    public static int action_context_bar = 2131296316;

    public static int action_divider = 2131296317;

    public static int action_image = 2131296318;

    public static int action_menu_divider = 2131296319;

    public static int action_menu_presenter = 2131296320;

    public static int action_mode_bar = 2131296321;

    public static int action_mode_bar_stub = 2131296322;

    public static int action_mode_close_button = 2131296323;

    public static int action_setting_btn = 2131296324;

    /**
     * action_text at 2131296325 and actions at 2131296326 are neighbours with unrelated names; two
     * fields being one apart says nothing about whether they belong together.
     */
    public static int action_text = 2131296325;

    public static int actions = 2131296326;

    public static int activity_chooser_view_content = 2131296327;

    /**
     * The six fields from ad_feed_view_container to ad_view_container run 2131296328 to 2131296333
     * with nothing else between, and include ad_notification_view at 2131296329, whose name lacks
     * the _container ending; a test for the whole ad_ prefix by range therefore includes it.
     */
    public static int ad_feed_view_container = 2131296328;

    public static int ad_notification_view = 2131296329;

    public static int ad_race_view_container = 2131296330;

    public static int ad_shutuba_top_view_container = 2131296331;

    public static int ad_top_view_container = 2131296332;

    public static int ad_view_container = 2131296333;

    /**
     * add, adjust_height and adjust_width take 2131296334 to 2131296336; add is a separate name,
     * not a prefix shared with the two adjust_ fields.
     */
    public static int add = 2131296334;

    public static int adjust_height = 2131296335;

    public static int adjust_width = 2131296336;

    public static int alertTitle = 2131296337;

    public static int aligned = 2131296338;

    public static int all = 2131296339;

    public static int always = 2131296340;

    public static int androidx_window_activity_scope = 2131296341;

    public static int animateToEnd = 2131296342;

    public static int animateToStart = 2131296343;

    public static int announcement_rcv = 2131296344;

    /**
     * The five appbar names, appbar and appbar_home_feed through appbar_tv_live, take 2131296345
     * to 2131296349 in a row.
     */
    public static int appbar = 2131296345;

    public static int appbar_home_feed = 2131296346;

    public static int appbar_live = 2131296347;

    public static int appbar_menu = 2131296348;

    public static int appbar_tv_live = 2131296349;

    public static int arc = 2131296350;

    public static int asConfigured = 2131296351;

    public static int async = 2131296352;

    public static int auto = 2131296353;

    public static int autoComplete = 2131296354;

    public static int autoCompleteToEnd = 2131296355;

    public static int autoCompleteToStart = 2131296356;

    public static int background = 2131296357;

    public static int barrier = 2131296358;

    public static int baseline = 2131296359;

    /**
     * battle_table is 2131296360; mvBattleTable (2131296899) and mv_battle_table (2131296919) are
     * two further fields with their own values, so none of the three can stand in for another.
     */
    public static int battle_table = 2131296360;

    public static int beginOnFirstDraw = 2131296361;

    public static int beginning = 2131296362;

    public static int blocking = 2131296363;

    public static int body = 2131296364;

    public static int bottom = 2131296365;

    /**
     * bottomSheet (2131296366) and bottom_sheet (2131296367) are separate fields with adjacent but
     * different values, not aliases, so a comparison against one never matches the other;
     * design_bottom_sheet at 2131296483 is a third, unrelated value.
     */
    public static int bottomSheet = 2131296366;

    public static int bottom_sheet = 2131296367;

    public static int bounce = 2131296368;

    public static int browser_actions_header_text = 2131296369;

    public static int browser_actions_menu_item_icon = 2131296370;

    public static int browser_actions_menu_item_text = 2131296371;

    public static int browser_actions_menu_items = 2131296372;

    public static int browser_actions_menu_view = 2131296373;

    /**
     * btnShowMore is 2131296374, just before btn_back at 2131296375, because the capital S sorts
     * before the underscore; the camel-case name does not share a range with the btn_ names that
     * follow.
     */
    public static int btnShowMore = 2131296374;

    public static int btn_back = 2131296375;

    public static int btn_basic_information = 2131296376;

    public static int btn_blur_premium = 2131296377;

    public static int btn_bmsname = 2131296378;

    public static int btn_breedername = 2131296379;

    public static int btn_bulletin_board = 2131296380;

    public static int btn_data_analysis = 2131296381;

    public static int btn_database_pedigree = 2131296382;

    public static int btn_info_announcement = 2131296383;

    /**
     * btn_info_premium_service (2131296384), btn_info_super_premium_service (2131296385),
     * btn_infor_premium_service (2131296386) and btn_premium_service (2131296402) are four
     * distinct values; a slip of one letter between the similar names selects a different field.
     */
    public static int btn_info_premium_service = 2131296384;

    public static int btn_info_super_premium_service = 2131296385;

    public static int btn_infor_premium_service = 2131296386;

    public static int btn_ipat = 2131296387;

    public static int btn_lineage = 2131296388;

    public static int btn_load_more = 2131296389;

    public static int btn_marename = 2131296390;

    /**
     * btn_next through btn_next_race_new occupy 2131296391 to 2131296396, six values; each _new
     * field sits directly after its base, btn_next_race at 2131296395 and btn_next_race_new at
     * 2131296396.
     */
    public static int btn_next = 2131296391;

    public static int btn_next_and_previous = 2131296392;

    public static int btn_next_page_feature = 2131296393;

    public static int btn_next_page_horse_mode = 2131296394;

    public static int btn_next_race = 2131296395;

    public static int btn_next_race_new = 2131296396;

    public static int btn_ok = 2131296397;

    /**
     * btn_open_webview_race is 2131296398 and btn_open_webview_race_new is 2131296399, another
     * pair where the _new form is one more than the base.
     */
    public static int btn_open_webview_race = 2131296398;

    public static int btn_open_webview_race_new = 2131296399;

    public static int btn_opinions_and_request = 2131296400;

    public static int btn_ownername = 2131296401;

    public static int btn_premium_service = 2131296402;

    public static int btn_previous_page_feature = 2131296403;

    public static int btn_previous_page_horse_mode = 2131296404;

    /**
     * btn_previous_race (2131296405) and btn_previous_race_new (2131296406) mirror the next-race
     * pair ten values lower, but the difference between next and previous fields is not fixed:
     * btn_next_page_feature is 2131296393 while btn_previous_page_feature is 2131296403.
     */
    public static int btn_previous_race = 2131296405;

    public static int btn_previous_race_new = 2131296406;

    public static int btn_race_capture = 2131296407;

    public static int btn_sirename = 2131296408;

    public static int btn_stable_comment = 2131296409;

    public static int btn_stable_report = 2131296410;

    public static int btn_trainername = 2131296411;

    public static int btn_training = 2131296412;

    public static int btn_training_time = 2131296413;

    public static int bulletin_board = 2131296414;

    public static int bulletin_paddock = 2131296415;

    public static int buttonClose = 2131296416;

    public static int buttonGuildline = 2131296417;

    public static int buttonLike = 2131296418;

    public static int buttonNext = 2131296419;

    public static int buttonPanel = 2131296420;

    public static int buttonTrainingMovie = 2131296421;

    public static int buy_odds = 2131296422;

    /**
     * cancel_action (2131296423) and cancel_button (2131296424) are different fields; close_button
     * (2131296449), confirm_button (2131296454) and dialog_button (2131296491) are further
     * separate values with no shared range.
     */
    public static int cancel_action = 2131296423;

    public static int cancel_button = 2131296424;

    public static int cb_1 = 2131296425;

    public static int cb_auto_update_odd = 2131296426;

    public static int center = 2131296427;

    public static int center_horizontal = 2131296428;

    public static int center_vertical = 2131296429;

    public static int chain = 2131296430;

    public static int chains = 2131296431;

    public static int checkbox = 2131296432;

    public static int checked = 2131296433;

    /**
     * chip is 2131296434, chip1 to chip3 are 2131296435 to 2131296437, and chip_group closes at
     * 2131296438. Here the digit happens to match the offset, so chipN equals chip + N for N from
     * 1 to 3; N of 4 would give chip_group, not a chip.
     */
    public static int chip = 2131296434;

    public static int chip1 = 2131296435;

    public static int chip2 = 2131296436;

    public static int chip3 = 2131296437;

    public static int chip_group = 2131296438;

    public static int chronometer = 2131296439;

    public static int circle_center = 2131296440;

    /**
     * clContainer (2131296441) and clRoot (2131296442) come before the underscore forms,
     * cl_register_premium (2131296443) and cl_root (2131296444); clRoot and cl_root differ by two
     * and are not interchangeable.
     */
    public static int clContainer = 2131296441;

    public static int clRoot = 2131296442;

    public static int cl_register_premium = 2131296443;

    public static int cl_root = 2131296444;

    public static int clear_text = 2131296445;

    public static int clip_horizontal = 2131296446;

    public static int clip_vertical = 2131296447;

    public static int clockwise = 2131296448;

    public static int close_button = 2131296449;

    public static int collapseActionView = 2131296450;

    public static int color = 2131296451;

    public static int column = 2131296452;

    public static int column_reverse = 2131296453;

    public static int confirm_button = 2131296454;

    public static int constrainHeader = 2131296455;

    public static int constraintKeirinLive = 2131296456;

    public static int constraintPremium = 2131296457;

    public static int container = 2131296458;

    public static int containerInforGalnoVel = 2131296459;

    public static int containerLinkJockey = 2131296460;

    public static int containerPopup = 2131296461;

    public static int content = 2131296462;

    public static int contentPanel = 2131296463;

    public static int contiguous = 2131296464;

    public static int coordinator = 2131296465;

    public static int cos = 2131296466;

    public static int counterclockwise = 2131296467;

    public static int cta = 2131296468;

    public static int current_tab = 2131296469;

    public static int custom = 2131296470;

    public static int customPanel = 2131296471;

    public static int cut = 2131296472;

    public static int dark = 2131296473;

    public static int dataBinding = 2131296474;

    public static int data_analytics = 2131296475;

    public static int date_picker_actions = 2131296476;

    public static int decelerate = 2131296477;

    public static int decelerateAndComplete = 2131296478;

    public static int decor_content_parent = 2131296479;

    public static int default_activity_button = 2131296480;

    public static int deltaRelative = 2131296481;

    public static int deposits_and_withdrawals = 2131296482;

    public static int design_bottom_sheet = 2131296483;

    public static int design_menu_item_action_area = 2131296484;

    public static int design_menu_item_action_area_stub = 2131296485;

    public static int design_menu_item_text = 2131296486;

    public static int design_navigation_view = 2131296487;

    /**
     * dialogPremiumCurrent, dialogPremiumPrevious and dialogPremiumTraining take 2131296488 to
     * 2131296490 in that order, which is alphabetical and not a time order.
     */
    public static int dialogPremiumCurrent = 2131296488;

    public static int dialogPremiumPrevious = 2131296489;

    public static int dialogPremiumTraining = 2131296490;

    public static int dialog_button = 2131296491;

    public static int dimensions = 2131296492;

    public static int direct = 2131296493;

    public static int disableHome = 2131296494;

    public static int disablePostScroll = 2131296495;

    public static int disableScroll = 2131296496;

    public static int disjoint = 2131296497;

    /**
     * The six drag names run 2131296498 to 2131296503 as dragDown, dragEnd, dragLeft, dragRight,
     * dragStart, dragUp; opposite directions are not paired by value, so no fixed offset turns one
     * direction into its opposite.
     */
    public static int dragDown = 2131296498;

    public static int dragEnd = 2131296499;

    public static int dragLeft = 2131296500;

    public static int dragRight = 2131296501;

    public static int dragStart = 2131296502;

    public static int dragUp = 2131296503;

    public static int drop = 2131296504;

    public static int dropdown_menu = 2131296505;

    /**
     * easeIn, easeInOut and easeOut take 2131296506 to 2131296508; easeInOut sits between the
     * other two because its name extends easeIn.
     */
    public static int easeIn = 2131296506;

    public static int easeInOut = 2131296507;

    public static int easeOut = 2131296508;

    public static int edit_query = 2131296509;

    public static int elastic = 2131296510;

    public static int end = 2131296511;

    public static int endToStart = 2131296512;

    public static int end_padder = 2131296513;

    public static int endcard_webview = 2131296514;

    public static int enterAlways = 2131296515;

    public static int enterAlwaysCollapsed = 2131296516;

    public static int exitUntilCollapsed = 2131296517;

    /**
     * The 21 exo_ names run from exo_artwork at 2131296518 to exo_track_selection_view at
     * 2131296538 with no other name between them, so a range test on those two bounds covers
     * exactly this prefix.
     */
    public static int exo_artwork = 2131296518;

    public static int exo_buffering = 2131296519;

    public static int exo_content_frame = 2131296520;

    public static int exo_controller = 2131296521;

    public static int exo_controller_placeholder = 2131296522;

    public static int exo_duration = 2131296523;

    public static int exo_error_message = 2131296524;

    public static int exo_ffwd = 2131296525;

    public static int exo_next = 2131296526;

    public static int exo_overlay = 2131296527;

    public static int exo_pause = 2131296528;

    public static int exo_play = 2131296529;

    public static int exo_position = 2131296530;

    public static int exo_prev = 2131296531;

    public static int exo_progress = 2131296532;

    public static int exo_repeat_toggle = 2131296533;

    public static int exo_rew = 2131296534;

    public static int exo_shuffle = 2131296535;

    public static int exo_shutter = 2131296536;

    public static int exo_subtitles = 2131296537;

    public static int exo_track_selection_view = 2131296538;

    public static int expand_activities_button = 2131296539;

    public static int expanded_menu = 2131296540;

    public static int expected = 2131296541;

    public static int fade = 2131296542;

    /**
     * favourite_one, favourite_three and favourite_two are 2131296543, 2131296544 and 2131296545,
     * so three comes before two; the same order holds for horse_name_one to horse_name_two at
     * 2131296608 to 2131296610 and for odds_one to odds_two at 2131296970 to 2131296972. Code that
     * wants one, two, three must list them by name.
     */
    public static int favourite_one = 2131296543;

    public static int favourite_three = 2131296544;

    public static int favourite_two = 2131296545;

    public static int fill = 2131296546;

    public static int fill_horizontal = 2131296547;

    public static int fill_vertical = 2131296548;

    public static int filled = 2131296549;

    /**
     * The six CollapseView fields are scattered: firstCollapseView is 2131296550, fiveCollapseView
     * 2131296553, fourCollapseView 2131296566, secondCollapseView 2131297125, sixCollapseView
     * 2131297138 and thirdCollapseView 2131297299. No arithmetic on the values yields
     * first-to-sixth order; an array built from the names is the only way in this code to get it.
     */
    public static int firstCollapseView = 2131296550;

    public static int fit = 2131296551;

    public static int fitToContents = 2131296552;

    public static int fiveCollapseView = 2131296553;

    public static int fixed = 2131296554;

    public static int fixed_height = 2131296555;

    public static int fixed_width = 2131296556;

    public static int fl_ad_container = 2131296557;

    public static int flex_end = 2131296558;

    public static int flex_start = 2131296559;

    public static int flip = 2131296560;

    public static int flipper = 2131296561;

    public static int floating = 2131296562;

    public static int floating_view = 2131296563;

    public static int flowBottomRaceFooter = 2131296564;

    public static int forever = 2131296565;

    public static int fourCollapseView = 2131296566;

    /**
     * fragmentTopic (2131296567) sits just before the nine fragment_ names, which run from
     * fragment_container_view_tag at 2131296568 to fragment_slide_top at 2131296576; a range
     * starting at fragmentTopic would take in one extra field.
     */
    public static int fragmentTopic = 2131296567;

    public static int fragment_container_view_tag = 2131296568;

    public static int fragment_guide_race_horse_info = 2131296569;

    public static int fragment_guide_race_list = 2131296570;

    public static int fragment_held_of_week = 2131296571;

    public static int fragment_race_feature = 2131296572;

    public static int fragment_race_horse_table = 2131296573;

    public static int fragment_race_live = 2131296574;

    public static int fragment_race_week = 2131296575;

    public static int fragment_slide_top = 2131296576;

    public static int frameAds = 2131296577;

    public static int frameLayoutEvteFen = 2131296578;

    public static int frameRace = 2131296579;

    public static int frameRaceNumber = 2131296580;

    public static int frameTopic = 2131296581;

    public static int frame_mode = 2131296582;

    public static int ghost_view = 2131296583;

    public static int ghost_view_holder = 2131296584;

    public static int glide_custom_view_target_tag = 2131296585;

    public static int gone = 2131296586;

    public static int graph = 2131296587;

    public static int graph_wrap = 2131296588;

    public static int group_divider = 2131296589;

    public static int groups = 2131296590;

    /**
     * guideLine (2131296591) and guideline (2131296592) differ only by the case of one letter and
     * hold different values; matching names without regard to case would merge two distinct ids.
     */
    public static int guideLine = 2131296591;

    public static int guideline = 2131296592;

    public static int header = 2131296593;

    public static int header_title = 2131296594;

    public static int headline = 2131296595;

    public static int held_race_rcv = 2131296596;

    public static int held_race_rcv_child = 2131296597;

    public static int hideable = 2131296598;

    /**
     * home through home_register_btn fill 2131296599 to 2131296604: home, homeActivity, homeAsUp,
     * home_container, home_login_btn, home_register_btn, so the camel-case forms come first and
     * the underscore forms after.
     */
    public static int home = 2131296599;

    public static int homeActivity = 2131296600;

    public static int homeAsUp = 2131296601;

    public static int home_container = 2131296602;

    public static int home_login_btn = 2131296603;

    public static int home_register_btn = 2131296604;

    public static int honorRequest = 2131296605;

    public static int horizontal = 2131296606;

    /**
     * horse_name (2131296607) is the base of the horse_name_one/three/two group that follows at
     * 2131296608 to 2131296610; tv_horseName (2131297606) and tv_horse_name (2131297610) are two
     * more distinct values with similar names.
     */
    public static int horse_name = 2131296607;

    public static int horse_name_one = 2131296608;

    public static int horse_name_three = 2131296609;

    public static int horse_name_two = 2131296610;

    public static int horse_racing_newspaper = 2131296611;

    public static int horse_racing_specialty_paper = 2131296612;

    public static int ic_checked = 2131296613;

    public static int ic_item = 2131296614;

    public static int ic_keirin_live = 2131296615;

    public static int icon = 2131296616;

    public static int icon_frame = 2131296617;

    public static int icon_group = 2131296618;

    public static int icon_only = 2131296619;

    public static int ifRoom = 2131296620;

    public static int ignore = 2131296621;

    public static int ignoreRequest = 2131296622;

    public static int image = 2131296623;

    public static int imageBack = 2131296624;

    /**
     * imageBlur is 2131296625 and imageBlurText1 to imageBlurText3 follow at 2131296626 to
     * 2131296628, so imageBlurTextN equals imageBlur + N for N from 1 to 3.
     */
    public static int imageBlur = 2131296625;

    public static int imageBlurText1 = 2131296626;

    public static int imageBlurText2 = 2131296627;

    public static int imageBlurText3 = 2131296628;

    public static int imageClose = 2131296629;

    /**
     * imageContent2 to imageContent4 take 2131296630 to 2131296632 and imageContentGuide2 to
     * imageContentGuide4 take 2131296633 to 2131296635. The suffixes start at 2, so imageContentN
     * is 2131296628 + N; 2131296628 itself is imageBlurText3, not an imageContent field.
     */
    public static int imageContent2 = 2131296630;

    public static int imageContent3 = 2131296631;

    public static int imageContent4 = 2131296632;

    public static int imageContentGuide2 = 2131296633;

    public static int imageContentGuide3 = 2131296634;

    public static int imageContentGuide4 = 2131296635;

    public static int imageGroundMenu = 2131296636;

    public static int imageGuide1 = 2131296637;

    public static int imageGuide2 = 2131296638;

    public static int imageMenuRaceTable = 2131296639;

    public static int imageMyRace = 2131296640;

    public static int imageMyValremex = 2131296641;

    public static int imageNew = 2131296642;

    public static int imageNewTopic = 2131296643;

    public static int imageNotification = 2131296644;

    public static int imagePlayTopic = 2131296645;

    public static int imageRaceInformation = 2131296646;

    public static int imageEvteFen = 2131296647;

    public static int imageRaceNumberChecked = 2131296648;

    public static int imageTutorial = 2131296649;

    /**
     * imageView (2131296650) and imageView2 (2131296651) are adjacent; image_home at 2131296652
     * starts the underscore image_ names, which run to 2131296657.
     */
    public static int imageView = 2131296650;

    public static int imageView2 = 2131296651;

    public static int image_home = 2131296652;

    public static int image_item = 2131296653;

    public static int image_live = 2131296654;

    public static int image_live_tv = 2131296655;

    public static int image_menu = 2131296656;

    public static int image_notification_permisson_dialog = 2131296657;

    public static int imgBannerNetkeirin = 2131296658;

    public static int imgDropDown = 2131296659;

    public static int imgLarge = 2131296660;

    public static int imgSmall = 2131296661;

    public static int imgTitle = 2131296662;

    public static int imgTopics = 2131296663;

    public static int imgUnknown = 2131296664;

    public static int img_about = 2131296665;

    public static int img_add = 2131296666;

    public static int img_calendar_new = 2131296667;

    public static int img_cloud = 2131296668;

    public static int img_detail = 2131296669;

    public static int img_dot_feed_status = 2131296670;

    public static int img_down_up_race_menu = 2131296671;

    public static int img_drop_down_up = 2131296672;

    public static int img_drop_down_up_two = 2131296673;

    public static int img_horse = 2131296674;

    public static int img_icon_down_date_new = 2131296675;

    public static int img_icon_down_racetrack_new = 2131296676;

    public static int img_info = 2131296677;

    public static int img_news = 2131296678;

    public static int img_next = 2131296679;

    public static int img_next_orange = 2131296680;

    public static int img_open_url = 2131296681;

    public static int img_previous = 2131296682;

    public static int img_question = 2131296683;

    public static int img_rating = 2131296684;

    public static int img_union = 2131296685;

    public static int img_win5 = 2131296686;

    /**
     * The imv camel-case names come first, imvClose at 2131296687 to imvShare at 2131296691, then
     * the imv_ names; matching pairs such as imvClose and imv_close (2131296696), imvNew and
     * imv_new (2131296700), imvShare and imv_share (2131296702) are each nine or eleven apart, not
     * a fixed gap.
     */
    public static int imvClose = 2131296687;

    public static int imvMenuIcon = 2131296688;

    public static int imvNew = 2131296689;

    public static int imvPopup = 2131296690;

    public static int imvShare = 2131296691;

    public static int imv_back = 2131296692;

    public static int imv_check = 2131296693;

    public static int imv_check_option = 2131296694;

    public static int imv_checked = 2131296695;

    public static int imv_close = 2131296696;

    public static int imv_close_popup_premium = 2131296697;

    public static int imv_horse_favourite = 2131296698;

    public static int imv_icon_menu = 2131296699;

    public static int imv_new = 2131296700;

    public static int imv_race = 2131296701;

    public static int imv_share = 2131296702;

    /**
     * imv_tick_option_N equals 2131296702 + N for N from 1 to 8, ending at 2131296710. Outside
     * that range the formula lands on other fields: N = 0 gives imv_share (2131296702) and N = 9
     * gives indicatorTutorial (2131296711), so any such formula has to keep N within 1 to 8.
     */
    public static int imv_tick_option_1 = 2131296703;

    public static int imv_tick_option_2 = 2131296704;

    public static int imv_tick_option_3 = 2131296705;

    public static int imv_tick_option_4 = 2131296706;

    public static int imv_tick_option_5 = 2131296707;

    public static int imv_tick_option_6 = 2131296708;

    public static int imv_tick_option_7 = 2131296709;

    public static int imv_tick_option_8 = 2131296710;

    public static int indicatorTutorial = 2131296711;

    public static int info = 2131296712;

    public static int inner_circle = 2131296713;

    public static int inter_container = 2131296714;

    public static int internal_webview = 2131296715;

    public static int invisible = 2131296716;

    public static int inward = 2131296717;

    public static int ipat_cooperation = 2131296718;

    public static int italic = 2131296719;

    public static int itemBlur = 2131296720;

    public static int item_about = 2131296721;

    public static int item_question = 2131296722;

    public static int item_touch_helper_previous_elevation = 2131296723;

    /**
     * ivLayer1 (2131296724) and ivShowMore (2131296725) come before iv_dismiss (2131296726),
     * keeping the capital-before-underscore order seen with the imv names.
     */
    public static int ivLayer1 = 2131296724;

    public static int ivShowMore = 2131296725;

    public static int iv_dismiss = 2131296726;

    public static int iv_favorite_horse = 2131296727;

    public static int iv_minarai = 2131296728;

    public static int iv_netkeiba_tv = 2131296729;

    /**
     * jumpToEnd and jumpToStart are 2131296730 and 2131296731; as with transitionToEnd and
     * transitionToStart later, the End form is one below the Start form.
     */
    public static int jumpToEnd = 2131296730;

    public static int jumpToStart = 2131296731;

    public static int labeled = 2131296732;

    public static int large = 2131296733;

    public static int lastItem = 2131296734;

    public static int layout = 2131296735;

    public static int layoutMemo = 2131296736;

    public static int layoutMenuFooterId5 = 2131296737;

    public static int layoutRaceFooter = 2131296738;

    public static int layoutShareYosoMark = 2131296739;

    public static int layout_dialog_user_free = 2131296740;

    public static int layout_info_service = 2131296741;

    public static int layout_premium = 2131296742;

    public static int layout_premium_comment = 2131296743;

    public static int layout_premium_previous = 2131296744;

    public static int layout_race_video = 2131296745;

    public static int layout_sub_menu = 2131296746;

    public static int layout_thumbnail_video = 2131296747;

    public static int layout_update_odd = 2131296748;

    public static int layout_update_odds_count = 2131296749;

    public static int left = 2131296750;

    public static int leftToRight = 2131296751;

    public static int light = 2131296752;

    /**
     * line1 is 2131296753 and line3 is 2131296754, one apart; the digit in the name is not an
     * offset from anything.
     */
    public static int line1 = 2131296753;

    public static int line3 = 2131296754;

    public static int line_comment = 2131296755;

    public static int linear = 2131296756;

    public static int linearContent = 2131296757;

    public static int linearHeisou = 2131296758;

    public static int linearHyokaHorizontal = 2131296759;

    public static int linearHyokaVertical = 2131296760;

    public static int linearIpat = 2131296761;

    public static int linearOverlayTraining = 2131296762;

    public static int listMode = 2131296763;

    public static int list_item = 2131296764;

    public static int live_container = 2131296765;

    public static int live_title_toolbar = 2131296766;

    public static int live_webview = 2131296767;

    public static int livetv_webview = 2131296768;

    /**
     * llContent (2131296769) and llContent_two (2131296770) are distinct from ll_content
     * (2131296773), three values higher; the ll_ names then run up to ll_update_odds_btn at
     * 2131296799.
     */
    public static int llContent = 2131296769;

    public static int llContent_two = 2131296770;

    public static int ll_body = 2131296771;

    public static int ll_choose_tick_option = 2131296772;

    public static int ll_content = 2131296773;

    public static int ll_content_capture = 2131296774;

    public static int ll_content_webview = 2131296775;

    public static int ll_data_analysis = 2131296776;

    public static int ll_expected = 2131296777;

    public static int ll_grade = 2131296778;

    public static int ll_home = 2131296779;

    public static int ll_horse_item_container = 2131296780;

    public static int ll_horse_racing_newspaper = 2131296781;

    public static int ll_information_premium_service = 2131296782;

    public static int ll_live = 2131296783;

    public static int ll_live_tv = 2131296784;

    public static int ll_menu = 2131296785;

    public static int ll_menu_image = 2131296786;

    public static int ll_odd_auto_update = 2131296787;

    public static int ll_odd_view = 2131296788;

    public static int ll_odds_buy = 2131296789;

    public static int ll_odds_column = 2131296790;

    public static int ll_out_of_clock = 2131296791;

    public static int ll_race_live = 2131296792;

    public static int ll_race_table = 2131296793;

    public static int ll_lorrelor = 2131296794;

    public static int ll_reference_video = 2131296795;

    public static int ll_result_refund = 2131296796;

    public static int ll_special_feature = 2131296797;

    public static int ll_training_video = 2131296798;

    public static int ll_update_odds_btn = 2131296799;

    /**
     * lnNameRace (2131296800) precedes the ln_ run, which goes from ln_back at 2131296801 to
     * ln_weight at 2131296832.
     */
    public static int lnNameRace = 2131296800;

    public static int ln_back = 2131296801;

    public static int ln_content_comment = 2131296802;

    public static int ln_content_odds = 2131296803;

    public static int ln_content_short_comment = 2131296804;

    public static int ln_distance = 2131296805;

    public static int ln_header_comment = 2131296806;

    public static int ln_header_native = 2131296807;

    public static int ln_index = 2131296808;

    public static int ln_index_left = 2131296809;

    public static int ln_index_right = 2131296810;

    public static int ln_info = 2131296811;

    public static int ln_information_race_top = 2131296812;

    public static int ln_item_horse_mode = 2131296813;

    public static int ln_list_horse_native = 2131296814;

    public static int ln_name_horse = 2131296815;

    public static int ln_native = 2131296816;

    public static int ln_odd = 2131296817;

    public static int ln_parent = 2131296818;

    public static int ln_parent_scroll = 2131296819;

    public static int ln_secondary_tabs = 2131296820;

    public static int ln_time = 2131296821;

    public static int ln_title = 2131296822;

    public static int ln_update_odds_btn = 2131296823;

    /**
     * The eight ln_webview_ fields, ln_webview_data_analysis through ln_webview_training, take
     * 2131296824 to 2131296831. The webview_ fields with the same endings lie elsewhere, for
     * example webview_data_analysis at 2131297739, 915 values higher, so the two sets are not
     * interchangeable.
     */
    public static int ln_webview_data_analysis = 2131296824;

    public static int ln_webview_expected = 2131296825;

    public static int ln_webview_footer = 2131296826;

    public static int ln_webview_newspaper = 2131296827;

    public static int ln_webview_odds_buy = 2131296828;

    public static int ln_webview_stable_comment = 2131296829;

    public static int ln_webview_time_index = 2131296830;

    public static int ln_webview_training = 2131296831;

    public static int ln_weight = 2131296832;

    public static int load_more_error_img = 2131296833;

    public static int locale = 2131296834;

    public static int ltr = 2131296835;

    /**
     * mainActivity, main_bottom_nav_view and main_container take 2131296836 to 2131296838.
     */
    public static int mainActivity = 2131296836;

    public static int main_bottom_nav_view = 2131296837;

    public static int main_container = 2131296838;

    public static int masked = 2131296839;

    /**
     * The 19 material_ names fill 2131296840 to 2131296858 without interruption, from
     * material_clock_display to material_value_index.
     */
    public static int material_clock_display = 2131296840;

    public static int material_clock_face = 2131296841;

    public static int material_clock_hand = 2131296842;

    public static int material_clock_period_am_button = 2131296843;

    public static int material_clock_period_pm_button = 2131296844;

    public static int material_clock_period_toggle = 2131296845;

    public static int material_hour_text_input = 2131296846;

    public static int material_hour_tv = 2131296847;

    public static int material_label = 2131296848;

    public static int material_minute_text_input = 2131296849;

    public static int material_minute_tv = 2131296850;

    public static int material_textinput_timepicker = 2131296851;

    public static int material_timepicker_cancel_button = 2131296852;

    public static int material_timepicker_container = 2131296853;

    public static int material_timepicker_edit_text = 2131296854;

    public static int material_timepicker_mode_button = 2131296855;

    public static int material_timepicker_ok_button = 2131296856;

    public static int material_timepicker_view = 2131296857;

    public static int material_value_index = 2131296858;

    public static int media_actions = 2131296859;

    public static int media_view = 2131296860;

    public static int menu_container = 2131296861;

    public static int menu_webview = 2131296862;

    public static int message = 2131296863;

    public static int middle = 2131296864;

    public static int mini = 2131296865;

    public static int moduleContainer = 2131296866;

    /**
     * The six month_ names, month_grid to month_title, take 2131296867 to 2131296872.
     */
    public static int month_grid = 2131296867;

    public static int month_navigation_bar = 2131296868;

    public static int month_navigation_fragment_toggle = 2131296869;

    public static int month_navigation_next = 2131296870;

    public static int month_navigation_previous = 2131296871;

    public static int month_title = 2131296872;

    public static int motion_base = 2131296873;

    public static int mraid_close_indicator = 2131296874;

    /**
     * The 23 mtrl_ names run from mtrl_anchor_parent at 2131296875 to mtrl_view_tag_bottom_padding
     * at 2131296897 with nothing between, so a bounds check on those two covers the prefix.
     */
    public static int mtrl_anchor_parent = 2131296875;

    public static int mtrl_calendar_day_selector_frame = 2131296876;

    public static int mtrl_calendar_days_of_week = 2131296877;

    public static int mtrl_calendar_frame = 2131296878;

    public static int mtrl_calendar_main_pane = 2131296879;

    public static int mtrl_calendar_months = 2131296880;

    public static int mtrl_calendar_selection_frame = 2131296881;

    public static int mtrl_calendar_text_input_frame = 2131296882;

    public static int mtrl_calendar_year_selector_frame = 2131296883;

    public static int mtrl_card_checked_layer_id = 2131296884;

    public static int mtrl_child_content_container = 2131296885;

    public static int mtrl_internal_children_alpha_tag = 2131296886;

    public static int mtrl_motion_snapshot_view = 2131296887;

    public static int mtrl_picker_fullscreen = 2131296888;

    public static int mtrl_picker_header = 2131296889;

    public static int mtrl_picker_header_selection_text = 2131296890;

    public static int mtrl_picker_header_title_and_selection = 2131296891;

    public static int mtrl_picker_header_toggle = 2131296892;

    public static int mtrl_picker_text_input_date = 2131296893;

    public static int mtrl_picker_text_input_range_end = 2131296894;

    public static int mtrl_picker_text_input_range_start = 2131296895;

    public static int mtrl_picker_title_text = 2131296896;

    public static int mtrl_view_tag_bottom_padding = 2131296897;

    public static int multiply = 2131296898;

    /**
     * The 20 camel-case mv names run from mvBattleTable at 2131296899 to mvVotingIntroduction at
     * 2131296918, and the 23 mv_ names from mv_battle_table at 2131296919 to mv_training_time at
     * 2131296941. Paired forms differ by value, and the underscore set has names with no camel
     * partner, such as mv_buy_odds (2131296922) and mv_race_video (2131296933).
     */
    public static int mvBattleTable = 2131296899;

    public static int mvBulletinBoard = 2131296900;

    public static int mvBulletinPaddock = 2131296901;

    public static int mvDepositsAndWithdrawals = 2131296902;

    public static int mvHorseRacingNewspaper = 2131296903;

    public static int mvHorseRacingSpecialtyPaper = 2131296904;

    public static int mvIpatCooperation = 2131296905;

    public static int mvMyBalance = 2131296906;

    public static int mvOtherOne = 2131296907;

    public static int mvOtherTwo = 2131296908;

    public static int mvPastResult = 2131296909;

    public static int mvPedigree = 2131296910;

    public static int mvReferenceVideo = 2131296911;

    public static int mvSpecialFeature = 2131296912;

    public static int mvStableComment = 2131296913;

    public static int mvTimeIndex = 2131296914;

    public static int mvTimeYouHave = 2131296915;

    public static int mvToneDeviationValue = 2131296916;

    public static int mvTrainingTime = 2131296917;

    public static int mvVotingIntroduction = 2131296918;

    public static int mv_battle_table = 2131296919;

    public static int mv_bulletin_board = 2131296920;

    public static int mv_bulletin_paddock = 2131296921;

    public static int mv_buy_odds = 2131296922;

    public static int mv_data_analytics = 2131296923;

    public static int mv_expected = 2131296924;

    public static int mv_horse_racing_newspaper = 2131296925;

    public static int mv_horse_racing_specialty_paper = 2131296926;

    public static int mv_ipat_cooperation = 2131296927;

    public static int mv_other_one = 2131296928;

    public static int mv_other_two = 2131296929;

    public static int mv_past_result = 2131296930;

    public static int mv_pedigree = 2131296931;

    public static int mv_race_table = 2131296932;

    public static int mv_race_video = 2131296933;

    public static int mv_reference_video = 2131296934;

    public static int mv_result_refund = 2131296935;

    public static int mv_special_feature = 2131296936;

    public static int mv_stable_comment = 2131296937;

    public static int mv_time_index = 2131296938;

    public static int mv_time_you_have = 2131296939;

    public static int mv_tone_deviation_value = 2131296940;

    public static int mv_training_time = 2131296941;

    public static int myValremexWebview = 2131296942;

    public static int my_balance = 2131296943;

    public static int native_ad_view = 2131296944;

    public static int nav_controller_view_tag = 2131296945;

    /**
     * nav_host_fragment_container (2131296946) and nav_host_splash_fragment (2131296947) are
     * adjacent; splashNavFragment (2131297158) and splash_nav_graph (2131297159) are two separate
     * values much further down.
     */
    public static int nav_host_fragment_container = 2131296946;

    public static int nav_host_splash_fragment = 2131296947;

    public static int navigation_bar_item_icon_view = 2131296948;

    public static int navigation_bar_item_labels_group = 2131296949;

    public static int navigation_bar_item_large_label_view = 2131296950;

    public static int navigation_bar_item_small_label_view = 2131296951;

    public static int navigation_header_container = 2131296952;

    /**
     * nestedScrollMenu, nestedScrollView and nested_ScrollView take 2131296953 to 2131296955; the
     * last two differ in an underscore and one letter's case and hold different values.
     */
    public static int nestedScrollMenu = 2131296953;

    public static int nestedScrollView = 2131296954;

    public static int nested_ScrollView = 2131296955;

    /**
     * nested_scroll_race_horse__screen (2131296956) comes before nested_scroll_race_horse_screen
     * (2131296957) because the second underscore sorts below the letter s; the two names differ by
     * one character and are distinct fields.
     */
    public static int nested_scroll_race_horse__screen = 2131296956;

    public static int nested_scroll_race_horse_screen = 2131296957;

    public static int nested_scroll_race_list_screen = 2131296958;

    public static int nested_scroll_race_table_screen = 2131296959;

    public static int nested_scroll_race_top_screen = 2131296960;

    public static int nested_scroll_top_screen = 2131296961;

    /**
     * never, noScroll, none and normal are 2131296962 to 2131296965; never and always (2131296340)
     * are unrelated values, so one cannot be derived from the other.
     */
    public static int never = 2131296962;

    public static int noScroll = 2131296963;

    public static int none = 2131296964;

    public static int normal = 2131296965;

    public static int notification_background = 2131296966;

    public static int notification_main_column = 2131296967;

    public static int notification_main_column_container = 2131296968;

    public static int nowrap = 2131296969;

    public static int odds_one = 2131296970;

    public static int odds_three = 2131296971;

    public static int odds_two = 2131296972;

    /**
     * off is 2131296973 and on is 2131296974, but one is 2131296977, with
     * onAttachStateChangeListener and onDateChanged between on and one.
     */
    public static int off = 2131296973;

    public static int on = 2131296974;

    public static int onAttachStateChangeListener = 2131296975;

    public static int onDateChanged = 2131296976;

    public static int one = 2131296977;

    public static int openHome = 2131296978;

    public static int openMain = 2131296979;

    public static int other_one = 2131296980;

    public static int other_two = 2131296981;

    public static int outer_circle = 2131296982;

    public static int outline = 2131296983;

    public static int outward = 2131296984;

    public static int packed = 2131296985;

    public static int pangle_banner_root_view = 2131296986;

    public static int parallax = 2131296987;

    public static int parent = 2131296988;

    public static int parentPanel = 2131296989;

    public static int parentRelative = 2131296990;

    public static int parent_matrix = 2131296991;

    public static int password_toggle = 2131296992;

    public static int past_result = 2131296993;

    public static int path = 2131296994;

    public static int pathRelative = 2131296995;

    public static int pedigree = 2131296996;

    public static int peekHeight = 2131296997;

    public static int percent = 2131296998;

    public static int pin = 2131296999;

    /**
     * playerView is exactly 2131297000, position 744 from ALT.
     */
    public static int playerView = 2131297000;

    /**
     * The 26 pob_ names run from pob_ad_icon at 2131297001 to pob_title at 2131297026 with no
     * other name between them.
     */
    public static int pob_ad_icon = 2131297001;

    public static int pob_close_btn = 2131297002;

    public static int pob_cta_text = 2131297003;

    public static int pob_custom_product_close_btn = 2131297004;

    public static int pob_description = 2131297005;

    public static int pob_dialog_id = 2131297006;

    public static int pob_forward_btn = 2131297007;

    public static int pob_icon_image = 2131297008;

    public static int pob_industry_icon_one = 2131297009;

    public static int pob_install_btn = 2131297010;

    public static int pob_instl_modal_view = 2131297011;

    public static int pob_learn_more_btn = 2131297012;

    public static int pob_main_image = 2131297013;

    public static int pob_modal_view = 2131297014;

    public static int pob_monitor_close_btn = 2131297015;

    public static int pob_monitor_floating_btn = 2131297016;

    public static int pob_monitor_floating_frame = 2131297017;

    public static int pob_mute_btn = 2131297018;

    public static int pob_ow_adview = 2131297019;

    public static int pob_privacy_icon = 2131297020;

    public static int pob_skip_alert_close_btn = 2131297021;

    public static int pob_skip_alert_msg_txt = 2131297022;

    public static int pob_skip_alert_resume_btn = 2131297023;

    public static int pob_skip_alert_title_txt = 2131297024;

    public static int pob_skip_duration_timer = 2131297025;

    public static int pob_title = 2131297026;

    public static int popupContainer = 2131297027;

    public static int position = 2131297028;

    public static int postLayout = 2131297029;

    public static int post_image = 2131297030;

    public static int post_title = 2131297031;

    public static int preferences_detail = 2131297032;

    public static int preferences_header = 2131297033;

    public static int preferences_sliding_pane_layout = 2131297034;

    public static int primary = 2131297035;

    public static int progress_circular = 2131297036;

    public static int progress_horizontal = 2131297037;

    public static int pubmatic_ad = 2131297038;

    public static int pullToRefresh = 2131297039;

    public static int race_abroad_live_rcv = 2131297040;

    public static int race_horse_container = 2131297041;

    public static int race_information_rcv = 2131297042;

    public static int race_live_rcv = 2131297043;

    public static int race_table = 2131297044;

    public static int race_video = 2131297045;

    public static int racetable_webview = 2131297046;

    public static int radio = 2131297047;

    /**
     * ratingBar (2131297048) and rating_bar (2131297049) are adjacent, distinct values;
     * tv_ratingbar (2131297637) and tv_ratting (2131297638) are two more separate fields.
     */
    public static int ratingBar = 2131297048;

    public static int rating_bar = 2131297049;

    public static int ratio = 2131297050;

    public static int ratio_frame_layout = 2131297051;

    public static int ratio_image_view = 2131297052;

    /**
     * rc_race_horse_brother, rc_race_horse_table and rc_race_horse_uncle take 2131297053 to
     * 2131297055, followed by the rcv names from rcvCurrentTrainings at 2131297056 to rcv_tab_race
     * at 2131297065.
     */
    public static int rc_race_horse_brother = 2131297053;

    public static int rc_race_horse_table = 2131297054;

    public static int rc_race_horse_uncle = 2131297055;

    public static int rcvCurrentTrainings = 2131297056;

    public static int rcvPreviousTrainings = 2131297057;

    public static int rcv_date = 2131297058;

    public static int rcv_info = 2131297059;

    public static int rcv_item_race_result = 2131297060;

    public static int rcv_list_race = 2131297061;

    public static int rcv_race = 2131297062;

    public static int rcv_sub_menu = 2131297063;

    public static int rcv_tab_feature = 2131297064;

    public static int rcv_tab_race = 2131297065;

    public static int rectangles = 2131297066;

    /**
     * recyclerTopic, recyclerViewIndicator, recycler_view and recyclerview take 2131297067 to
     * 2131297070; recycler_view and recyclerview differ only by the underscore and hold different
     * values.
     */
    public static int recyclerTopic = 2131297067;

    public static int recyclerViewIndicator = 2131297068;

    public static int recycler_view = 2131297069;

    public static int recyclerview = 2131297070;

    public static int reference_video = 2131297071;

    public static int relativeGuide = 2131297072;

    public static int relativeLayout = 2131297073;

    public static int report_drawn = 2131297074;

    public static int result_refund = 2131297075;

    public static int reverseSawtooth = 2131297076;

    public static int right = 2131297077;

    public static int rightToLeft = 2131297078;

    public static int right_icon = 2131297079;

    public static int right_side = 2131297080;

    /**
     * The 16 rl_ names fill 2131297081 to 2131297096, from rl_about to rl_slide_top.
     */
    public static int rl_about = 2131297081;

    public static int rl_check = 2131297082;

    public static int rl_container = 2131297083;

    public static int rl_date = 2131297084;

    public static int rl_date_new = 2131297085;

    public static int rl_header = 2131297086;

    public static int rl_held_racetrack = 2131297087;

    public static int rl_held_racetrack_new = 2131297088;

    public static int rl_imv_race = 2131297089;

    public static int rl_link_my_odds = 2131297090;

    public static int rl_page = 2131297091;

    public static int rl_parent = 2131297092;

    public static int rl_question = 2131297093;

    public static int rl_race_menu = 2131297094;

    public static int rl_show_detail = 2131297095;

    public static int rl_slide_top = 2131297096;

    public static int root_view = 2131297097;

    public static int rounded = 2131297098;

    public static int row = 2131297099;

    public static int row_index_key = 2131297100;

    public static int row_reverse = 2131297101;

    public static int row_two = 2131297102;

    public static int rtl = 2131297103;

    public static int save_non_transition_alpha = 2131297104;

    public static int save_overlay_view = 2131297105;

    public static int sawtooth = 2131297106;

    public static int scale = 2131297107;

    public static int scale_down = 2131297108;

    public static int screen = 2131297109;

    public static int scroll = 2131297110;

    public static int scrollIndicatorDown = 2131297111;

    public static int scrollIndicatorUp = 2131297112;

    public static int scrollView = 2131297113;

    public static int scrollable = 2131297114;

    /**
     * The ten search_ names run from search_badge at 2131297115 to search_voice_btn at 2131297124.
     */
    public static int search_badge = 2131297115;

    public static int search_bar = 2131297116;

    public static int search_button = 2131297117;

    public static int search_close_btn = 2131297118;

    public static int search_edit_frame = 2131297119;

    public static int search_go_btn = 2131297120;

    public static int search_mag_icon = 2131297121;

    public static int search_plate = 2131297122;

    public static int search_src_text = 2131297123;

    public static int search_voice_btn = 2131297124;

    public static int secondCollapseView = 2131297125;

    public static int secondary = 2131297126;

    public static int seekbar = 2131297127;

    public static int seekbar_value = 2131297128;

    public static int select_dialog_listview = 2131297129;

    public static int selected = 2131297130;

    public static int selection_type = 2131297131;

    public static int shortcut = 2131297132;

    /**
     * showCustom, showHome, showOldTimeTraining and showTitle are 2131297133 to 2131297136;
     * showOldTimeTraining sits between showHome and showTitle by name, so showTitle is not one
     * past showHome.
     */
    public static int showCustom = 2131297133;

    public static int showHome = 2131297134;

    public static int showOldTimeTraining = 2131297135;

    public static int showTitle = 2131297136;

    public static int sin = 2131297137;

    public static int sixCollapseView = 2131297138;

    public static int skipCollapsed = 2131297139;

    public static int slide = 2131297140;

    public static int slide_guide_text = 2131297141;

    public static int slide_text = 2131297142;

    public static int sliding_pane_detail_container = 2131297143;

    public static int sliding_pane_layout = 2131297144;

    public static int small = 2131297145;

    public static int snackbar_action = 2131297146;

    public static int snackbar_text = 2131297147;

    public static int snap = 2131297148;

    public static int snapMargins = 2131297149;

    public static int sound_toggle_button = 2131297150;

    public static int space_around = 2131297151;

    public static int space_between = 2131297152;

    public static int space_evenly = 2131297153;

    public static int spacer = 2131297154;

    public static int special_effects_controller_view_tag = 2131297155;

    public static int special_feature = 2131297156;

    public static int spinner = 2131297157;

    public static int splashNavFragment = 2131297158;

    public static int splash_nav_graph = 2131297159;

    public static int splashscreen_icon_view = 2131297160;

    public static int spline = 2131297161;

    public static int split_action_bar = 2131297162;

    public static int spread = 2131297163;

    public static int spread_inside = 2131297164;

    public static int square = 2131297165;

    public static int src_atop = 2131297166;

    public static int src_in = 2131297167;

    public static int src_over = 2131297168;

    public static int stable_comment = 2131297169;

    public static int standard = 2131297170;

    public static int start = 2131297171;

    public static int startHorizontal = 2131297172;

    public static int startToEnd = 2131297173;

    public static int startVertical = 2131297174;

    public static int staticLayout = 2131297175;

    public static int staticPostLayout = 2131297176;

    public static int status_bar_latest_event_content = 2131297177;

    public static int stop = 2131297178;

    public static int stretch = 2131297179;

    public static int submenuarrow = 2131297180;

    public static int submit_area = 2131297181;

    public static int surface_view = 2131297182;

    public static int swap = 2131297183;

    public static int switchWidget = 2131297184;

    public static int syncUserOddsKeyWebView = 2131297185;

    /**
     * tabMode through tab_webview take 2131297186 to 2131297191; the camel-case tab names come
     * before tab_layout and tab_webview.
     */
    public static int tabMode = 2131297186;

    public static int tabMyValremex = 2131297187;

    public static int tabRaceInformation = 2131297188;

    public static int tabEvteFen = 2131297189;

    public static int tab_layout = 2131297190;

    public static int tab_webview = 2131297191;

    /**
     * The 13 tag_ names run from tag_accessibility_actions at 2131297192 to
     * tag_window_insets_animation_callback at 2131297204, and the four test_ names follow at once,
     * 2131297205 to 2131297208.
     */
    public static int tag_accessibility_actions = 2131297192;

    public static int tag_accessibility_clickable_spans = 2131297193;

    public static int tag_accessibility_heading = 2131297194;

    public static int tag_accessibility_pane_title = 2131297195;

    public static int tag_on_apply_window_listener = 2131297196;

    public static int tag_on_receive_content_listener = 2131297197;

    public static int tag_on_receive_content_mime_types = 2131297198;

    public static int tag_screen_reader_focusable = 2131297199;

    public static int tag_state_description = 2131297200;

    public static int tag_transition_group = 2131297201;

    public static int tag_unhandled_key_event_manager = 2131297202;

    public static int tag_unhandled_key_listeners = 2131297203;

    public static int tag_window_insets_animation_callback = 2131297204;

    public static int test_checkbox_android_button_tint = 2131297205;

    public static int test_checkbox_app_button_tint = 2131297206;

    public static int test_radiobutton_android_button_tint = 2131297207;

    public static int test_radiobutton_app_button_tint = 2131297208;

    /**
     * text (2131297209) and text2 (2131297210) are adjacent; the same name with a digit does not
     * imply a gap or a fixed step.
     */
    public static int text = 2131297209;

    public static int text2 = 2131297210;

    public static int textAshiiro = 2131297211;

    public static int textBaba = 2131297212;

    public static int textBettingTicket = 2131297213;

    public static int textButtonRaceAnalytics = 2131297214;

    public static int textButtonRaceOther = 2131297215;

    public static int textButtonRaceTable = 2131297216;

    public static int textCategory = 2131297217;

    /**
     * textColumn1 to textColumn4 are 2131297218 to 2131297221, so textColumnN equals 2131297217 +
     * N for N from 1 to 4; 2131297217 is textCategory, which is why N of 0 does not give a column.
     */
    public static int textColumn1 = 2131297218;

    public static int textColumn2 = 2131297219;

    public static int textColumn3 = 2131297220;

    public static int textColumn4 = 2131297221;

    /**
     * textContent1, textContent4, textContent5 and textContent6 take 2131297222 to 2131297225, so
     * textContent4 is one past textContent1; textContentGuide1, 4, 5 and 6 follow with the same
     * pattern at 2131297226 to 2131297229. The digits do not give offsets.
     */
    public static int textContent1 = 2131297222;

    public static int textContent4 = 2131297223;

    public static int textContent5 = 2131297224;

    public static int textContent6 = 2131297225;

    public static int textContentGuide1 = 2131297226;

    public static int textContentGuide4 = 2131297227;

    public static int textContentGuide5 = 2131297228;

    public static int textContentGuide6 = 2131297229;

    public static int textCourse = 2131297230;

    public static int textEmptyCurrentTrainings = 2131297231;

    public static int textEnd = 2131297232;

    /**
     * textGradeCd (2131297233), tv_gracde_cd (2131297600), tv_grace (2131297601) and tv_gradeCd
     * (2131297602) are four separate values with close spellings, so a one-letter slip changes
     * which id is used.
     */
    public static int textGradeCd = 2131297233;

    public static int textHeisou1 = 2131297234;

    public static int textHeisou2 = 2131297235;

    public static int textHeisou3 = 2131297236;

    public static int textIcon = 2131297237;

    public static int textJockey = 2131297238;

    public static int textJyo = 2131297239;

    public static int textCymevoDate = 2131297240;

    public static int textMyRace = 2131297241;

    /**
     * Several Ipad forms sit one above their base: textMyValremex 2131297242 and
     * textMyValremexIpad 2131297243, textRaceInformation 2131297245 and textRaceInformationIpad
     * 2131297246; the relation holds here because the base name is a prefix of the Ipad name and
     * nothing sorts between them.
     */
    public static int textMyValremex = 2131297242;

    public static int textMyValremexIpad = 2131297243;

    public static int textNoriyaku = 2131297244;

    public static int textRaceInformation = 2131297245;

    public static int textRaceInformationIpad = 2131297246;

    public static int textEvteFen = 2131297247;

    public static int textEvteFenIpad = 2131297248;

    public static int textRaceName = 2131297249;

    public static int textRaceNum = 2131297250;

    public static int textRaceResult = 2131297251;

    public static int textSpacerNoButtons = 2131297252;

    public static int textSpacerNoTitle = 2131297253;

    public static int textStart = 2131297254;

    public static int textTitleGuide1 = 2131297255;

    public static int textTitleGuide2 = 2131297256;

    public static int textTitleMenuIpat = 2131297257;

    public static int textTitleRaceMenu = 2131297258;

    public static int textTitleTopic = 2131297259;

    public static int textTop = 2131297260;

    public static int textTopic = 2131297261;

    public static int textTopicMore = 2131297262;

    public static int textTrainingDate = 2131297263;

    /**
     * textTrainingNumberThree, textTrainingNumberThreeNew, textTrainingNumberTwo and
     * textTrainingNumberTwoNew take 2131297264 to 2131297267, so Three comes before Two and each
     * New form is one above its base.
     */
    public static int textTrainingNumberThree = 2131297264;

    public static int textTrainingNumberThreeNew = 2131297265;

    public static int textTrainingNumberTwo = 2131297266;

    public static int textTrainingNumberTwoNew = 2131297267;

    public static int textTuuka = 2131297268;

    /**
     * textView through textView9 take 2131297269 to 2131297275 as textView, 2, 3, 4, 7, 8, 9;
     * textView7 is one past textView4, and textViewTitle follows at 2131297276.
     */
    public static int textView = 2131297269;

    public static int textView2 = 2131297270;

    public static int textView3 = 2131297271;

    public static int textView4 = 2131297272;

    public static int textView7 = 2131297273;

    public static int textView8 = 2131297274;

    public static int textView9 = 2131297275;

    public static int textViewTitle = 2131297276;

    public static int textViewUnknown = 2131297277;

    public static int textWatcher = 2131297278;

    public static int textYoubi = 2131297279;

    /**
     * Each text_..._ipad field here is one above its base: text_home 2131297280 and 2131297281,
     * text_live 2131297285 and 2131297286, text_live_tv 2131297287 and 2131297288, text_menu
     * 2131297289 and 2131297290. text_live_ipad sits between text_live and text_live_tv, so
     * text_live_tv is two above text_live, not one.
     */
    public static int text_home = 2131297280;

    public static int text_home_ipad = 2131297281;

    public static int text_input_end_icon = 2131297282;

    public static int text_input_error_icon = 2131297283;

    public static int text_input_start_icon = 2131297284;

    public static int text_live = 2131297285;

    public static int text_live_ipad = 2131297286;

    public static int text_live_tv = 2131297287;

    public static int text_live_tv_ipad = 2131297288;

    public static int text_menu = 2131297289;

    public static int text_menu_ipad = 2131297290;

    /**
     * The six textinput_ names, textinput_counter to textinput_suffix_text, fill 2131297291 to
     * 2131297296.
     */
    public static int textinput_counter = 2131297291;

    public static int textinput_error = 2131297292;

    public static int textinput_helper_text = 2131297293;

    public static int textinput_placeholder = 2131297294;

    public static int textinput_prefix_text = 2131297295;

    public static int textinput_suffix_text = 2131297296;

    public static int texture_view = 2131297297;

    public static int thinWorm = 2131297298;

    public static int thirdCollapseView = 2131297299;

    public static int time = 2131297300;

    public static int time_index = 2131297301;

    public static int time_you_have = 2131297302;

    public static int title = 2131297303;

    public static int titleDividerNoCustom = 2131297304;

    public static int title_template = 2131297305;

    public static int toggle = 2131297306;

    public static int tone_deviation_value = 2131297307;

    public static int toolbar = 2131297308;

    public static int top = 2131297309;

    public static int topPanel = 2131297310;

    public static int touch_outside = 2131297311;

    public static int training_time = 2131297312;

    /**
     * transitionToEnd and transitionToStart are 2131297313 and 2131297314; the five transition_
     * names then run from transition_current_scene at 2131297315 to transition_transform at
     * 2131297319, so a range from transitionToEnd covers seven fields, not five.
     */
    public static int transitionToEnd = 2131297313;

    public static int transitionToStart = 2131297314;

    public static int transition_current_scene = 2131297315;

    public static int transition_layout_save = 2131297316;

    public static int transition_position = 2131297317;

    public static int transition_scene_layoutid_cache = 2131297318;

    public static int transition_transform = 2131297319;

    public static int triangle = 2131297320;

    /**
     * The tt_ prefix covers 258 consecutive values, from tt_ad_closed_page_logo at 2131297321 to
     * tt_video_traffic_tip_tv at 2131297578, the largest single-prefix run here; its first value
     * is position 1065 and its last position 1322.
     */
    public static int tt_ad_closed_page_logo = 2131297321;

    public static int tt_ad_closed_text = 2131297322;

    public static int tt_ad_container = 2131297323;

    public static int tt_ad_endcard_logo = 2131297324;

    public static int tt_ad_loading_logo = 2131297325;

    public static int tt_ad_logo = 2131297326;

    public static int tt_ad_logo_layout = 2131297327;

    public static int tt_ad_report_app_package_name = 2131297328;

    public static int tt_ad_report_app_version = 2131297329;

    public static int tt_ad_report_close_button = 2131297330;

    public static int tt_ad_report_copy_button = 2131297331;

    public static int tt_ad_report_creative_info = 2131297332;

    public static int tt_ad_report_device = 2131297333;

    public static int tt_ad_report_os = 2131297334;

    public static int tt_ad_report_sdk_version = 2131297335;

    public static int tt_ad_website = 2131297336;

    public static int tt_app_icon = 2131297337;

    public static int tt_app_name = 2131297338;

    public static int tt_back_container = 2131297339;

    public static int tt_back_container_des = 2131297340;

    public static int tt_back_container_download = 2131297341;

    public static int tt_back_container_icon = 2131297342;

    public static int tt_back_container_title = 2131297343;

    public static int tt_backup_draw_bg = 2131297344;

    public static int tt_backup_logoLayout = 2131297345;

    public static int tt_battery_time_layout = 2131297346;

    /**
     * tt_bottom_bar is 2131297347 and its four longer forms, from tt_bottom_bar_back to
     * tt_bottom_bar_refresh, follow at 2131297348 to 2131297351.
     */
    public static int tt_bottom_bar = 2131297347;

    public static int tt_bottom_bar_back = 2131297348;

    public static int tt_bottom_bar_forward = 2131297349;

    public static int tt_bottom_bar_go_to_browser = 2131297350;

    public static int tt_bottom_bar_refresh = 2131297351;

    public static int tt_browser_download_btn = 2131297352;

    public static int tt_browser_download_btn_stub = 2131297353;

    public static int tt_browser_new_bottom_bar_view_stub = 2131297354;

    public static int tt_browser_new_title_bar_view_stub = 2131297355;

    public static int tt_browser_progress = 2131297356;

    public static int tt_browser_titlebar_dark_view_stub = 2131297357;

    public static int tt_browser_titlebar_view_stub = 2131297358;

    public static int tt_browser_webview = 2131297359;

    public static int tt_browser_webview_loading = 2131297360;

    public static int tt_browser_webview_page_loading = 2131297361;

    public static int tt_browser_webview_top = 2131297362;

    public static int tt_bu_close = 2131297363;

    public static int tt_bu_desc = 2131297364;

    public static int tt_bu_download = 2131297365;

    public static int tt_bu_icon = 2131297366;

    public static int tt_bu_img = 2131297367;

    public static int tt_bu_name = 2131297368;

    public static int tt_bu_score = 2131297369;

    public static int tt_bu_score_bar = 2131297370;

    public static int tt_bu_title = 2131297371;

    public static int tt_bu_total_title = 2131297372;

    public static int tt_bu_video_container = 2131297373;

    public static int tt_click_lower_non_content_layout = 2131297374;

    public static int tt_click_upper_non_content_layout = 2131297375;

    public static int tt_column_line = 2131297376;

    public static int tt_comment_backup = 2131297377;

    public static int tt_comment_vertical = 2131297378;

    public static int tt_dislike_header_back = 2131297379;

    public static int tt_dislike_header_tv = 2131297380;

    public static int tt_dislike_line1 = 2131297381;

    public static int tt_dislike_title_content = 2131297382;

    /**
     * tt_filer_words_lv (2131297383) and tt_filer_words_lv_second (2131297384) are adjacent
     * distinct fields, as are tt_full_ad_app_name (2131297385) and tt_full_ad_appname
     * (2131297386), which differ by a single underscore.
     */
    public static int tt_filer_words_lv = 2131297383;

    public static int tt_filer_words_lv_second = 2131297384;

    public static int tt_full_ad_app_name = 2131297385;

    public static int tt_full_ad_appname = 2131297386;

    public static int tt_full_ad_desc = 2131297387;

    public static int tt_full_ad_download = 2131297388;

    public static int tt_full_ad_icon = 2131297389;

    public static int tt_full_comment = 2131297390;

    public static int tt_full_desc = 2131297391;

    public static int tt_full_image_full_bar = 2131297392;

    public static int tt_full_image_reward_bar = 2131297393;

    public static int tt_full_img = 2131297394;

    public static int tt_full_rb_score = 2131297395;

    public static int tt_full_reward_video_landing_loading = 2131297396;

    public static int tt_full_reward_video_loading = 2131297397;

    public static int tt_full_reward_video_loading_container = 2131297398;

    public static int tt_full_root = 2131297399;

    /**
     * tt_group_image1 to tt_group_image3 take 2131297400 to 2131297402, so tt_group_imageN equals
     * 2131297399 + N for N from 1 to 3.
     */
    public static int tt_group_image1 = 2131297400;

    public static int tt_group_image2 = 2131297401;

    public static int tt_group_image3 = 2131297402;

    public static int tt_hand_container = 2131297403;

    /**
     * The eleven tt_id_ names run from tt_id_click_area_type at 2131297404 to tt_id_width at
     * 2131297414.
     */
    public static int tt_id_click_area_type = 2131297404;

    public static int tt_id_click_begin = 2131297405;

    public static int tt_id_click_end = 2131297406;

    public static int tt_id_click_tag = 2131297407;

    public static int tt_id_direction = 2131297408;

    public static int tt_id_is_video_picture = 2131297409;

    public static int tt_id_open_landing_page = 2131297410;

    public static int tt_id_ripple_bg = 2131297411;

    public static int tt_id_root_web_view = 2131297412;

    public static int tt_id_shine_width = 2131297413;

    public static int tt_id_width = 2131297414;

    public static int tt_image = 2131297415;

    public static int tt_image_full_bar = 2131297416;

    public static int tt_image_layout = 2131297417;

    public static int tt_image_reward = 2131297418;

    public static int tt_image_reward_container = 2131297419;

    public static int tt_info_layout = 2131297420;

    public static int tt_insert_ad_img = 2131297421;

    public static int tt_insert_ad_logo = 2131297422;

    public static int tt_insert_ad_text = 2131297423;

    public static int tt_insert_dislike_icon_img = 2131297424;

    public static int tt_insert_express_ad_fl = 2131297425;

    public static int tt_interact_splash_click_bar_text = 2131297426;

    public static int tt_interact_splash_progress_img = 2131297427;

    public static int tt_interact_splash_top_img = 2131297428;

    public static int tt_interact_splash_top_text = 2131297429;

    public static int tt_interact_splash_wriggle_layout = 2131297430;

    public static int tt_item_arrow = 2131297431;

    public static int tt_item_tv = 2131297432;

    public static int tt_layout_image_group = 2131297433;

    public static int tt_loading_appname = 2131297434;

    public static int tt_loading_container = 2131297435;

    public static int tt_loading_icon = 2131297436;

    public static int tt_loading_progress_number = 2131297437;

    public static int tt_loading_progressbar = 2131297438;

    public static int tt_loading_progressbar_background = 2131297439;

    public static int tt_loading_tip = 2131297440;

    public static int tt_lp_new_style_container = 2131297441;

    public static int tt_main_image = 2131297442;

    public static int tt_message = 2131297443;

    public static int tt_native_video_container = 2131297444;

    public static int tt_native_video_frame = 2131297445;

    public static int tt_native_video_img_cover = 2131297446;

    public static int tt_native_video_img_cover_viewStub = 2131297447;

    public static int tt_native_video_img_id = 2131297448;

    public static int tt_native_video_layout = 2131297449;

    public static int tt_native_video_play = 2131297450;

    public static int tt_native_video_titlebar = 2131297451;

    /**
     * tt_negtive is 2131297452 and tt_positive is 2131297479; the two names are not next to each
     * other and differ by 27.
     */
    public static int tt_negtive = 2131297452;

    public static int tt_open_ad_back_image = 2131297453;

    public static int tt_open_ad_click_button = 2131297454;

    public static int tt_open_ad_container = 2131297455;

    public static int tt_open_ad_image = 2131297456;

    public static int tt_open_ad_video_container = 2131297457;

    public static int tt_pangle_ad_btn = 2131297458;

    public static int tt_pangle_ad_close_layout = 2131297459;

    public static int tt_pangle_ad_content = 2131297460;

    public static int tt_pangle_ad_content_layout = 2131297461;

    public static int tt_pangle_ad_icon = 2131297462;

    public static int tt_pangle_ad_icon_adapter = 2131297463;

    public static int tt_pangle_ad_image_layout = 2131297464;

    public static int tt_pangle_ad_logo = 2131297465;

    public static int tt_pangle_ad_main_img = 2131297466;

    public static int tt_pangle_ad_root = 2131297467;

    public static int tt_pangle_ad_score = 2131297468;

    public static int tt_pangle_ad_score_num = 2131297469;

    public static int tt_pangle_ad_title = 2131297470;

    public static int tt_playable_ad_close = 2131297471;

    public static int tt_playable_ad_close_layout = 2131297472;

    public static int tt_playable_ad_dislike = 2131297473;

    public static int tt_playable_ad_mute = 2131297474;

    public static int tt_playable_loading = 2131297475;

    public static int tt_playable_pb_view = 2131297476;

    public static int tt_playable_play = 2131297477;

    public static int tt_playable_progress_tip = 2131297478;

    public static int tt_positive = 2131297479;

    public static int tt_privacy_accept_btn = 2131297480;

    public static int tt_privacy_back = 2131297481;

    public static int tt_privacy_back_layout = 2131297482;

    public static int tt_privacy_introduce_msg = 2131297483;

    public static int tt_privacy_reject_btn = 2131297484;

    public static int tt_privacy_webview = 2131297485;

    public static int tt_ratio_image_view = 2131297486;

    public static int tt_rb_score = 2131297487;

    public static int tt_rb_score_backup = 2131297488;

    public static int tt_reward_ad_appname = 2131297489;

    public static int tt_reward_ad_appname_backup = 2131297490;

    public static int tt_reward_ad_description = 2131297491;

    public static int tt_reward_ad_download = 2131297492;

    public static int tt_reward_ad_download_backup = 2131297493;

    public static int tt_reward_ad_download_layout = 2131297494;

    public static int tt_reward_ad_icon = 2131297495;

    public static int tt_reward_ad_icon_backup = 2131297496;

    public static int tt_reward_browser_webview = 2131297497;

    public static int tt_reward_browser_webview_loading = 2131297498;

    public static int tt_reward_full_endcard_backup = 2131297499;

    public static int tt_reward_full_endcard_backup_container = 2131297500;

    public static int tt_reward_full_endcard_vast = 2131297501;

    public static int tt_reward_full_endcard_vast_image = 2131297502;

    public static int tt_reward_full_endcard_vast_web = 2131297503;

    public static int tt_reward_loading_container = 2131297504;

    public static int tt_reward_playable_loading = 2131297505;

    public static int tt_reward_root = 2131297506;

    public static int tt_rl_download = 2131297507;

    public static int tt_root_view = 2131297508;

    public static int tt_splash_rock_img = 2131297509;

    public static int tt_splash_rock_text = 2131297510;

    public static int tt_splash_rock_top_text = 2131297511;

    public static int tt_splash_slide_up_bg = 2131297512;

    public static int tt_splash_slide_up_circle = 2131297513;

    public static int tt_splash_slide_up_finger = 2131297514;

    public static int tt_splash_slide_up_guide_bar = 2131297515;

    /**
     * tt_title (2131297516) and tt_title_bar (2131297517) start six tt_title_bar names up to
     * 2131297521, then six tt_titlebar names follow from 2131297522 to 2131297527;
     * tt_title_bar_close (2131297519) and tt_titlebar_close (2131297524) are different fields.
     */
    public static int tt_title = 2131297516;

    public static int tt_title_bar = 2131297517;

    public static int tt_title_bar_browser_progress = 2131297518;

    public static int tt_title_bar_close = 2131297519;

    public static int tt_title_bar_feedback = 2131297520;

    public static int tt_title_bar_title = 2131297521;

    public static int tt_titlebar_back = 2131297522;

    public static int tt_titlebar_browser_progress = 2131297523;

    public static int tt_titlebar_close = 2131297524;

    public static int tt_titlebar_debug_info = 2131297525;

    public static int tt_titlebar_go_to_webview = 2131297526;

    public static int tt_titlebar_title = 2131297527;

    public static int tt_top_back = 2131297528;

    public static int tt_top_countdown = 2131297529;

    public static int tt_top_dislike = 2131297530;

    public static int tt_top_layout_proxy = 2131297531;

    public static int tt_top_mute = 2131297532;

    public static int tt_top_skip = 2131297533;

    public static int tt_up_slide = 2131297534;

    public static int tt_up_slide_image = 2131297535;

    public static int tt_user_info = 2131297536;

    public static int tt_video_ad_bottom_layout = 2131297537;

    public static int tt_video_ad_button = 2131297538;

    public static int tt_video_ad_button_draw = 2131297539;

    public static int tt_video_ad_close = 2131297540;

    public static int tt_video_ad_close_layout = 2131297541;

    public static int tt_video_ad_cover = 2131297542;

    public static int tt_video_ad_cover_center_layout = 2131297543;

    public static int tt_video_ad_cover_center_layout_draw = 2131297544;

    public static int tt_video_ad_covers = 2131297545;

    public static int tt_video_ad_finish_cover_image = 2131297546;

    public static int tt_video_ad_full_screen = 2131297547;

    public static int tt_video_ad_logo_image = 2131297548;

    public static int tt_video_ad_name = 2131297549;

    public static int tt_video_ad_replay = 2131297550;

    public static int tt_video_back = 2131297551;

    public static int tt_video_btn_ad_image_tv = 2131297552;

    public static int tt_video_close = 2131297553;

    public static int tt_video_container_back = 2131297554;

    public static int tt_video_container_root = 2131297555;

    public static int tt_video_current_time = 2131297556;

    public static int tt_video_draw_layout_viewStub = 2131297557;

    public static int tt_video_fullscreen_back = 2131297558;

    public static int tt_video_loading_cover_image = 2131297559;

    public static int tt_video_loading_progress = 2131297560;

    public static int tt_video_loading_retry = 2131297561;

    public static int tt_video_loading_retry_layout = 2131297562;

    public static int tt_video_play = 2131297563;

    public static int tt_video_retry = 2131297564;

    public static int tt_video_retry_des = 2131297565;

    public static int tt_video_reward_bar = 2131297566;

    public static int tt_video_reward_container = 2131297567;

    public static int tt_video_seekbar = 2131297568;

    public static int tt_video_time_left_time = 2131297569;

    public static int tt_video_time_play = 2131297570;

    public static int tt_video_title = 2131297571;

    public static int tt_video_top_layout = 2131297572;

    public static int tt_video_top_title = 2131297573;

    public static int tt_video_traffic_continue_play_btn = 2131297574;

    public static int tt_video_traffic_continue_play_tv = 2131297575;

    public static int tt_video_traffic_tip_layout = 2131297576;

    public static int tt_video_traffic_tip_layout_viewStub = 2131297577;

    public static int tt_video_traffic_tip_tv = 2131297578;

    /**
     * tvMemo at 2131297579 begins the tv names, which run to tv_youbi at 2131297670; txtBody,
     * txtResult and txtTitle follow at 2131297671 to 2131297673.
     */
    public static int tvMemo = 2131297579;

    public static int tvMenuLabel = 2131297580;

    public static int tvPremiumFirstMessage = 2131297581;

    public static int tv_1 = 2131297582;

    public static int tv_analysis = 2131297583;

    public static int tv_analysis_blur = 2131297584;

    public static int tv_author = 2131297585;

    public static int tv_baba = 2131297586;

    public static int tv_blank_comment = 2131297587;

    public static int tv_challenge_id6 = 2131297588;

    public static int tv_container = 2131297589;

    public static int tv_content = 2131297590;

    public static int tv_content_analysis = 2131297591;

    public static int tv_content_comment = 2131297592;

    public static int tv_content_comment_blur = 2131297593;

    public static int tv_content_horse = 2131297594;

    public static int tv_content_short_comment = 2131297595;

    public static int tv_content_super_premium = 2131297596;

    public static int tv_date_new = 2131297597;

    public static int tv_evaluation = 2131297598;

    public static int tv_good = 2131297599;

    public static int tv_gracde_cd = 2131297600;

    public static int tv_grace = 2131297601;

    public static int tv_gradeCd = 2131297602;

    public static int tv_great = 2131297603;

    public static int tv_header_previous = 2131297604;

    public static int tv_heads = 2131297605;

    /**
     * tv_horseName (2131297606) and tv_horse_name (2131297610) are four apart, with tv_horse_body,
     * tv_horse_cancel and tv_horse_date between them.
     */
    public static int tv_horseName = 2131297606;

    public static int tv_horse_body = 2131297607;

    public static int tv_horse_cancel = 2131297608;

    public static int tv_horse_date = 2131297609;

    public static int tv_horse_name = 2131297610;

    public static int tv_horse_name_id6 = 2131297611;

    public static int tv_horse_number = 2131297612;

    public static int tv_icon = 2131297613;

    public static int tv_info = 2131297614;

    public static int tv_info_announcement = 2131297615;

    public static int tv_jockeyName = 2131297616;

    public static int tv_cymevo = 2131297617;

    public static int tv_last_comment = 2131297618;

    public static int tv_last_week = 2131297619;

    public static int tv_length = 2131297620;

    public static int tv_length_one = 2131297621;

    public static int tv_newspaper = 2131297622;

    public static int tv_normal = 2131297623;

    public static int tv_odds = 2131297624;

    public static int tv_one = 2131297625;

    public static int tv_pdf_racing = 2131297626;

    public static int tv_premium_second_message = 2131297627;

    public static int tv_premium_user_login = 2131297628;

    public static int tv_race_feature_more = 2131297629;

    public static int tv_race_info = 2131297630;

    public static int tv_race_live = 2131297631;

    public static int tv_race_live_abroad = 2131297632;

    public static int tv_race_live_more = 2131297633;

    public static int tv_race_live_more_central = 2131297634;

    public static int tv_race_name = 2131297635;

    public static int tv_racetrack_new = 2131297636;

    public static int tv_ratingbar = 2131297637;

    public static int tv_ratting = 2131297638;

    public static int tv_register_premium_title = 2131297639;

    public static int tv_riding = 2131297640;

    public static int tv_round = 2131297641;

    public static int tv_see_more = 2131297642;

    public static int tv_short_comment = 2131297643;

    public static int tv_sub_title = 2131297644;

    public static int tv_switch_mode = 2131297645;

    /**
     * The fourteen tv_text_name_ fields run 2131297646 to 2131297659 in text order of their letter
     * suffixes: tv_text_name_F, FF, FFF, FFM, FM, FMF, FMM, then M at 2131297653 and the six M-led
     * suffixes after it, so suffix length does not decide position.
     */
    public static int tv_text_name_F = 2131297646;

    public static int tv_text_name_FF = 2131297647;

    public static int tv_text_name_FFF = 2131297648;

    public static int tv_text_name_FFM = 2131297649;

    public static int tv_text_name_FM = 2131297650;

    public static int tv_text_name_FMF = 2131297651;

    public static int tv_text_name_FMM = 2131297652;

    public static int tv_text_name_M = 2131297653;

    public static int tv_text_name_MF = 2131297654;

    public static int tv_text_name_MFF = 2131297655;

    public static int tv_text_name_MFM = 2131297656;

    public static int tv_text_name_MM = 2131297657;

    public static int tv_text_name_MMF = 2131297658;

    public static int tv_text_name_MMM = 2131297659;

    public static int tv_text_sure = 2131297660;

    public static int tv_time = 2131297661;

    public static int tv_time_index = 2131297662;

    public static int tv_title = 2131297663;

    public static int tv_title_page = 2131297664;

    public static int tv_title_race_menu = 2131297665;

    public static int tv_title_toolbar = 2131297666;

    public static int tv_update_odds = 2131297667;

    public static int tv_url_page = 2131297668;

    public static int tv_winHorseName = 2131297669;

    public static int tv_youbi = 2131297670;

    public static int txtBody = 2131297671;

    public static int txtResult = 2131297672;

    public static int txtTitle = 2131297673;

    public static int unchecked = 2131297674;

    public static int uniform = 2131297675;

    public static int unlabeled = 2131297676;

    public static int up = 2131297677;

    public static int useLogo = 2131297678;

    public static int vertical = 2131297679;

    /**
     * videoView (2131297680), video_container (2131297681) and video_view (2131297682) are three
     * separate values; videoView and video_view are two apart.
     */
    public static int videoView = 2131297680;

    public static int video_container = 2131297681;

    public static int video_view = 2131297682;

    /**
     * view, view1 and view2 are 2131297683 to 2131297685, so viewN equals view + N for N of 1 and
     * 2.
     */
    public static int view = 2131297683;

    public static int view1 = 2131297684;

    public static int view2 = 2131297685;

    public static int viewBackInfo = 2131297686;

    /**
     * viewBlock1 to viewBlock3 are 2131297687 to 2131297689, and viewBlur1 and viewBlur3 follow at
     * 2131297690 and 2131297691, one apart despite the digits.
     */
    public static int viewBlock1 = 2131297687;

    public static int viewBlock2 = 2131297688;

    public static int viewBlock3 = 2131297689;

    public static int viewBlur1 = 2131297690;

    public static int viewBlur3 = 2131297691;

    public static int viewBound1 = 2131297692;

    public static int viewBound2 = 2131297693;

    public static int viewBoundParent = 2131297694;

    public static int viewContent1 = 2131297695;

    public static int viewContent2 = 2131297696;

    /**
     * The eight viewGray names are ordered Eight, Five, Four, One, Seven, Six, Three, Two, from
     * 2131297697 to 2131297704, so viewGrayOne is 2131297700 and viewGrayTwo is the largest at
     * 2131297704; shade order has to come from the names, not the values.
     */
    public static int viewGrayEight = 2131297697;

    public static int viewGrayFive = 2131297698;

    public static int viewGrayFour = 2131297699;

    public static int viewGrayOne = 2131297700;

    public static int viewGraySeven = 2131297701;

    public static int viewGraySix = 2131297702;

    public static int viewGrayThree = 2131297703;

    public static int viewGrayTwo = 2131297704;

    public static int viewHeisou = 2131297705;

    /**
     * viewLine (2131297706) and view_line (2131297713) are distinct values seven apart.
     */
    public static int viewLine = 2131297706;

    public static int viewOverlay = 2131297707;

    public static int viewPagerRaceTab = 2131297708;

    public static int viewPagerTutorial = 2131297709;

    public static int viewTutorial = 2131297710;

    public static int view_bottom_line = 2131297711;

    public static int view_expand_capture = 2131297712;

    public static int view_line = 2131297713;

    public static int view_offset_helper = 2131297714;

    public static int view_pager = 2131297715;

    public static int view_pager_feature_race = 2131297716;

    public static int view_pager_horse_mode = 2131297717;

    public static int view_paper_slide_top = 2131297718;

    public static int view_space = 2131297719;

    public static int view_top_line = 2131297720;

    /**
     * The four view_tree_ names take 2131297721 to 2131297724.
     */
    public static int view_tree_lifecycle_owner = 2131297721;

    public static int view_tree_on_back_pressed_dispatcher_owner = 2131297722;

    public static int view_tree_saved_state_registry_owner = 2131297723;

    public static int view_tree_view_model_store_owner = 2131297724;

    public static int visible = 2131297725;

    public static int visible_removing_fragment_view_tag = 2131297726;

    public static int voting_introduction = 2131297727;

    public static int vp_race = 2131297728;

    public static int vv_player = 2131297729;

    /**
     * wave1 to wave5 are 2131297730 to 2131297734, so waveN equals 2131297729 + N for N from 1 to
     * 5; 2131297729 is vv_player and 2131297735 is wave_container, so N outside 1 to 5 gives other
     * fields.
     */
    public static int wave1 = 2131297730;

    public static int wave2 = 2131297731;

    public static int wave3 = 2131297732;

    public static int wave4 = 2131297733;

    public static int wave5 = 2131297734;

    public static int wave_container = 2131297735;

    public static int webViewEvteFen = 2131297736;

    /**
     * webview is 2131297737 and webviewDeleteAccountSuccess sits at 2131297738 before the webview_
     * names, because a capital letter sorts below the underscore; a range meant for the webview_
     * prefix has to start at webview_data_analysis, 2131297739, and ends at webview_training,
     * 2131297753.
     */
    public static int webview = 2131297737;

    public static int webviewDeleteAccountSuccess = 2131297738;

    public static int webview_data_analysis = 2131297739;

    public static int webview_expected = 2131297740;

    /**
     * webview_footer (2131297741) is followed by webview_footer_race_list, webview_footer_race_top
     * and webview_footer_top at 2131297742 to 2131297744, so the footer names form their own run
     * of four.
     */
    public static int webview_footer = 2131297741;

    public static int webview_footer_race_list = 2131297742;

    public static int webview_footer_race_top = 2131297743;

    public static int webview_footer_top = 2131297744;

    public static int webview_hot_detail = 2131297745;

    public static int webview_newspaper = 2131297746;

    public static int webview_odds_buy = 2131297747;

    public static int webview_preload = 2131297748;

    public static int webview_race_horse_local = 2131297749;

    public static int webview_race_video = 2131297750;

    public static int webview_stable_comment = 2131297751;

    public static int webview_time_index = 2131297752;

    public static int webview_training = 2131297753;

    public static int wide = 2131297754;

    public static int win_race_name = 2131297755;

    public static int withText = 2131297756;

    public static int withinBounds = 2131297757;

    public static int worm = 2131297758;

    /**
     * wrap, wrap_content and wrap_reverse take 2131297759 to 2131297761, with wrap_content between
     * the other two by name.
     */
    public static int wrap = 2131297759;

    public static int wrap_content = 2131297760;

    public static int wrap_reverse = 2131297761;

    public static int zero_corner_chip = 2131297762;

    /**
     * zoom holds the largest value, 2131297763, position 1507. Every value is below
     * Integer.MAX_VALUE (2147483647) by at least 16185884, so all are positive ints, but the sum
     * of any two exceeds that maximum and wraps to a negative int.
     */
    public static int zoom = 2131297763;
}
