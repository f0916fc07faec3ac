/*
 * Maps 875 names to int values through public static fields, with no methods and no logic of its
 * own. Values start at 2131886080 on the first field and rise by exactly one per declaration,
 * except for a single jump of four between tt_request_pb_error and tt_reward_feedback, and end at
 * 2131886957 on the last field. Callers read a field by class name and pass the int on. Since
 * every field is static and none is final, the table is one mutable store shared by all readers,
 * filled in declaration order when the class is initialized. The sequence only ever increases, so
 * no two fields share a value and any int names at most one field.
 */
package app.resources2;

/**
 * Being abstract blocks new StringIds() but not a subclass, and because no constructor is written
 * the compiler supplies the default one. Nothing here needs an instance: each member is static and
 * is reached as StringIds.name. No field is final, so none is a constant expression and none can
 * serve as a case label in a switch; code that branches on these ids has to compare them with ==
 * in if and else chains instead.
 */
abstract public class StringIds {
    /**
     * Lowest value in the table and the base of its numbering. Up to tt_request_pb_error, a
     * field's value is 2131886080 plus its zero-based position in declaration order. For example,
     * abc_capital_off is the seventh field, at position 6, and holds 2131886080 + 6 = 2131886086.
     * The 27 fields with the abc_ prefix fill 2131886080 through 2131886106 without a break.
     */
    public static int abc_action_bar_home_description = 2131886080;

    public static int abc_action_bar_up_description = 2131886081;

    public static int abc_action_menu_overflow_description = 2131886082;

    public static int abc_action_mode_done = 2131886083;

    public static int abc_activity_chooser_view_see_all = 2131886084;

    /**
     * Sorts after abc_activity_chooser_view_see_all because names are ordered by character code,
     * and the underscore (95) comes before the lowercase c (99). The two values, 2131886084 and
     * 2131886085, follow that order. The same comparison settles later pairs too, such as
     * log_allow ahead of login_dumb_button_text.
     */
    public static int abc_activitychooserview_choose_application = 2131886085;

    public static int abc_capital_off = 2131886086;

    public static int abc_capital_on = 2131886087;

    public static int abc_menu_alt_shortcut_label = 2131886088;

    public static int abc_menu_ctrl_shortcut_label = 2131886089;

    public static int abc_menu_delete_shortcut_label = 2131886090;

    public static int abc_menu_enter_shortcut_label = 2131886091;

    public static int abc_menu_function_shortcut_label = 2131886092;

    public static int abc_menu_meta_shortcut_label = 2131886093;

    public static int abc_menu_shift_shortcut_label = 2131886094;

    public static int abc_menu_space_shortcut_label = 2131886095;

    public static int abc_menu_sym_shortcut_label = 2131886096;

    public static int abc_prepend_shortcut_label = 2131886097;

    public static int abc_search_hint = 2131886098;

    public static int abc_searchview_description_clear = 2131886099;

    public static int abc_searchview_description_query = 2131886100;

    public static int abc_searchview_description_search = 2131886101;

    public static int abc_searchview_description_submit = 2131886102;

    public static int abc_searchview_description_voice = 2131886103;

    public static int abc_shareactionprovider_share_with = 2131886104;

    public static int abc_shareactionprovider_share_with_application = 2131886105;

    public static int abc_toolbar_collapse_description = 2131886106;

    /**
     * A new prefix does not start a new numbering block. action_type takes 2131886107, one past
     * the last abc_ field, so values run on continuously across prefix changes. The first value of
     * a group can therefore only be found by counting the fields above it.
     */
    public static int action_type = 2131886107;

    public static int ad = 2131886108;

    public static int ad_attribution = 2131886109;

    public static int ad_label = 2131886110;

    public static int androidx_startup = 2131886111;

    public static int announcement = 2131886112;

    /**
     * The four api_ fields hold 2131886113 through 2131886116. api_appli_end_point comes first
     * because appli sorts before client, end and news.
     */
    public static int api_appli_end_point = 2131886113;

    public static int api_client_id = 2131886114;

    public static int api_end_point = 2131886115;

    public static int api_news_end_point = 2131886116;

    /**
     * Like every field here, this one is not final, so an assignment such as StringIds.app_name =
     * 5 replaces the value for every later reader in the same class loader. Javac copies only
     * final fields with constant initializers into calling code, so callers read this field at run
     * time and would see such a change instead of 2131886117.
     */
    public static int app_name = 2131886117;

    public static int appbar_scrolling_view_behavior = 2131886118;

    public static int back_pressed_finish = 2131886119;

    /**
     * Name order puts three ahead of two, so betting_ticket_one is 2131886120,
     * betting_ticket_three is 2131886121 and betting_ticket_two is 2131886122. The numeral in a
     * name says nothing about its value, so look each field up by name rather than adding an
     * offset to betting_ticket_one.
     */
    public static int betting_ticket_one = 2131886120;

    public static int betting_ticket_three = 2131886121;

    public static int betting_ticket_two = 2131886122;

    public static int bottom_sheet_behavior = 2131886123;

    public static int bottomsheet_action_expand_halfway = 2131886124;

    /**
     * Seven btn_ fields hold 2131886125 through 2131886131 in name order.
     * btn_horse_racing_newspaper precedes btn_horse_racing_specialty_paper because n (110) is less
     * than s (115), and btn_training_video closes the group.
     */
    public static int btn_expected = 2131886125;

    public static int btn_horse_racing_newspaper = 2131886126;

    public static int btn_horse_racing_specialty_paper = 2131886127;

    public static int btn_race_table = 2131886128;

    public static int btn_reference_video = 2131886129;

    public static int btn_special_feature = 2131886130;

    public static int btn_training_video = 2131886131;

    /**
     * Seven call_notification_ fields hold 2131886132 through 2131886138. The four ending in
     * _action come first (2131886132 to 2131886135) and the three ending in _text follow
     * (2131886136 to 2131886138), because answer, decline and hang sort before incoming, ongoing
     * and screening.
     */
    public static int call_notification_answer_action = 2131886132;

    public static int call_notification_answer_video_action = 2131886133;

    public static int call_notification_decline_action = 2131886134;

    public static int call_notification_hang_up_action = 2131886135;

    public static int call_notification_incoming_text = 2131886136;

    public static int call_notification_ongoing_text = 2131886137;

    public static int call_notification_screening_text = 2131886138;

    public static int character_counter_content_description = 2131886139;

    public static int character_counter_overflowed_content_description = 2131886140;

    public static int character_counter_pattern = 2131886141;

    public static int chip_text = 2131886142;

    public static int clear_text_end_icon_content_description = 2131886143;

    public static int click_here_for_netkeiba_tv = 2131886144;

    public static int close = 2131886145;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886146;

    /**
     * The 15 common_google_play_services_ fields span 2131886147 through 2131886161 in one
     * unbroken run. Each of enable, install and update has _button, _text and _title variants on
     * three consecutive values; install, for example, sits at 2131886150, 2131886151 and
     * 2131886152.
     */
    public static int common_google_play_services_enable_button = 2131886147;

    public static int common_google_play_services_enable_text = 2131886148;

    public static int common_google_play_services_enable_title = 2131886149;

    public static int common_google_play_services_install_button = 2131886150;

    public static int common_google_play_services_install_text = 2131886151;

    public static int common_google_play_services_install_title = 2131886152;

    public static int common_google_play_services_notification_channel_name = 2131886153;

    public static int common_google_play_services_notification_ticker = 2131886154;

    public static int common_google_play_services_unknown_issue = 2131886155;

    public static int common_google_play_services_unsupported_text = 2131886156;

    public static int common_google_play_services_update_button = 2131886157;

    public static int common_google_play_services_update_text = 2131886158;

