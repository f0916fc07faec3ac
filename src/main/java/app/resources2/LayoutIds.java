/*
 * Lists 108 layout ids as consecutive ints, from 2131493120 for activity_home to 2131493227 for
 * tool_bar, with no gaps. Each field's place in the alphabetical order fixes its value.
 */
package app.resources2;

/**
 * Layout resource ids. Ids rise by one per field, in the fields' alphabetical order, from
 * 0x7f0c0100; res/values/public.xml pins each layout to its value here.
 */
public abstract class LayoutIds {
    /**
     * The first name takes the base value, and every later id is the base plus the field's
     * position: fragment_common_webview, the eleventh field, is 2131493130. Because the fields are
     * not final, reads happen at run time.
     */
    public static int activity_home = 2131493120;

    public static int activity_main = 2131493121;

    public static int activity_splash = 2131493122;

    public static int activity_video_player = 2131493123;

    public static int ad_medium_template = 2131493124;

    public static int ad_small_template = 2131493125;

    public static int body_data_analyis = 2131493126;

    public static int custom_menu = 2131493127;

    public static int dialog_tutorial = 2131493128;

    public static int dialog_tutorial_race_menu = 2131493129;

    public static int fragment_common_webview = 2131493130;

    public static int fragment_cymevo_info_bottom_sheet = 2131493131;

    public static int fragment_data_analysis = 2131493132;

    public static int fragment_date_bottom_sheet = 2131493133;

    public static int fragment_delete_account_success = 2131493134;

    public static int fragment_guide_race_horse_info = 2131493135;

    public static int fragment_guide_race_list = 2131493136;

    public static int fragment_held_of_week = 2131493137;

    public static int fragment_home_feed = 2131493138;

    public static int fragment_home_nav = 2131493139;

    public static int fragment_infor_premium_service = 2131493140;

    public static int fragment_internal_webview = 2131493141;

    public static int fragment_lineage = 2131493142;

    /**
     * A name that is a prefix of another sorts first, so fragment_live comes before
     * fragment_live_tv; fragment_login_webview follows them because i sorts before o.
     */
    public static int fragment_live = 2131493143;

    public static int fragment_live_tv = 2131493144;

    public static int fragment_login_webview = 2131493145;

    public static int fragment_main_race_list = 2131493146;

    public static int fragment_menu = 2131493147;

    public static int fragment_my_valremex = 2131493148;

    public static int fragment_netkeiba_tv = 2131493149;

    public static int fragment_notification_tutorial = 2131493150;

    public static int fragment_page_race_horse_mode = 2131493151;

    public static int fragment_pickup_video = 2131493152;

    public static int fragment_popup_dialog_bottom_sheet = 2131493153;

    public static int fragment_popup_image = 2131493154;

    public static int fragment_popup_like = 2131493155;

    public static int fragment_premium_pop_up = 2131493156;

    public static int fragment_race_bottom_sheet = 2131493157;

    public static int fragment_race_feature = 2131493158;

    public static int fragment_race_footer = 2131493159;

    public static int fragment_race_horse_infor_menu = 2131493160;

    /**
     * fragment_race_horse_mode comes before fragment_race_horse_module because e sorts before u at
     * the point where the two names first differ.
     */
    public static int fragment_race_horse_mode = 2131493161;

    public static int fragment_race_horse_module = 2131493162;

    public static int fragment_race_horse_table = 2131493163;

    public static int fragment_race_list = 2131493164;

    public static int fragment_race_live = 2131493165;

    public static int fragment_race_local = 2131493166;

    public static int fragment_race_memo = 2131493167;

    /**
     * fragment_race_table (2131493168) is a prefix of fragment_race_table_menu_bottom_sheet
     * (2131493169), so it gets the lower id, and fragment_race_top follows both.
     */
    public static int fragment_race_table = 2131493168;

    public static int fragment_race_table_menu_bottom_sheet = 2131493169;

    public static int fragment_race_top = 2131493170;

    public static int fragment_race_top_menu_bottom_sheet = 2131493171;

    public static int fragment_race_week = 2131493172;

    public static int fragment_racetable_webview = 2131493173;

    public static int fragment_slide_top = 2131493174;

    public static int fragment_splash_nav = 2131493175;

    public static int fragment_stable_report = 2131493176;

    public static int fragment_top = 2131493177;

    public static int fragment_topics = 2131493178;

    public static int fragment_training_time = 2131493179;

    public static int fragment_tutorial = 2131493180;

    public static int fragment_webview = 2131493181;

    public static int header_data_analyis = 2131493182;

    public static int hot_race_horse_info = 2131493183;

    /**
     * The four item_dialog_user_free layouts run from 2131493184 to 2131493187: the bare name
     * comes first, then the suffixed names in the order of their next letter, l, s, t.
     */
    public static int item_dialog_user_free = 2131493184;

    public static int item_dialog_user_free_lineage_id6 = 2131493185;

    public static int item_dialog_user_free_stable_report_id6 = 2131493186;

    public static int item_dialog_user_free_training = 2131493187;

    public static int item_menu = 2131493188;

    public static int item_page_race = 2131493189;

    public static int item_page_slide_top = 2131493190;

    public static int item_race = 2131493191;

    public static int item_sub_menu = 2131493192;

    public static int item_tab_feature = 2131493193;

    public static int item_tab_list_race = 2131493194;

    public static int item_tab_race = 2131493195;

    public static int item_topic = 2131493196;

    public static int item_tutorial = 2131493197;

    public static int item_view_data_analysis = 2131493198;

    public static int last_item_data_analysis = 2131493199;

    public static int layout_back_and_close_white = 2131493200;

    public static int layout_footer_id5 = 2131493201;

    public static int layout_text_information = 2131493202;

    public static int notification_large = 2131493203;

    public static int notification_small = 2131493204;

    public static int popup_sort_date = 2131493205;

    public static int popup_sort_race_track = 2131493206;

    public static int rv_content_training_time = 2131493207;

    public static int rv_header_lineage_brother = 2131493208;

    public static int rv_header_race_horse = 2131493209;

    public static int rv_header_training_time = 2131493210;

    /**
     * The rv_item_ names follow the rv_header_ ones, and the whole rv_ block ends before tool_bar
     * because r sorts before t.
     */
    public static int rv_item_announcement = 2131493211;

    public static int rv_item_cymevo_info = 2131493212;

    public static int rv_item_game_forecast_race_top = 2131493213;

    public static int rv_item_held_of_week = 2131493214;

    public static int rv_item_held_of_week_race = 2131493215;

    public static int rv_item_information_race_top = 2131493216;

    public static int rv_item_lineage_brother = 2131493217;

    public static int rv_item_lineage_uncle = 2131493218;

    public static int rv_item_load_more = 2131493219;

    public static int rv_item_menu = 2131493220;

    public static int rv_item_post = 2131493221;

    public static int rv_item_race_horse = 2131493222;

    /**
     * rv_item_race_live (2131493223) is a prefix of rv_item_race_live_abroad (2131493224), and
     * both come before rv_item_race_menu.
     */
    public static int rv_item_race_live = 2131493223;

    public static int rv_item_race_live_abroad = 2131493224;

    public static int rv_item_race_menu = 2131493225;

    public static int rv_race_horse_basic_information = 2131493226;

    /**
     * As the last name, tool_bar has the highest id. Neighbouring values leave no free number, so
     * a new layout sorting anywhere before it pushes every later field and its public.xml pin up
     * by one, tool_bar to 2131493228.
     */
    public static int tool_bar = 2131493227;
}
