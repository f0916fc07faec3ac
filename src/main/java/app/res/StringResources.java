/*
 * Holds a table of named int identifiers, one public static field per string entry, which other
 * code reads directly as StringResources.name. There are no methods or instances: each field is an
 * independent int set once when the class is initialised, and the values rise in declaration order
 * with no repeats. The fields are not final, so they are not compile-time constants. Every reader
 * gets whatever value the field holds at the moment of the read, rather than a number copied into
 * the calling code.
 */
package app.res;

/**
 * The class is abstract and declares no constructor or abstract members, so it cannot be created
 * with new. Even through a subclass the static fields exist once and are shared, so every access
 * path sees the same values.
 */
public abstract class StringResources {
    /**
     * This is the smallest initial value in the table, and every later field is larger. Offsets
     * from it do not give list positions. For example, app_name is 2131886117, which is 37 above
     * this value, yet app_name is the 34th field (index 33). The values therefore cannot serve as
     * array indexes into a list built from these fields.
     */
    public static int abc_action_bar_home_description = 2131886080;

    public static int abc_action_bar_up_description = 2131886081;

    public static int abc_action_menu_overflow_description = 2131886082;

    public static int abc_action_mode_done = 2131886083;

    public static int abc_activity_chooser_view_see_all = 2131886084;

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

    public static int ad_attribution = 2131886109;

    public static int ad_label = 2131886110;

    public static int androidx_startup = 2131886111;

    public static int api_appli_end_point = 2131886113;

    public static int api_end_point = 2131886115;

    public static int api_news_end_point = 2131886116;

    /**
     * No map from value back to name exists, so turning an id into a name means comparing against
     * each field. With the initial values every number matches at most one field; 2131886117, for
     * example, matches only app_name.
     */
    public static int app_name = 2131886117;

    public static int appbar_scrolling_view_behavior = 2131886118;

    public static int bottom_sheet_behavior = 2131886123;

    public static int bottomsheet_action_expand_halfway = 2131886124;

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

    public static int close = 2131886145;

    /**
     * The common_google_play_services_* entries hold 15 consecutive values, 2131886147 through
     * 2131886161. Stepping by one from the first value reaches each of them in the declared order,
     * but only while none has been reassigned.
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

    public static int copy = 2131886168;

    public static int copy_toast_msg = 2131886169;

    public static int dest_title = 2131886175;

    public static int error_icon_content_description = 2131886182;

    public static int error_noad_description = 2131886183;

    /**
     * The exo_* entries form one unbroken run of 32 values, 2131886190 through 2131886221, in
     * declared order. The first 12, the exo_controls_* fields, end at 2131886201, and
     * exo_download_completed follows at 2131886202.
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

    public static int exo_track_surround_5_point_1 = 2131886219;

    public static int exo_track_surround_7_point_1 = 2131886220;

    public static int exo_track_unknown = 2131886221;

    public static int expand_button_title = 2131886222;

    public static int exposed_dropdown_menu_content_description = 2131886226;

    public static int fab_transformation_scrim_behavior = 2131886227;

    public static int fab_transformation_sheet_behavior = 2131886228;

    public static int fallback_menu_item_copy_link = 2131886229;

    public static int fallback_menu_item_open_in_browser = 2131886230;

    public static int fallback_menu_item_share_link = 2131886231;

    public static int fcm_fallback_notification_channel_label = 2131886233;

    public static int hide_bottom_view_on_scroll_behavior = 2131886251;

    public static int icon_content_description = 2131886257;

    public static int item_view_role_description = 2131886262;

    /**
     * These three values are 2131886307, 2131886308 and 2131886311, so they are not evenly spaced.
     * Adding one to the second gives 2131886309, which no field in this table holds.
     */
    public static int link_menu_data_analytics_data_list_v4_id5 = 2131886307;

    public static int link_menu_data_analytics_data_v4_id5 = 2131886308;

    public static int link_menu_data_analytics_surf_summary_v4_id5 = 2131886311;