    public static int common_google_play_services_update_title = 2131886159;

    public static int common_google_play_services_updating_text = 2131886160;

    public static int common_google_play_services_wear_update_text = 2131886161;

    public static int common_open_on_phone = 2131886162;

    public static int common_signin_button_text = 2131886163;

    public static int common_signin_button_text_long = 2131886164;

    public static int confirm_ok = 2131886165;

    public static int continueboot = 2131886166;

    public static int cookie_value_browser_appli = 2131886167;

    public static int copy = 2131886168;

    public static int copy_toast_msg = 2131886169;

    public static int deeplink_host = 2131886170;

    public static int deeplink_scheme = 2131886171;

    /**
     * Nothing here is volatile or guarded by a lock, so a write made to any field from one thread
     * after class initialization has no guarantee of being seen by another thread. The values set
     * by the initializers themselves are seen by every thread, since class initialization finishes
     * before any thread can read a static field.
     */
    public static int default_notification_channel_id = 2131886172;

    public static int default_web_client_id = 2131886173;

    public static int desire_race = 2131886174;

    public static int dest_title = 2131886175;

    public static int domain = 2131886176;

    public static int dynamic_link_host = 2131886177;

    /**
     * Twelve error_ fields hold 2131886178 through 2131886189. error_title_unknown (2131886187)
     * lands between error_title_no_internet and error_unknown_content because title sorts before
     * unknown. Fields that read as one family can therefore be split apart by the ordering.
     */
    public static int error_botton_load_error_splash = 2131886178;

    public static int error_content = 2131886179;

    public static int error_content_load_error_splash = 2131886180;

    public static int error_content_no_internet = 2131886181;

    public static int error_icon_content_description = 2131886182;

    public static int error_noad_description = 2131886183;

    public static int error_title = 2131886184;

    public static int error_title_load_error_splash = 2131886185;

    public static int error_title_no_internet = 2131886186;

    public static int error_title_unknown = 2131886187;

    public static int error_unknown_content = 2131886188;

    public static int error_unknown_content_with_error_code = 2131886189;

    /**
     * The 32 exo_ fields fill 2131886190 through 2131886221 in four runs. Twelve exo_controls_
     * values come first (2131886190 to 2131886201), then six exo_download_ values (2131886202 to
     * 2131886207), then exo_item_list at 2131886208, then thirteen exo_track_ values (2131886209
     * to 2131886221).
     */
    public static int exo_controls_fastforward_description = 2131886190;

    public static int exo_controls_fullscreen_description = 2131886191;

    public static int exo_controls_next_description = 2131886192;

    public static int exo_controls_pause_description = 2131886193;

    public static int exo_controls_play_description = 2131886194;

    public static int exo_controls_previous_description = 2131886195;

    public static int exo_controls_repeat_all_description = 2131886196;

    public static int exo_controls_repeat_off_description = 2131886197;

    public static int exo_controls_repeat_one_description = 2131886198;

    public static int exo_controls_rewind_description = 2131886199;

    public static int exo_controls_shuffle_description = 2131886200;

    public static int exo_controls_stop_description = 2131886201;

    public static int exo_download_completed = 2131886202;

    public static int exo_download_description = 2131886203;

    public static int exo_download_downloading = 2131886204;

    public static int exo_download_failed = 2131886205;

    public static int exo_download_notification_channel_name = 2131886206;

    public static int exo_download_removing = 2131886207;

    public static int exo_item_list = 2131886208;

    public static int exo_track_bitrate = 2131886209;

    public static int exo_track_mono = 2131886210;

    public static int exo_track_resolution = 2131886211;

    public static int exo_track_selection_auto = 2131886212;

    public static int exo_track_selection_none = 2131886213;

    public static int exo_track_selection_title_audio = 2131886214;

    public static int exo_track_selection_title_text = 2131886215;

    public static int exo_track_selection_title_video = 2131886216;

    public static int exo_track_stereo = 2131886217;

    public static int exo_track_surround = 2131886218;

    /**
     * exo_track_surround (2131886218) precedes this field (2131886219) because a name that is a
     * prefix of another sorts first. exo_track_surround_7_point_1 follows at 2131886220, since the
     * digit 5 (53) sorts before 7 (55).
     */
    public static int exo_track_surround_5_point_1 = 2131886219;

    public static int exo_track_surround_7_point_1 = 2131886220;

    public static int exo_track_unknown = 2131886221;

    public static int expand_button_title = 2131886222;

    /**
     * Follows the same name ordering as the betting_ticket_ fields: expectation_one is 2131886223,
     * expectation_three is 2131886224 and expectation_two is 2131886225.
     */
    public static int expectation_one = 2131886223;

    public static int expectation_three = 2131886224;

    public static int expectation_two = 2131886225;

    public static int exposed_dropdown_menu_content_description = 2131886226;

    public static int fab_transformation_scrim_behavior = 2131886227;

    public static int fab_transformation_sheet_behavior = 2131886228;

    public static int fallback_menu_item_copy_link = 2131886229;

    public static int fallback_menu_item_open_in_browser = 2131886230;

    public static int fallback_menu_item_share_link = 2131886231;

    public static int favourite = 2131886232;

    public static int fcm_fallback_notification_channel_label = 2131886233;

    public static int fcm_message = 2131886234;

    public static int findfriends_domain = 2131886235;

    public static int firebase_database_url = 2131886236;

    public static int format_text_odds = 2131886237;

    public static int format_text_popular = 2131886238;

    public static int format_text_weight_fugo = 2131886239;

    /**
     * Three format_text_ fields at 2131886237 to 2131886239 are followed by four
     * fragment_race_week_ fields at 2131886240 to 2131886243. Among these,
     * fragment_race_week_title precedes fragment_race_week_title_race_list because it is that
     * name's prefix.
     */
    public static int fragment_race_week_last = 2131886240;

    public static int fragment_race_week_pdf = 2131886241;

    public static int fragment_race_week_title = 2131886242;

    public static int fragment_race_week_title_race_list = 2131886243;

    public static int gcm_defaultSenderId = 2131886244;

    public static int go_to_google_play = 2131886245;

    public static int google_api_key = 2131886246;

    public static int google_app_id = 2131886247;

    public static int google_crash_reporting_api_key = 2131886248;

    public static int google_storage_bucket = 2131886249;

    public static int head = 2131886250;

    public static int hide_bottom_view_on_scroll_behavior = 2131886251;

    public static int home_login_button_text = 2131886252;

    public static int home_register_button_text = 2131886253;

    public static int home_screen = 2131886254;

    public static int home_toolbar_title = 2131886255;

    /**
     * Shares its ending with continueboot (2131886166) and ndapp_continueboot (2131886477), but
     * ordering goes by the leading characters. The three therefore lie far apart, and this one
     * takes 2131886256.
     */
    public static int html_continueboot = 2131886256;

    public static int icon_content_description = 2131886257;

    public static int if_you_are_already_registered_login_here = 2131886258;

    public static int introduce_application = 2131886259;

    public static int introduce_function_data = 2131886260;

    public static int introduce_news_column_tv = 2131886261;

    public static int item_view_role_description = 2131886262;

    public static int jun_mochida = 2131886263;

    public static int key_app_flyer = 2131886264;

    /**
     * Start of the 123 link_ fields, 2131886265 through 2131886387, the third-largest group after
     * text_ (136) and tt_ (132). Within it, link_menu_ alone accounts for 52 values, 2131886297
     * through 2131886348.
     */
    public static int link_block_carousel = 2131886265;

    public static int link_column_view = 2131886266;

    public static int link_course_explain_training = 2131886267;

    public static int link_database_race_horse_mode = 2131886268;

    public static int link_deposits_and_withdrawals = 2131886269;

    public static int link_header_info_list = 2131886270;

    public static int link_header_top_netkeirin = 2131886271;

    public static int link_held_of_week_more = 2131886272;

    public static int link_horse_favourite = 2131886273;

    public static int link_horse_mode_breeder = 2131886274;

    public static int link_horse_mode_bulletin_board = 2131886275;

    public static int link_horse_mode_d20 = 2131886276;

    public static int link_horse_mode_data_analysis = 2131886277;

    public static int link_horse_mode_lineage = 2131886278;

    public static int link_horse_mode_owner = 2131886279;

    public static int link_horse_mode_sirename = 2131886280;

    public static int link_horse_mode_stable_report = 2131886281;

    public static int link_horse_mode_trainer = 2131886282;

    public static int link_horse_mode_training_time = 2131886283;

    public static int link_horse_racing_newspaper_syusai_30 = 2131886284;

    public static int link_information_premium = 2131886285;

    public static int link_information_premium_detail = 2131886286;

    public static int link_item_race_live_race_flash = 2131886287;

    public static int link_item_race_live_race_flash_abroad = 2131886288;

    public static int link_item_race_live_race_list = 2131886289;

    public static int link_item_race_live_race_result = 2131886290;

    public static int link_item_race_live_race_result_abroad = 2131886291;

    public static int link_item_race_live_shutuba = 2131886292;

    public static int link_item_race_live_shutuba_abroad = 2131886293;

    public static int link_jockey = 2131886294;

    public static int link_list_race = 2131886295;

    public static int link_live = 2131886296;

    public static int link_menu_barometer_score_id5 = 2131886297;

    /**
     * The base name (2131886298) and its _id5 variant (2131886299) are adjacent here because the
     * shorter name sorts first and nothing sorts between them. The same holds for
     * link_menu_expected and link_menu_expected_id5 at 2131886315 and 2131886316.
     */
    public static int link_menu_battle_table = 2131886298;

    public static int link_menu_battle_table_id5 = 2131886299;

    public static int link_menu_bulletin_board = 2131886300;

    public static int link_menu_bulletin_board_id5 = 2131886301;

    public static int link_menu_bulletin_paddock = 2131886302;

    public static int link_menu_bulletin_paddock_id5 = 2131886303;

    public static int link_menu_buy_odds = 2131886304;

    public static int link_menu_buy_odds_id5 = 2131886305;

    /**
     * Takes 2131886306 ahead of its six longer variants, because it is their common prefix.
     * link_menu_data_analytics_v4 (2131886312) comes last of them, after the surf_summary entry,
     * since v sorts after s.
     */
    public static int link_menu_data_analytics = 2131886306;

    public static int link_menu_data_analytics_data_list_v4_id5 = 2131886307;

    public static int link_menu_data_analytics_data_v4_id5 = 2131886308;

    public static int link_menu_data_analytics_list_top_v4_id5 = 2131886309;

    /**
     * Differs from the field above only by its trailing underscore, yet it is a separate field
     * with its own value: 2131886310 against 2131886309. Writing one where the other is meant
     * still compiles and yields the neighbouring id.
     */
    public static int link_menu_data_analytics_list_top_v4_id5_ = 2131886310;

    public static int link_menu_data_analytics_surf_summary_v4_id5 = 2131886311;

    public static int link_menu_data_analytics_v4 = 2131886312;

    public static int link_menu_data_appli_myodds_v4_id5 = 2131886313;

    public static int link_menu_data_appli_yoso_pro_opinion_detail_v4_id5 = 2131886314;

    public static int link_menu_expected = 2131886315;

    public static int link_menu_expected_id5 = 2131886316;

    public static int link_menu_expected_syusai_30 = 2131886317;

    public static int link_menu_horse_racing_newspaper = 2131886318;

    public static int link_menu_horse_racing_newspaper_syusai_30 = 2131886319;

    public static int link_menu_horse_racing_specialty_paper = 2131886320;

    public static int link_menu_ipat_cooperation = 2131886321;

    public static int link_menu_other_one = 2131886322;

    public static int link_menu_other_two = 2131886323;

    public static int link_menu_past_result = 2131886324;

    public static int link_menu_pedigree = 2131886325;

    public static int link_menu_pedigree_id5 = 2131886326;

    public static int link_menu_race_video = 2131886327;

    public static int link_menu_race_video_id5 = 2131886328;

    public static int link_menu_race_video_paddock_movie_id5 = 2131886329;

    public static int link_menu_result_breaking_news_id5 = 2131886330;

    public static int link_menu_result_refund = 2131886331;

    public static int link_menu_result_refund_id5 = 2131886332;

    public static int link_menu_special_feature = 2131886333;

    public static int link_menu_stable_comment = 2131886334;

    public static int link_menu_stable_comment_id5 = 2131886335;

    public static int link_menu_time_index = 2131886336;

    public static int link_menu_time_you_have = 2131886337;

    public static int link_menu_time_you_have_id5 = 2131886338;

    public static int link_menu_tone_deviation_id5 = 2131886339;

    public static int link_menu_tone_deviation_value = 2131886340;

    public static int link_menu_tone_deviation_value_id5 = 2131886341;

    public static int link_menu_training_time = 2131886342;

    public static int link_menu_training_time_id5 = 2131886343;

    /**
     * Sorts directly after link_menu_training_time_id5 (2131886343) as its extension and takes
     * 2131886344. The four link_menu_yoso_ fields then fill 2131886345 through 2131886348, which
     * closes the link_menu_ run.
     */
    public static int link_menu_training_time_id5_default = 2131886344;

    public static int link_menu_yoso_column_id5 = 2131886345;

    public static int link_menu_yoso_list_id5 = 2131886346;

    public static int link_menu_yoso_mark_list_id5 = 2131886347;

    public static int link_menu_yoso_senmonshi_id5 = 2131886348;

    public static int link_my_balance = 2131886349;

    public static int link_my_races = 2131886350;

    public static int link_my_valremex_race_footer = 2131886351;

    public static int link_my_yoso_mark = 2131886352;

    public static int link_news_detail = 2131886353;

    public static int link_news_more = 2131886354;

    public static int link_odds_view = 2131886355;

    public static int link_odds_view_syusai_30 = 2131886356;

    public static int link_old_time_training = 2131886357;

    public static int link_open_url_race_name = 2131886358;

    public static int link_pedigree_lieage = 2131886359;

    public static int link_popup_like = 2131886360;

    public static int link_premium = 2131886361;

    public static int link_premium_information_modal = 2131886362;

    public static int link_premium_information_modal_v5 = 2131886363;

    public static int link_premium_user_login = 2131886364;

    public static int link_race_horse_local = 2131886365;

    public static int link_race_memo_new_footer_id5 = 2131886366;

    public static int link_race_new_newspaper = 2131886367;

    public static int link_race_new_time_index = 2131886368;

    public static int link_race_reference_video = 2131886369;

    public static int link_race_reference_video_race_table = 2131886370;

    public static int link_race_result = 2131886371;

    public static int link_race_training_video = 2131886372;

    public static int link_race_video = 2131886373;

    public static int link_start_first = 2131886374;

    public static int link_start_login = 2131886375;

    /**
     * The digit 3 (51) sorts before the underscore (95). link_tab3_redirect (2131886376) and
     * link_tab3_redirect_1 (2131886377) therefore precede link_tab_menu (2131886378), even though
     * they read like later entries.
     */
    public static int link_tab3_redirect = 2131886376;

    public static int link_tab3_redirect_1 = 2131886377;

    public static int link_tab_menu = 2131886378;

    public static int link_tab_tv = 2131886379;

    public static int link_time_criteria_training = 2131886380;

    public static int link_training_movie = 2131886381;