    /**
     * The material_* entries take 20 consecutive values, 2131886407 through 2131886426. The mtrl_*
     * fields start at 2131886440 rather than 2131886427, so the two groups do not form one run.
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
     * The mtrl_* entries run through 35 consecutive values, 2131886440 to 2131886474.
     * nav_app_bar_navigate_up_description continues directly at 2131886475, so a range test over
     * 2131886440..2131886474 covers exactly the mtrl_* fields.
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

    public static int nav_app_bar_navigate_up_description = 2131886475;

    public static int nav_app_bar_open_drawer_description = 2131886476;

    public static int not_set = 2131886501;

    public static int offline_notification_text = 2131886504;

    public static int offline_notification_title = 2131886505;

    public static int offline_opt_in_confirm = 2131886506;

    public static int offline_opt_in_confirmation = 2131886507;

    public static int offline_opt_in_decline = 2131886508;

    public static int offline_opt_in_message = 2131886509;

    public static int offline_opt_in_title = 2131886510;

    /**
     * Because the field is not final, ok is not a constant expression and cannot appear as a case
     * label in a switch. Code that compares an id against it has to use an equality test, and it
     * reads the current value each time.
     */
    public static int ok = 2131886511;

    /**
     * Declaration order here follows value order, not name order: these four fields hold
     * 2131886514 through 2131886517. They sit between ok (2131886511) and
     * password_toggle_content_description (2131886519), even though their names would sort
     * elsewhere alphabetically.
     */
    public static int melvovia_skip_dialog_close_btn = 2131886514;

    public static int melvovia_skip_dialog_message = 2131886515;

    public static int melvovia_skip_dialog_resume_btn = 2131886516;

    public static int melvovia_skip_dialog_title = 2131886517;

    public static int password_toggle_content_description = 2131886519;

    public static int path_password_eye = 2131886520;

    public static int path_password_eye_mask_strike_through = 2131886521;

    public static int path_password_eye_mask_visible = 2131886522;

    public static int path_password_strike_through = 2131886523;

    /**
     * This value, 2131886524, closes a run of six consecutive values that begins at
     * password_toggle_content_description (2131886519). preference_copied then resumes at
     * 2131886526.
     */
    public static int pob_melvovia_install_button_title = 2131886524;

    public static int preference_copied = 2131886526;

    public static int root_path = 2131886611;

    /**
     * s1 through s7 take seven consecutive values, 2131886612 to 2131886618. As initialised, s7
     * equals s1 plus 6, and search_menu_title follows at 2131886619.
     */
    public static int s1 = 2131886612;

    public static int s2 = 2131886613;

    public static int s3 = 2131886614;

    public static int s4 = 2131886615;

    public static int s5 = 2131886616;

    public static int s6 = 2131886617;

    public static int s7 = 2131886618;

    public static int search_menu_title = 2131886619;

    public static int status_bar_notification_info_overflow = 2131886631;

    /**
     * summary_collapsed_preference_list (2131886646) begins five consecutive values that end at
     * template_title_max_lines (2131886650). The next field, user_agent_string, jumps to
     * 2131886953.
     */
    public static int summary_collapsed_preference_list = 2131886646;

    public static int sync_user_odds_key_url = 2131886647;

    public static int template_cta_max_lines = 2131886648;

    public static int template_desc_max_lines = 2131886649;

    public static int template_title_max_lines = 2131886650;

    /**
     * Any field can be assigned at run time, and the table's guarantees hold only for the initial
     * values. If one field is set equal to another, a value-to-name lookup can match two names.
     * Every reader also sees the new value, because the number is read from the field and not
     * copied into callers.
     */
    public static int user_agent_string = 2131886953;

    public static int v7_preference_off = 2131886954;

    public static int v7_preference_on = 2131886955;

    /**
     * This is the largest initial value, so every initial id lies between 2131886080 and
     * 2131886956. That span covers 877 ints but the table has only 215 fields, so a number falling
     * inside it does not prove it belongs to any field here.
     */
    public static int web_view_root_path = 2131886956;
}