    public static int link_voting_introduction = 2131886382;

    /**
     * link_webview_common_footer (2131886383) is followed by its race_list, race_top and top forms
     * at 2131886384 to 2131886386. link_webview_hot_detail at 2131886387 is the last link_ field.
     */
    public static int link_webview_common_footer = 2131886383;

    public static int link_webview_common_footer_race_list = 2131886384;

    public static int link_webview_common_footer_race_top = 2131886385;

    public static int link_webview_common_footer_top = 2131886386;

    public static int link_webview_hot_detail = 2131886387;

    public static int live_toolbar_title = 2131886388;

    public static int livetv_toolbar_title = 2131886389;

    /**
     * The five log_ fields at 2131886390 to 2131886394 precede the login_ fields because the
     * underscore after log sorts before i. login_ then takes seven values, 2131886395 to
     * 2131886401, and logout_ takes three, 2131886402 to 2131886404.
     */
    public static int log_allow = 2131886390;

    public static int log_always = 2131886391;

    public static int log_not_allow = 2131886392;

    public static int log_not_setting_yet = 2131886393;

    public static int log_only_use_app = 2131886394;

    public static int login_dumb_button_text = 2131886395;

    public static int login_email_title = 2131886396;

    public static int login_fail = 2131886397;

    public static int login_password_title = 2131886398;

    public static int login_screen = 2131886399;

    public static int login_success = 2131886400;

    public static int login_toolbar_title = 2131886401;

    public static int logout_fail = 2131886402;

    public static int logout_screen = 2131886403;

    public static int logout_success = 2131886404;

    public static int mail_to = 2131886405;

    public static int main_screen = 2131886406;

    /**
     * Twenty material_ fields hold 2131886407 through 2131886426. The five material_motion_easing_
     * entries are contiguous at 2131886413 to 2131886417, and material_timepicker_ covers the last
     * seven. material_slider_range_end (2131886418) sits below material_slider_range_start
     * (2131886419) only because end sorts before start.
     */
    public static int material_clock_display_divider = 2131886407;

    public static int material_clock_toggle_content_description = 2131886408;

    public static int material_hour_selection = 2131886409;

    public static int material_hour_suffix = 2131886410;

    public static int material_minute_selection = 2131886411;

    public static int material_minute_suffix = 2131886412;

    public static int material_motion_easing_accelerated = 2131886413;

    public static int material_motion_easing_decelerated = 2131886414;

    public static int material_motion_easing_emphasized = 2131886415;

    public static int material_motion_easing_linear = 2131886416;

    public static int material_motion_easing_standard = 2131886417;

    public static int material_slider_range_end = 2131886418;

    public static int material_slider_range_start = 2131886419;

    public static int material_timepicker_am = 2131886420;

    public static int material_timepicker_clock_mode_description = 2131886421;

    public static int material_timepicker_hour = 2131886422;

    public static int material_timepicker_minute = 2131886423;

    public static int material_timepicker_pm = 2131886424;

    public static int material_timepicker_select_time = 2131886425;

    public static int material_timepicker_text_input_mode_description = 2131886426;

    /**
     * Thirteen menu_race_ fields hold 2131886427 through 2131886439 and are followed directly by
     * the mtrl_ fields from 2131886440.
     */
    public static int menu_race_change_information = 2131886427;

    public static int menu_race_date = 2131886428;

    public static int menu_race_deposits_and_withdrawals = 2131886429;

    public static int menu_race_favorite_horse = 2131886430;

    public static int menu_race_group_race_schedule = 2131886431;

    public static int menu_race_inquiry = 2131886432;

    public static int menu_race_list_riding_jockeys = 2131886433;

    public static int menu_race_my_balance = 2131886434;

    public static int menu_race_racing_tendency = 2131886435;

    public static int menu_race_refund_list = 2131886436;

    public static int menu_race_riding_stop_information = 2131886437;

    public static int menu_race_voting_introduction = 2131886438;

    public static int menu_race_win_five = 2131886439;

    /**
     * The 35 mtrl_ fields span 2131886440 through 2131886474. Four badge, chip and exceed entries
     * take the first four values, and mtrl_picker_ accounts for the remaining 31, from 2131886444
     * to 2131886474.
     */
    public static int mtrl_badge_numberless_content_description = 2131886440;

    public static int mtrl_chip_close_icon_content_description = 2131886441;

    public static int mtrl_exceed_max_badge_number_content_description = 2131886442;

    public static int mtrl_exceed_max_badge_number_suffix = 2131886443;

    public static int mtrl_picker_a11y_next_month = 2131886444;

    public static int mtrl_picker_a11y_prev_month = 2131886445;

    public static int mtrl_picker_announce_current_selection = 2131886446;

    public static int mtrl_picker_cancel = 2131886447;

    public static int mtrl_picker_confirm = 2131886448;

    public static int mtrl_picker_date_header_selected = 2131886449;

    public static int mtrl_picker_date_header_title = 2131886450;

    public static int mtrl_picker_date_header_unselected = 2131886451;

    public static int mtrl_picker_day_of_week_column_header = 2131886452;

    public static int mtrl_picker_invalid_format = 2131886453;

    public static int mtrl_picker_invalid_format_example = 2131886454;

    public static int mtrl_picker_invalid_format_use = 2131886455;

    public static int mtrl_picker_invalid_range = 2131886456;

    public static int mtrl_picker_navigate_to_year_description = 2131886457;

    public static int mtrl_picker_out_of_range = 2131886458;

    public static int mtrl_picker_range_header_only_end_selected = 2131886459;

    public static int mtrl_picker_range_header_only_start_selected = 2131886460;

    public static int mtrl_picker_range_header_selected = 2131886461;

    public static int mtrl_picker_range_header_title = 2131886462;

    public static int mtrl_picker_range_header_unselected = 2131886463;

    public static int mtrl_picker_save = 2131886464;

    public static int mtrl_picker_text_input_date_hint = 2131886465;

    public static int mtrl_picker_text_input_date_range_end_hint = 2131886466;

    public static int mtrl_picker_text_input_date_range_start_hint = 2131886467;

    public static int mtrl_picker_text_input_day_abbr = 2131886468;

    public static int mtrl_picker_text_input_month_abbr = 2131886469;

    public static int mtrl_picker_text_input_year_abbr = 2131886470;

    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131886471;

    public static int mtrl_picker_toggle_to_day_selection = 2131886472;

    public static int mtrl_picker_toggle_to_text_input_mode = 2131886473;

    public static int mtrl_picker_toggle_to_year_selection = 2131886474;

    /**
     * The two nav_app_bar_ fields hold 2131886475 and 2131886476; navigate sorts before open.
     */
    public static int nav_app_bar_navigate_up_description = 2131886475;

    public static int nav_app_bar_open_drawer_description = 2131886476;

    public static int ndapp_continueboot = 2131886477;

    /**
     * This field and the 16 after it share one prefix and occupy 2131886478 through 2131886494.
     * Pairs such as the race_001 entry and its _gam form sit side by side, because the shorter
     * name sorts first.
     */
    public static int netkeiba_application_id = 2131886478;

    public static int netkeiba_applovin_key = 2131886479;

    public static int netkeiba_aps_app_id = 2131886480;

    public static int netkeiba_aps_slot_uuid = 2131886481;

    public static int netkeiba_five_app_id = 2131886482;

    public static int netkeiba_overlay_ads = 2131886483;

    public static int netkeiba_race1st = 2131886484;

    public static int netkeiba_race_001 = 2131886485;

    public static int netkeiba_race_001_gam = 2131886486;

    public static int netkeiba_race_002 = 2131886487;

    public static int netkeiba_shutuba_top = 2131886488;

    public static int netkeiba_top1st = 2131886489;

    public static int netkeiba_top1st_native = 2131886490;

    public static int netkeiba_top_001 = 2131886491;

    public static int netkeiba_top_001_native = 2131886492;

    public static int netkeiba_top_infeed = 2131886493;

    public static int netkeiba_top_layer2 = 2131886494;

    public static int network_connect_fail = 2131886495;

    public static int newspaper = 2131886496;

    public static int next_tutorial = 2131886497;

    public static int ninki = 2131886498;

    public static int no_experience_value = 2131886499;

    public static int no_thank_you = 2131886500;

    public static int not_set = 2131886501;

    public static int notification_channel_name = 2131886502;

    public static int odds = 2131886503;

    public static int offline_notification_text = 2131886504;

    public static int offline_notification_title = 2131886505;

    /**
     * offline_opt_in_confirm (2131886506) precedes offline_opt_in_confirmation (2131886507)
     * because it is that name's prefix. The five offline_opt_in_ values run to 2131886510, after
     * offline_notification_text and offline_notification_title at 2131886504 and 2131886505.
     */
    public static int offline_opt_in_confirm = 2131886506;

    public static int offline_opt_in_confirmation = 2131886507;

    public static int offline_opt_in_decline = 2131886508;

    public static int offline_opt_in_message = 2131886509;

    public static int offline_opt_in_title = 2131886510;

    public static int ok = 2131886511;

    public static int onelink_host = 2131886512;

    public static int onelink_scheme = 2131886513;

    /**
     * Values continue from 2131886513 on the field above: these four fields take 2131886514 to
     * 2131886517, and package_name resumes at 2131886518. Their names would sort before offline_,
     * so at this point declaration order, not name order, decides the value.
     */
    public static int melvovia_skip_dialog_close_btn = 2131886514;

    public static int melvovia_skip_dialog_message = 2131886515;

    public static int melvovia_skip_dialog_resume_btn = 2131886516;

    public static int melvovia_skip_dialog_title = 2131886517;

    public static int package_name = 2131886518;

    public static int password_toggle_content_description = 2131886519;

    /**
     * Four path_password_ fields hold 2131886520 to 2131886523. The mask_strike_through entry
     * precedes the mask_visible entry because s sorts before v, and path_password_strike_through
     * comes last.
     */
    public static int path_password_eye = 2131886520;

    public static int path_password_eye_mask_strike_through = 2131886521;

    public static int path_password_eye_mask_visible = 2131886522;

    public static int path_password_strike_through = 2131886523;

    public static int pob_melvovia_install_button_title = 2131886524;

    public static int post_load_error_title = 2131886525;

    public static int preference_copied = 2131886526;

    public static int premium_user_first_notice = 2131886527;

    public static int premium_user_second_notice = 2131886528;

    public static int product_signature = 2131886529;

    public static int project_id = 2131886530;

    public static int protocol = 2131886531;

    /**
     * Start of the 64 race_horse_ fields, 2131886532 through 2131886595, the largest group after
     * text_, tt_ and link_.
     */
    public static int race_horse_hint_edittext_bulletin = 2131886532;

    /**
     * The 17 race_horse_text_about_ fields, 2131886533 to 2131886549, are in name order: eight,
     * eleven, five, fiveteen, four, fourteen, nine, one, seven, seventeen, six, sixteen, ten,
     * thirteen, three, twelve, two. race_horse_text_about_one is therefore 2131886540 and
     * race_horse_text_about_two is 2131886549, so no arithmetic on the spelled number finds a
     * field.
     */
    public static int race_horse_text_about_eight = 2131886533;

    public static int race_horse_text_about_eleven = 2131886534;

    public static int race_horse_text_about_five = 2131886535;

    public static int race_horse_text_about_fiveteen = 2131886536;

    public static int race_horse_text_about_four = 2131886537;

    public static int race_horse_text_about_fourteen = 2131886538;

    public static int race_horse_text_about_nine = 2131886539;

    public static int race_horse_text_about_one = 2131886540;

    public static int race_horse_text_about_seven = 2131886541;

    public static int race_horse_text_about_seventeen = 2131886542;

    public static int race_horse_text_about_six = 2131886543;

    public static int race_horse_text_about_sixteen = 2131886544;

    public static int race_horse_text_about_ten = 2131886545;

    public static int race_horse_text_about_thirteen = 2131886546;

    public static int race_horse_text_about_three = 2131886547;

    public static int race_horse_text_about_twelve = 2131886548;

    public static int race_horse_text_about_two = 2131886549;

    public static int race_horse_text_analysis = 2131886550;

    public static int race_horse_text_body = 2131886551;

    public static int race_horse_text_brother = 2131886552;

    public static int race_horse_text_course = 2131886553;

    public static int race_horse_text_distance = 2131886554;

    /**
     * race_horse_text_eight (2131886555) and race_horse_text_eleven (2131886556) are followed by
     * race_horse_text_evaluation (2131886557) before race_horse_text_five (2131886558). The
     * spelled-number fields are mixed in with other words, so they do not form one contiguous run.
     */
    public static int race_horse_text_eight = 2131886555;

    public static int race_horse_text_eleven = 2131886556;

    public static int race_horse_text_evaluation = 2131886557;

    public static int race_horse_text_five = 2131886558;

    public static int race_horse_text_four = 2131886559;

    public static int race_horse_text_fourteen = 2131886560;

    public static int race_horse_text_generation_pedigree = 2131886561;

    public static int race_horse_text_horse_name = 2131886562;

    public static int race_horse_text_horse_uncle = 2131886563;

    public static int race_horse_text_horse_win = 2131886564;

    public static int race_horse_text_last_comment = 2131886565;

    public static int race_horse_text_nine = 2131886566;

    public static int race_horse_text_one = 2131886567;

    public static int race_horse_text_power = 2131886568;

    public static int race_horse_text_premium_stable_report = 2131886569;

    public static int race_horse_text_rating = 2131886570;

    public static int race_horse_text_seven = 2131886571;

    public static int race_horse_text_short_comment = 2131886572;

    public static int race_horse_text_six = 2131886573;

    public static int race_horse_text_speed = 2131886574;

    public static int race_horse_text_ten = 2131886575;

    public static int race_horse_text_thirteen = 2131886576;

    public static int race_horse_text_three = 2131886577;

    /**
     * Ten training_before fields fill 2131886578 through 2131886587. Each _new variant sits
     * directly after its base: title_four and title_four_new hold 2131886581 and 2131886582, and
     * title_three and title_three_new hold 2131886585 and 2131886586.
     */
    public static int race_horse_text_training_before = 2131886578;

    public static int race_horse_text_training_before_title = 2131886579;

    public static int race_horse_text_training_before_title_five = 2131886580;

    public static int race_horse_text_training_before_title_four = 2131886581;

    public static int race_horse_text_training_before_title_four_new = 2131886582;

    public static int race_horse_text_training_before_title_one = 2131886583;

    public static int race_horse_text_training_before_title_six = 2131886584;

    public static int race_horse_text_training_before_title_three = 2131886585;

    public static int race_horse_text_training_before_title_three_new = 2131886586;

    public static int race_horse_text_training_before_title_two = 2131886587;

    /**
     * Six race_horse_text_training_number_ fields hold 2131886588 to 2131886593, again in the name
     * order five, four, one, six, three, two.
     */
    public static int race_horse_text_training_number_five = 2131886588;

    public static int race_horse_text_training_number_four = 2131886589;

    public static int race_horse_text_training_number_one = 2131886590;

    public static int race_horse_text_training_number_six = 2131886591;

    public static int race_horse_text_training_number_three = 2131886592;

    public static int race_horse_text_training_number_two = 2131886593;

    public static int race_horse_text_twelve = 2131886594;

    public static int race_horse_text_two = 2131886595;

    public static int race_info = 2131886596;

    public static int race_info_table = 2131886597;

    public static int race_schedule_1 = 2131886598;

    public static int race_schedule_2 = 2131886599;

    public static int race_table_expected = 2131886600;

    public static int race_table_title = 2131886601;

    public static int race_top_link_pdf = 2131886602;

    public static int race_tutorial_title = 2131886603;

    public static int regional_races_one = 2131886604;

    public static int regional_races_three = 2131886605;

    public static int regional_races_two = 2131886606;

    public static int register_premium_title = 2131886607;

    public static int register_screen = 2131886608;

    public static int register_toolbar_title = 2131886609;

    public static int root_domain = 2131886610;

    public static int root_path = 2131886611;

    public static int s1 = 2131886612;

    public static int s2 = 2131886613;

    public static int s3 = 2131886614;

    public static int s4 = 2131886615;

    public static int s5 = 2131886616;

    public static int s6 = 2131886617;

    public static int s7 = 2131886618;

    public static int search_menu_title = 2131886619;

    public static int see_next = 2131886620;

    public static int setting_logout_button_text = 2131886621;

    public static int setting_screen = 2131886622;

    public static int setting_toolbar_title = 2131886623;

    public static int sign_dash = 2131886624;

    public static int sign_in_failure_message_format = 2131886625;

    public static int skip_tutorial = 2131886626;

    public static int splash_screen = 2131886627;

    public static int stable_result_format = 2131886628;

    public static int star_4_8 = 2131886629;

    public static int start_netkeiba = 2131886630;

    public static int status_bar_notification_info_overflow = 2131886631;

    /**
     * Thirteen string_format_ fields hold 2131886632 to 2131886644, and string_youbi_format
     * follows at 2131886645. The text_string_format_ fields further down belong to the text_ block
     * and take their values there.
     */
    public static int string_format_horse_futan = 2131886632;

    public static int string_format_horse_race_count = 2131886633;

    public static int string_format_horse_race_kg = 2131886634;

    public static int string_format_horse_race_kyori = 2131886635;

    public static int string_format_horse_race_tosu = 2131886636;

    public static int string_format_horse_race_umaban = 2131886637;

    public static int string_format_horse_senseki = 2131886638;

    public static int string_format_horse_start3f = 2131886639;

    public static int string_format_horse_time_diff = 2131886640;

    public static int string_format_horse_win = 2131886641;

    public static int string_format_race_date = 2131886642;

    public static int string_format_race_popup_date = 2131886643;

    public static int string_format_track = 2131886644;

    public static int string_youbi_format = 2131886645;

    public static int summary_collapsed_preference_list = 2131886646;

    public static int sync_user_odds_key_url = 2131886647;

    public static int template_cta_max_lines = 2131886648;

    public static int template_desc_max_lines = 2131886649;

    public static int template_title_max_lines = 2131886650;

    /**
     * Start of text_, the largest group: 136 fields from 2131886651 through 2131886786. A field at
     * position k within the group holds 2131886651 + k; text_cancel_2, for instance, is at k = 8
     * and holds 2131886659.
     */
    public static int text_about_horse = 2131886651;

    public static int text_basic_information = 2131886652;

    public static int text_battle_table = 2131886653;

    public static int text_before_result_confirm = 2131886654;

    public static int text_bulletin_board = 2131886655;

    public static int text_bulletin_paddock = 2131886656;

    public static int text_buy_odds = 2131886657;

    public static int text_cancel = 2131886658;

    public static int text_cancel_2 = 2131886659;

    public static int text_check = 2131886660;

    public static int text_close_popup_image = 2131886661;

    public static int text_convenient_and_affordable = 2131886662;

    /**
     * text_current_race_empty_training (2131886663) precedes its _2 and _3 forms (2131886664 and
     * 2131886665) because it is their common prefix.
     */
    public static int text_current_race_empty_training = 2131886663;

    public static int text_current_race_empty_training_2 = 2131886664;

    public static int text_current_race_empty_training_3 = 2131886665;

    public static int text_data_analytics = 2131886666;

    public static int text_database = 2131886667;

    /**
     * Follows text_database (2131886667) because the comparison is decided at the letter after
     * text_d, where a sorts before i. The capital B later in the name has no effect on its place,
     * and it takes 2131886668.
     */
    public static int text_dirtBaba_format = 2131886668;

    public static int text_disadvantage = 2131886669;

    public static int text_download_failed = 2131886670;

    public static int text_download_success = 2131886671;

    public static int text_empty_jockey = 2131886672;

    public static int text_expand_old_training = 2131886673;

    public static int text_expected_odds = 2131886674;

    public static int text_favorite_horse = 2131886675;

    public static int text_featured_race_title = 2131886676;

    public static int text_final_odds = 2131886677;

    public static int text_forecast_voting_results = 2131886678;

    public static int text_game_forecast_race_top = 2131886679;

    public static int text_good = 2131886680;

    public static int text_guide_race_icon = 2131886681;

    public static int text_held_this_week_race_title = 2131886682;

    public static int text_horse_five = 2131886683;

    public static int text_horse_four = 2131886684;

    public static int text_horse_name_age_jockey_weight = 2131886685;

    public static int text_horse_one = 2131886686;

    public static int text_horse_racing_newspaper_sub_menu = 2131886687;

    public static int text_horse_three = 2131886688;

    public static int text_horse_two = 2131886689;

    public static int text_horse_weight = 2131886690;

    public static int text_hour_ago = 2131886691;

    /**
     * text_ijyo_cd_1 (2131886692) sorts before its extension text_ijyo_cd_1_2_3 (2131886693).
     * After that, the digit following cd_ decides the order: _2_and_3, _4 and _5 take 2131886694
     * to 2131886696.
     */
    public static int text_ijyo_cd_1 = 2131886692;

    public static int text_ijyo_cd_1_2_3 = 2131886693;

    public static int text_ijyo_cd_2_and_3 = 2131886694;

    public static int text_ijyo_cd_4 = 2131886695;

    public static int text_ijyo_cd_5 = 2131886696;

    public static int text_info_race = 2131886697;

    public static int text_information_premium_service = 2131886698;

    public static int text_information_super_premium_service = 2131886699;

    public static int text_ipat_cooperation = 2131886700;

    public static int text_keisai_date_0 = 2131886701;

    public static int text_keisai_date_1 = 2131886702;

    public static int text_last_update_time = 2131886703;

    public static int text_main_menu = 2131886704;

    public static int text_mark = 2131886705;

    public static int text_minute_ago = 2131886706;

    public static int text_news_more = 2131886707;

    public static int text_news_netkeiba = 2131886708;

    public static int text_news_time = 2131886709;

    public static int text_news_title = 2131886710;

    public static int text_next_race = 2131886711;

    public static int text_normal = 2131886712;

    public static int text_note_expected_odds_calculation = 2131886713;

    public static int text_odds = 2131886714;

    public static int text_odds_update = 2131886715;

    public static int text_odds_update_free = 2131886716;

    public static int text_odds_update_free_count = 2131886717;

    public static int text_opinions_and_request = 2131886718;

    public static int text_other = 2131886719;

    public static int text_past_result = 2131886720;

    public static int text_pedigree = 2131886721;

    public static int text_pickup_video = 2131886722;

    public static int text_please_choose_yoso_mark = 2131886723;

    public static int text_please_let_me_now = 2131886724;

    public static int text_question = 2131886725;

    public static int text_question_horse = 2131886726;

    public static int text_race_analysis = 2131886727;

    public static int text_race_count_null = 2131886728;

    public static int text_race_live_hot_news = 2131886729;

    public static int text_race_live_late = 2131886730;

    public static int text_race_live_more = 2131886731;

    public static int text_race_live_more_central = 2131886732;

    public static int text_race_live_result = 2131886733;

    public static int text_race_live_title = 2131886734;

    public static int text_race_live_title_abroad = 2131886735;

    public static int text_race_main_sub_menu_two = 2131886736;

    /**
     * text_race_main_sub_menu_two (2131886736) comes before the tab_menu fields because s sorts
     * before t. The tab_menu fields then take 2131886737 to 2131886741 in the name order five,
     * four, one, three, two.
     */
    public static int text_race_main_tab_menu_five = 2131886737;

    public static int text_race_main_tab_menu_four = 2131886738;

    public static int text_race_main_tab_menu_one = 2131886739;

    public static int text_race_main_tab_menu_three = 2131886740;

    public static int text_race_main_tab_menu_two = 2131886741;

    public static int text_race_menu = 2131886742;

    public static int text_race_result_training = 2131886743;

    public static int text_race_video = 2131886744;

    public static int text_register_my_race = 2131886745;

    public static int text_result_determined = 2131886746;

    public static int text_result_refund = 2131886747;

    /**
     * The 14 text_scial_network_ fields hold 2131886748 through 2131886761. The spelled numbers in
     * their names map to values only through this listing: eight is 2131886748 and two is
     * 2131886761.
     */
    public static int text_scial_network_eight = 2131886748;

    public static int text_scial_network_eleven = 2131886749;

    public static int text_scial_network_five = 2131886750;

    public static int text_scial_network_four = 2131886751;

    public static int text_scial_network_fourteen = 2131886752;

    /**
     * Holds 2131886753, between the fourteen entry (2131886752) and the nine entry (2131886754),
     * although w sorts after every other suffix in this group. As with the earlier four-field run,
     * declaration order sets the value here.
     */
    public static int text_scial_network_welreFen = 2131886753;

    public static int text_scial_network_nine = 2131886754;

    public static int text_scial_network_one = 2131886755;

    public static int text_scial_network_six = 2131886756;

    public static int text_scial_network_ten = 2131886757;

    public static int text_scial_network_thirteen = 2131886758;

    public static int text_scial_network_three = 2131886759;

    public static int text_scial_network_twelve = 2131886760;

    public static int text_scial_network_two = 2131886761;

    public static int text_second_ago = 2131886762;

    public static int text_share_yoso_mark = 2131886763;

    public static int text_shibaBaba_format = 2131886764;

    public static int text_stable_comment = 2131886765;

    public static int text_stable_report = 2131886766;

    public static int text_status_not_super_premium = 2131886767;

    /**
     * The last3f field (2131886768) precedes its _gone, _one and _two forms (2131886769 to
     * 2131886771). string_format_horse_start3f (2131886639) and
     * text_string_format_horse_start3f_gone (2131886773) are 134 apart, so similar names do not
     * imply nearby values.
     */
    public static int text_string_format_horse_last3f = 2131886768;

    public static int text_string_format_horse_last3f_gone = 2131886769;

    public static int text_string_format_horse_last3f_one = 2131886770;

    public static int text_string_format_horse_last3f_two = 2131886771;

    public static int text_string_format_horse_race_count = 2131886772;

    public static int text_string_format_horse_start3f_gone = 2131886773;

    public static int text_stt = 2131886774;

    public static int text_sure = 2131886775;

    public static int text_switching = 2131886776;

    public static int text_three_dot = 2131886777;

    public static int text_time_index = 2131886778;

    public static int text_time_you_have = 2131886779;

    public static int text_title_guide_2 = 2131886780;

    public static int text_tone_deviation_value = 2131886781;

    public static int text_topics_title = 2131886782;

    public static int text_training_center_information = 2131886783;

    public static int text_training_time = 2131886784;

    public static int text_unregister_my_race = 2131886785;

    public static int text_win5_target_race = 2131886786;

    /**
     * Twenty-five title_ fields hold 2131886787 through 2131886811, and the five
     * title_bottom_sheet_ entries take the first five values.
     */
    public static int title_bottom_sheet_race_capture = 2131886787;

    public static int title_bottom_sheet_race_top = 2131886788;

    public static int title_bottom_sheet_select = 2131886789;

    public static int title_bottom_sheet_select_cymevo_info = 2131886790;

    public static int title_bottom_sheet_select_race = 2131886791;

    /**
     * title_comment_blank (2131886792) precedes title_comment_blank_0 (2131886793) as its prefix.
     * title_comment_blank_tokubet_0 (2131886794) comes third because 0 (48) sorts before t.
     */
    public static int title_comment_blank = 2131886792;

    public static int title_comment_blank_0 = 2131886793;

    public static int title_comment_blank_tokubet_0 = 2131886794;

    public static int title_comprehensive_evaluation = 2131886795;

    public static int title_delay_rate = 2131886796;

    public static int title_leg_quality_of_the_last = 2131886797;

    public static int title_my_race = 2131886798;

    public static int title_no_experience = 2131886799;

    public static int title_note_analysis = 2131886800;

    public static int title_order_of_arrival = 2131886801;

    /**
     * title_payment_error (2131886802) is followed by its _product form (2131886803) and then by
     * _product_pending (2131886804); each name is the prefix of the next.
     */
    public static int title_payment_error = 2131886802;

    public static int title_payment_error_product = 2131886803;

    public static int title_payment_error_product_pending = 2131886804;

    public static int title_prefix_question = 2131886805;

    public static int title_race_footer_information = 2131886806;

    public static int title_race_footer_memo = 2131886807;

    public static int title_race_footer_valremex = 2131886808;

    public static int title_recovery_rate = 2131886809;

    public static int title_tsushima_weight = 2131886810;

    public static int title_win_rate = 2131886811;

    public static int training_race = 2131886812;

    /**
     * Start of the 132 tt_ fields, 2131886813 through 2131886947. This is the only group whose
     * values contain a break. This field sorts first within it because the digit 0 (48) precedes
     * every letter.
     */
    public static int tt_00_00 = 2131886813;

    public static int tt_ad = 2131886814;

    public static int tt_ad_clicked_text = 2131886815;

    public static int tt_ad_close_text = 2131886816;

    public static int tt_ad_data_error = 2131886817;

    public static int tt_ad_is_closed = 2131886818;

    public static int tt_ad_logo_txt = 2131886819;

    public static int tt_ad_showed_text = 2131886820;

    public static int tt_adslot_empty = 2131886821;

    public static int tt_adslot_id_error = 2131886822;

    public static int tt_adslot_size_empty = 2131886823;

    public static int tt_adtype_not_match_rit = 2131886824;

    public static int tt_app_empty = 2131886825;

    public static int tt_app_name = 2131886826;

    public static int tt_auto_play_cancel_text = 2131886827;

    public static int tt_banner_ad_load_image_error = 2131886828;

    public static int tt_cancel = 2131886829;

    public static int tt_choose_language = 2131886830;

    public static int tt_click_to_replay = 2131886831;

    public static int tt_comment_num = 2131886832;

    public static int tt_comment_num_backup = 2131886833;

    public static int tt_comment_score = 2131886834;

    public static int tt_confirm_download = 2131886835;

    public static int tt_confirm_download_have_app_name = 2131886836;

    public static int tt_content_type = 2131886837;

    public static int tt_count_down_view = 2131886838;

    public static int tt_dislike_header_tv_back = 2131886839;

    public static int tt_dislike_header_tv_title = 2131886840;

    public static int tt_error_access_method_pass = 2131886841;

    public static int tt_error_ad_able_false_msg = 2131886842;

    public static int tt_error_ad_sec_false_msg = 2131886843;

    public static int tt_error_ad_type = 2131886844;

    public static int tt_error_adtype_differ = 2131886845;

    public static int tt_error_apk_sign_check_error = 2131886846;

    public static int tt_error_code_adcount_error = 2131886847;

    public static int tt_error_code_click_event_error = 2131886848;

    public static int tt_error_image_size = 2131886849;

    public static int tt_error_media_id = 2131886850;

    public static int tt_error_media_type = 2131886851;

    public static int tt_error_new_register_limit = 2131886852;

    public static int tt_error_origin_ad_error = 2131886853;

    public static int tt_error_package_name = 2131886854;

    public static int tt_error_redirect = 2131886855;

    public static int tt_error_request_invalid = 2131886856;

    public static int tt_error_slot_id_app_id_differ = 2131886857;

    public static int tt_error_splash_ad_type = 2131886858;

    public static int tt_error_union_os_error = 2131886859;

    public static int tt_error_union_sdk_too_old = 2131886860;

    public static int tt_error_unknow = 2131886861;

    public static int tt_error_verify_reward = 2131886862;

    public static int tt_feedback_experience_text = 2131886863;

    public static int tt_feedback_submit_text = 2131886864;

    public static int tt_feedback_thank_text = 2131886865;

    public static int tt_frequent_call_erroe = 2131886866;

    public static int tt_full_screen_skip_tx = 2131886867;

    public static int tt_get_reward = 2131886868;

    public static int tt_init_setting_config_not_complete = 2131886869;

    public static int tt_insert_ad_load_image_error = 2131886870;

    public static int tt_label_cancel = 2131886871;

    public static int tt_label_ok = 2131886872;

    public static int tt_lack_android_manifest_configuration = 2131886873;

    public static int tt_load_creative_icon_error = 2131886874;

    public static int tt_load_creative_icon_response_error = 2131886875;

    public static int tt_load_failed_text = 2131886876;

    public static int tt_load_success_text = 2131886877;

    public static int tt_loading_language = 2131886878;

    public static int tt_logo_cn = 2131886879;

    public static int tt_logo_en = 2131886880;

    public static int tt_msgPlayable = 2131886881;

    public static int tt_negtiveBtnBtnText = 2131886882;

    public static int tt_negtive_txt = 2131886883;

    public static int tt_net_error = 2131886884;

    public static int tt_no_ad = 2131886885;

    public static int tt_no_ad_parse = 2131886886;

    public static int tt_no_network = 2131886887;

    public static int tt_parse_fail = 2131886888;

    public static int tt_permission_denied = 2131886889;

    public static int tt_playable_btn_play = 2131886890;

    /**
     * The uppercase B (66) sorts before the underscore (95), which sorts before lowercase letters.
     * tt_postiveBtnText (2131886891) and tt_postiveBtnTextPlayable (2131886892) therefore precede
     * tt_postive_txt (2131886893).
     */
    public static int tt_postiveBtnText = 2131886891;

    public static int tt_postiveBtnTextPlayable = 2131886892;

    public static int tt_postive_txt = 2131886893;

    public static int tt_privacy_title = 2131886894;

    public static int tt_reder_ad_load_timeout = 2131886895;

    public static int tt_render_diff_template_invalid = 2131886896;

    public static int tt_render_fail_meta_invalid = 2131886897;

    public static int tt_render_fail_template_parse_error = 2131886898;

    public static int tt_render_fail_timeout = 2131886899;

    public static int tt_render_fail_unknown = 2131886900;

    public static int tt_render_main_template_invalid = 2131886901;

    public static int tt_render_render_parse_error = 2131886902;

    public static int tt_request_body_error = 2131886903;

    public static int tt_request_pb_error = 2131886904;

    /**
     * The value jumps from 2131886904 on the field above to 2131886908 here, the only place where
     * consecutive fields differ by more than one. No field in this class holds 2131886905,
     * 2131886906 or 2131886907, so a lookup from those ints finds no name. From here on, a field's
     * value is 2131886083 plus its zero-based position: this field is at position 825, and
     * 2131886083 + 825 = 2131886908.
     */
    public static int tt_reward_feedback = 2131886908;

    public static int tt_reward_msg = 2131886909;

    public static int tt_reward_screen_skip_tx = 2131886910;

    public static int tt_reward_video_show_error = 2131886911;

    /**
     * Follows tt_reward_video_show_error (2131886911) because re sorts before ro, and takes
     * 2131886912.
     */
    public static int tt_ror_code_show_event_error = 2131886912;

    public static int tt_skip_ad_time_text = 2131886913;

    public static int tt_splash_ad_load_image_error = 2131886914;

    public static int tt_splash_cache_expired_error = 2131886915;

    public static int tt_splash_cache_parse_error = 2131886916;

    public static int tt_splash_not_have_cache_error = 2131886917;

    public static int tt_splash_rock_text = 2131886918;

    public static int tt_splash_rock_top_text = 2131886919;

    public static int tt_splash_skip_tv = 2131886920;

    public static int tt_splash_wriggle_text = 2131886921;

    public static int tt_splash_wriggle_top_text = 2131886922;

    public static int tt_splash_wriggle_top_text_style_17 = 2131886923;

    public static int tt_sys_error = 2131886924;

    public static int tt_template_load_fail = 2131886925;

    public static int tt_tip = 2131886926;

    public static int tt_toast_ad_on_rewarded = 2131886927;

    public static int tt_toast_later_download = 2131886928;

    public static int tt_toast_no_ad = 2131886929;

    public static int tt_toast_start_loading = 2131886930;

    public static int tt_toast_tiktok_ad_failed = 2131886931;

    public static int tt_try_now = 2131886932;

    public static int tt_txt_skip = 2131886933;

    public static int tt_unlike = 2131886934;

    /**
     * tt_video_bytesize (2131886935) precedes tt_video_bytesize_M (2131886936), which precedes
     * tt_video_bytesize_MB (2131886937); each name is the prefix of the next.
     */
    public static int tt_video_bytesize = 2131886935;

    public static int tt_video_bytesize_M = 2131886936;

    public static int tt_video_bytesize_MB = 2131886937;

    public static int tt_video_continue_play = 2131886938;

    public static int tt_video_dial_phone = 2131886939;

    public static int tt_video_download_apk = 2131886940;

    public static int tt_video_mobile_go_detail = 2131886941;

    public static int tt_video_retry_des = 2131886942;

    public static int tt_video_retry_des_txt = 2131886943;

    public static int tt_video_without_wifi_tips = 2131886944;

    public static int tt_wap_empty = 2131886945;

    public static int tt_web_title_default = 2131886946;

    public static int tt_will_play = 2131886947;

    /**
     * First field after the tt_ group, at position 865, holding 2131886083 + 865 = 2131886948.
     */
    public static int turn_on_automatic_odds_update = 2131886948;

    public static int url_menu_search_horse = 2131886949;

    public static int url_my_odds_link = 2131886950;

    public static int url_netkeirin_home_page = 2131886951;

    public static int url_odds_link = 2131886952;

    public static int user_agent_string = 2131886953;

    /**
     * v7_preference_off (2131886954) precedes v7_preference_on (2131886955) because f sorts before
     * n.
     */
    public static int v7_preference_off = 2131886954;

    public static int v7_preference_on = 2131886955;

    public static int web_view_root_path = 2131886956;

    /**
     * Last and largest value, 877 above the first and 15596690 below Integer.MAX_VALUE
     * (2147483647). Sums of ids overflow: adding 2131886080 to itself gives 4263772160, which
     * wraps to -31195136 as an int. Compare ids with ==, and use differences, which stay within
     * 877, when an offset is needed.
     */
    public static int yes_i_agree = 2131886957;
}
