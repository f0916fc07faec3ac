/*
 * Holds a flat table of named int values and nothing else: no methods, no lookup and no logic, so
 * code that needs one of these numbers reads the field by its exact name, such as
 * DrawableIds.ic_close. The first field holds 2131230729 and the last holds 2131231579, a span of
 * 850 over 851 fields, and in every run traced below neighbouring fields differ by exactly one.
 * The only ordering the class imposes is that reading any field first initializes all of them
 * together.
 */
package app.resources2;

/**
 * Declared abstract though it has no abstract methods, so new DrawableIds() is rejected by the
 * compiler while every field stays reachable through the class name. No constructor is written, so
 * the implicit one still lets a subclass be declared, and such a subclass would reach these same
 * static variables through its own name rather than holding copies of them.
 */
public abstract class DrawableIds {
    /**
     * Every field is public static int without final, so none is a compile-time constant. A switch
     * case label cannot name one, other classes read the current value at run time instead of
     * having the number inlined, and an assignment anywhere in the program changes what all later
     * readers see. The first read of any field runs the initializers for the whole class at once.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230729;
    public static int abc_action_bar_item_background_material = 2131230730;
    public static int abc_btn_borderless_material = 2131230731;
    /**
     * abc_btn_check_material holds 2131230732 and abc_btn_check_material_anim, directly below,
     * holds 2131230733, so the plain name and its _anim twin are adjacent. The same pairing recurs
     * with abc_btn_radio_material at 2131230738 and abc_btn_radio_material_anim at 2131230739.
     */
    public static int abc_btn_check_material = 2131230732;
    public static int abc_btn_check_material_anim = 2131230733;
    /**
     * The numeric suffix in a name is not an offset. abc_btn_check_to_on_mtrl_000 is 2131230734
     * and abc_btn_check_to_on_mtrl_015 is 2131230735, one apart although the suffixes differ by
     * 15, so the second value has to be read from its field rather than computed from the first.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230734;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230735;
    public static int abc_btn_colored_material = 2131230736;
    public static int abc_btn_default_mtrl_shape = 2131230737;
    public static int abc_btn_radio_material = 2131230738;
    public static int abc_btn_radio_material_anim = 2131230739;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230740;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230741;
    /**
     * The same holds for five-digit suffixes: abc_btn_switch_to_on_mtrl_00001 holds 2131230742 and
     * abc_btn_switch_to_on_mtrl_00012 holds 2131230743. Each number is written literally on its
     * own line, so renaming a field to a different suffix leaves its value unchanged.
     */
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230742;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230743;
    public static int abc_cab_background_internal_bg = 2131230744;
    public static int abc_cab_background_top_material = 2131230745;
    public static int abc_cab_background_top_mtrl_alpha = 2131230746;
    public static int abc_control_background_material = 2131230747;
    public static int abc_dialog_material_background = 2131230748;
    public static int abc_edit_text_material = 2131230749;
    public static int abc_ic_ab_back_material = 2131230750;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230751;
    public static int abc_ic_clear_material = 2131230752;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230753;
    public static int abc_ic_go_search_api_material = 2131230754;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230756;
    public static int abc_ic_menu_overflow_material = 2131230757;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230759;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230760;
    public static int abc_ic_search_api_material = 2131230761;
    public static int abc_ic_voice_search_api_material = 2131230762;
    public static int abc_item_background_holo_dark = 2131230763;
    public static int abc_item_background_holo_light = 2131230764;
    public static int abc_list_divider_material = 2131230765;
    public static int abc_list_divider_mtrl_alpha = 2131230766;
    public static int abc_list_focused_holo = 2131230767;
    public static int abc_list_longpressed_holo = 2131230768;
    public static int abc_list_pressed_holo_dark = 2131230769;
    public static int abc_list_pressed_holo_light = 2131230770;
    /**
     * Dark and light variants alternate. abc_list_selector_background_transition_holo_dark is
     * 2131230771 and its _light twin is 2131230772. The dark-then-light pairing continues with
     * abc_list_selector_disabled_holo_* at 2131230773 and 2131230774 and with
     * abc_list_selector_holo_* at 2131230775 and 2131230776.
     */
    public static int abc_list_selector_background_transition_holo_dark = 2131230771;
    public static int abc_list_selector_background_transition_holo_light = 2131230772;
    public static int abc_list_selector_disabled_holo_dark = 2131230773;
    public static int abc_list_selector_disabled_holo_light = 2131230774;
    public static int abc_list_selector_holo_dark = 2131230775;
    public static int abc_list_selector_holo_light = 2131230776;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230777;
    public static int abc_popup_background_mtrl_mult = 2131230778;
    public static int abc_ratingbar_indicator_material = 2131230779;
    public static int abc_ratingbar_material = 2131230780;
    public static int abc_ratingbar_small_material = 2131230781;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230782;
    /**
     * abc_scrubber_control_to_pressed_mtrl_000 at 2131230783 and _005 at 2131230784 show the same
     * pattern as the button pairs: the suffixes are five steps apart and the values one step
     * apart.
     */
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230785;
    public static int abc_scrubber_track_mtrl_alpha = 2131230786;
    public static int abc_seekbar_thumb_material = 2131230787;
    public static int abc_seekbar_tick_mark_material = 2131230788;
    public static int abc_seekbar_track_material = 2131230789;
    public static int abc_spinner_mtrl_am_alpha = 2131230790;
    public static int abc_spinner_textfield_background_material = 2131230791;
    public static int abc_star_black_48dp = 2131230792;
    public static int abc_star_half_black_48dp = 2131230793;
    public static int abc_switch_thumb_material = 2131230794;
    public static int abc_switch_track_mtrl_alpha = 2131230795;
    public static int abc_tab_indicator_material = 2131230796;
    public static int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static int abc_text_cursor_material = 2131230798;
    public static int abc_text_select_handle_left_mtrl = 2131230799;
    public static int abc_text_select_handle_middle_mtrl = 2131230800;
    public static int abc_text_select_handle_right_mtrl = 2131230801;
    public static int abc_textfield_activated_mtrl_alpha = 2131230802;
    public static int abc_textfield_default_mtrl_alpha = 2131230803;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230804;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230805;
    public static int abc_textfield_search_material = 2131230806;
    /**
     * abc_vector_test, at 2131230807, closes the run of abc_ names that began with the first
     * field, 79 fields from 2131230729 to 2131230807. The next line starts a new prefix but
     * continues the count at 2131230808, so a prefix does not begin on a round number.
     */
    public static int abc_vector_test = 2131230807;
    public static int ad_rounded_corners_shape = 2131230808;
    public static int admob_close_button_black_circle_white_cross = 2131230809;
    public static int admob_close_button_white_circle_black_cross = 2131230810;
    /**
     * avd_hide_password at 2131230811 and avd_show_password at 2131230812 are separate fields.
     * Nothing in this class links one to the other, so code that switches between them must name
     * both.
     */
    public static int avd_hide_password = 2131230811;
    public static int avd_show_password = 2131230812;
    /**
     * Names beginning back_ground_ and names beginning background_ form separate runs. The five
     * back_ground_ fields hold 2131230813 to 2131230817, and background_before_result_confirm
     * starts the background_ run at 2131230818 on the following line, so a search for one spelling
     * misses the fields written with the other.
     */
    public static int back_ground_bottom_sheet = 2131230813;
    public static int back_ground_dialog_odds = 2131230814;
    public static int back_ground_icon_menu = 2131230815;
    public static int back_ground_menu = 2131230816;
    public static int back_ground_selected_menu = 2131230817;
    public static int background_before_result_confirm = 2131230818;
    /**
     * Placement follows the characters of a name, not the number inside it. background_blue16 is
     * 2131230819, background_blue30 is 2131230820, background_blue33 is 2131230821 and
     * background_blue4 is 2131230822, so blue4 comes after blue33 and holds the largest of the
     * four values.
     */
    public static int background_blue16 = 2131230819;
    public static int background_blue30 = 2131230820;
    public static int background_blue33 = 2131230821;
    public static int background_blue4 = 2131230822;
    public static int background_blur_stable_report = 2131230823;
    public static int background_bottom_link_water = 2131230824;
    public static int background_buttercup = 2131230825;
    public static int background_buttom_navigation_bar = 2131230826;
    public static int background_buttom_navigation_bar_tv_live = 2131230827;
    public static int background_button_gray = 2131230828;
    public static int background_button_toolbar_race_table = 2131230829;
    public static int background_charm = 2131230830;
    public static int background_citrine_white_with_bottom = 2131230831;
    public static int background_citrine_white_with_top_and_bottom = 2131230832;
    public static int background_dark_gray = 2131230833;
    public static int background_day = 2131230834;
    public static int background_detail_race_horse = 2131230835;
    public static int background_empty_current_training = 2131230836;
    public static int background_gainsboro_with_top_and_bottom = 2131230837;
    public static int background_gray = 2131230838;
    public static int background_gray16 = 2131230839;
    public static int background_gray_transparent = 2131230840;
    public static int background_green16 = 2131230841;
    public static int background_ic_swipe_down_popup_dialog = 2131230842;
    public static int background_icon_hand = 2131230843;
    public static int background_cymevo_group_horse = 2131230844;
    public static int background_light_gray_1dp = 2131230845;
    public static int background_load_more_horse = 2131230846;
    public static int background_malibu = 2131230847;
    public static int background_monalisa = 2131230848;
    public static int background_notification_tutorial = 2131230849;
    public static int background_old_gold = 2131230850;
    public static int background_pale_rose = 2131230851;
    public static int background_popup_dialog_bottom_sheet = 2131230852;
    public static int background_race_horse = 2131230853;
    public static int background_race_horse_bottom = 2131230854;
    public static int background_race_horse_mode_bottom_left_selected = 2131230855;
    public static int background_race_horse_mode_bottom_selected = 2131230856;
    /**
     * The race_horse_mode fields spell their number as a word, and the word sets the order. _eight
     * is 2131230857, _five 2131230858, _four 2131230859, _one 2131230866, _seven 2131230873, _six
     * 2131230874, _three 2131230875 and _two 2131230879. As a result _one is not the smallest of
     * these, and no arithmetic leads from one of them to another.
     */
    public static int background_race_horse_mode_eight = 2131230857;
    public static int background_race_horse_mode_five = 2131230858;
    public static int background_race_horse_mode_four = 2131230859;
    /**
     * The background_race_horse_mode_item_conner_ fields cover four corners plus one gray variant,
     * 2131230860 to 2131230864. bottom_right_selected_gray, at 2131230862, sits between
     * bottom_right_selected and top_left_selected, so the four plain corners do not form a
     * contiguous block.
     */
    public static int background_race_horse_mode_item_conner_bottom_left_selected = 2131230860;
    public static int background_race_horse_mode_item_conner_bottom_right_selected = 2131230861;
    public static int background_race_horse_mode_item_conner_bottom_right_selected_gray = 2131230862;
    public static int background_race_horse_mode_item_conner_top_left_selected = 2131230863;
    public static int background_race_horse_mode_item_conner_top_right_selected = 2131230864;
    public static int background_race_horse_mode_menu = 2131230865;
    public static int background_race_horse_mode_one = 2131230866;
    public static int background_race_horse_mode_right_bottom_selected_red = 2131230867;
    /**
     * background_race_horse_mode_right_selected, at 2131230868, is followed by four colour
     * variants: bg_blue 2131230869, bg_red 2131230870, blue 2131230871 and red 2131230872. The bg_
     * forms come first, so the blue variant is three above the base field, not one.
     */
    public static int background_race_horse_mode_right_selected = 2131230868;
    public static int background_race_horse_mode_right_selected_bg_blue = 2131230869;
    public static int background_race_horse_mode_right_selected_bg_red = 2131230870;
    public static int background_race_horse_mode_right_selected_blue = 2131230871;
    public static int background_race_horse_mode_right_selected_red = 2131230872;
    public static int background_race_horse_mode_seven = 2131230873;
    public static int background_race_horse_mode_six = 2131230874;
    public static int background_race_horse_mode_three = 2131230875;
    public static int background_race_horse_mode_top_left_selected = 2131230876;
    public static int background_race_horse_mode_top_right_selected = 2131230877;
    public static int background_race_horse_mode_top_selected = 2131230878;
    public static int background_race_horse_mode_two = 2131230879;
    public static int background_race_horse_top = 2131230880;
    public static int background_race_in_week = 2131230881;
    public static int background_race_time = 2131230882;
    public static int background_rc_items_lineage_brother = 2131230883;
    public static int background_red16 = 2131230884;
    public static int background_red4 = 2131230885;
    /**
     * background_result_training_1 to _3 hold 2131230886 to 2131230888, and _default follows at
     * 2131230889. For rank 2 the matching field is 2131230887, but that relationship holds only
     * because of the literals written on these lines.
     */
    public static int background_result_training_1 = 2131230886;
    public static int background_result_training_2 = 2131230887;
    public static int background_result_training_3 = 2131230888;
    public static int background_result_training_default = 2131230889;
    public static int background_seagull = 2131230890;
    public static int background_search_menu = 2131230891;
    public static int background_sub_menu = 2131230892;
    public static int background_suva = 2131230893;
    public static int background_text_infomation_race_top = 2131230894;
    public static int background_text_slide_top = 2131230895;
    public static int background_text_top_slide_i = 2131230896;
    public static int background_text_top_slide_p = 2131230897;
    public static int background_text_top_slide_super_premium = 2131230898;
    public static int background_thumbnail = 2131230899;
    public static int background_title_next_race = 2131230900;
    public static int background_title_result_determined = 2131230901;
    public static int background_top_and_bottom_light_grey = 2131230902;
    public static int background_transparent = 2131230903;
    public static int background_white = 2131230904;
    public static int background_white_bottom = 2131230905;
    public static int background_white_top = 2131230906;
    public static int background_yellow4 = 2131230907;
    /**
     * bg_ is a third spelling alongside back_ground_ and background_. Its 40 fields run from
     * bg_ad_rec_border at 2131230908 to bg_white_5 at 2131230947.
     */
    public static int bg_ad_rec_border = 2131230908;
    public static int bg_ad_rec_border_radius = 2131230909;
    public static int bg_alto_border = 2131230910;
    public static int bg_border_white = 2131230911;
    public static int bg_btn_ok_tutorial = 2131230912;
    public static int bg_button_close_popup_image = 2131230913;
    public static int bg_circle_view = 2131230914;
    public static int bg_common_button = 2131230915;
    public static int bg_error_load_image = 2131230916;
    public static int bg_gimblet_radius = 2131230917;
    public static int bg_gimblet_stroke_corners_radius = 2131230918;
    public static int bg_grace_blue = 2131230919;
    public static int bg_grace_gray = 2131230920;
    public static int bg_grace_green = 2131230921;
    public static int bg_grace_interval = 2131230922;
    public static int bg_grace_red = 2131230923;
    public static int bg_guide_race_horse_info = 2131230924;
    public static int bg_guide_race_horse_info_about = 2131230925;
    public static int bg_header_dialog_bottom_sheet = 2131230926;
    public static int bg_horse_guide_info = 2131230927;
    public static int bg_item_race_feature = 2131230928;
    public static int bg_item_race_live = 2131230929;
    public static int bg_item_race_live_confirmed = 2131230930;
    public static int bg_item_race_live_ending = 2131230931;
    public static int bg_item_race_menu = 2131230932;
    public static int bg_memo_race_table = 2131230933;
    public static int bg_race_horse_cancel = 2131230934;
    public static int bg_race_horse_witch_haze = 2131230935;
    public static int bg_rec_border_black = 2131230936;
    public static int bg_rec_border_line = 2131230937;
    public static int bg_rec_border_line_black = 2131230938;
    public static int bg_rec_default_button = 2131230939;
    public static int bg_splash_screen = 2131230940;
    public static int bg_tick_option = 2131230941;
    public static int bg_title_guide_training = 2131230942;
    public static int bg_update_odd_interval_selector = 2131230943;
    public static int bg_update_odds_count = 2131230944;
    /**
     * bg_white_16, at 2131230945, comes before bg_white_4 at 2131230946 and bg_white_5 at
     * 2131230947, the same character-by-character placement seen in the background_blue entries.
     */
    public static int bg_white_16 = 2131230945;
    public static int bg_white_4 = 2131230946;
    public static int bg_white_5 = 2131230947;
    /**
     * blur1 at 2131230948 and blur2 at 2131230949 sit far from other blur names such as
     * img_blur_stable_report at 2131231355. Entries that share a word are grouped only when they
     * share their opening characters.
     */
    public static int blur1 = 2131230948;
    public static int blur2 = 2131230949;
    /**
     * The btn_ fields put each transition entry right after the state it starts from.
     * btn_checkbox_checked_mtrl is 2131230950, its _to_unchecked animation 2131230951,
     * btn_checkbox_unchecked_mtrl 2131230952 and its _to_checked animation 2131230953. The radio
     * set repeats this layout at 2131230954 to 2131230957.
     */
    public static int btn_checkbox_checked_mtrl = 2131230950;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230951;
    public static int btn_checkbox_unchecked_mtrl = 2131230952;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230953;
    public static int btn_radio_off_mtrl = 2131230954;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230955;
    public static int btn_radio_on_mtrl = 2131230956;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230957;
    public static int button_background = 2131230958;
    public static int check_show_icon = 2131230959;
    /**
     * child_selector_home, child_selector_live_tv and child_selector_menu, at 2131230960 to
     * 2131230962, echo the ic_home, ic_live_tv and ic_menu fields further down (2131231129,
     * 2131231180 and 2131231186) by name only. Nothing in this class ties the two families
     * together.
     */
    public static int child_selector_home = 2131230960;
    public static int child_selector_live_tv = 2131230961;
    public static int child_selector_menu = 2131230962;
    public static int circular_shape = 2131230963;
    public static int common_full_open_on_phone = 2131230964;
    /**
     * The 18 common_google_signin_btn_ fields, 2131230965 to 2131230982, form two blocks of nine,
     * icon then text. Both blocks list dark, dark_focused, dark_normal, dark_normal_background,
     * disabled, light, light_focused, light_normal and light_normal_background in the same order,
     * so each text field is nine above its icon counterpart; for example, the dark pair is
     * 2131230965 and 2131230974.
     */
    public static int common_google_signin_btn_icon_dark = 2131230965;
    public static int common_google_signin_btn_icon_dark_focused = 2131230966;
    public static int common_google_signin_btn_icon_dark_normal = 2131230967;
    public static int common_google_signin_btn_icon_dark_normal_background = 2131230968;
    public static int common_google_signin_btn_icon_disabled = 2131230969;
    public static int common_google_signin_btn_icon_light = 2131230970;
    public static int common_google_signin_btn_icon_light_focused = 2131230971;
    public static int common_google_signin_btn_icon_light_normal = 2131230972;
    public static int common_google_signin_btn_icon_light_normal_background = 2131230973;
    public static int common_google_signin_btn_text_dark = 2131230974;
    public static int common_google_signin_btn_text_dark_focused = 2131230975;
    public static int common_google_signin_btn_text_dark_normal = 2131230976;
    public static int common_google_signin_btn_text_dark_normal_background = 2131230977;
    public static int common_google_signin_btn_text_disabled = 2131230978;
    public static int common_google_signin_btn_text_light = 2131230979;
    public static int common_google_signin_btn_text_light_focused = 2131230980;
    public static int common_google_signin_btn_text_light_normal = 2131230981;
    public static int common_google_signin_btn_text_light_normal_background = 2131230982;
    /**
     * Splash-named entries are scattered across four prefixes: bg_splash_screen at 2131230940,
     * compat_splash_screen and its _no_icon_background variant at 2131230983 and 2131230984,
     * ic_logo_splash at 2131231184 and icon_splash_screen_v31 at 2131231336.
     */
    public static int compat_splash_screen = 2131230983;
    public static int compat_splash_screen_no_icon_background = 2131230984;
    /**
     * The five design_ fields hold 2131230985 to 2131230989. Because design_ places ic_visibility
     * before ic_visibility_off, the _off variant is one above the base.
     */
    public static int design_fab_background = 2131230985;
    public static int design_ic_visibility = 2131230986;
    public static int design_ic_visibility_off = 2131230987;
    public static int design_password_eye = 2131230988;
    public static int design_snackbar_background = 2131230989;
    public static int desire_race = 2131230990;
    /**
     * The exo_ prefix covers 28 fields, 2131230991 to 2131231018. They split into 12 exo_controls_
     * fields ending at 2131231002, a single exo_edit_mode_logo at 2131231003, seven exo_icon_
     * fields at 2131231004 to 2131231010, and eight exo_notification_ fields at 2131231011 to
     * 2131231018.
     */
    public static int exo_controls_fastforward = 2131230991;
    public static int exo_controls_fullscreen_enter = 2131230992;
    public static int exo_controls_fullscreen_exit = 2131230993;
    public static int exo_controls_next = 2131230994;
    public static int exo_controls_pause = 2131230995;
    public static int exo_controls_play = 2131230996;
    public static int exo_controls_previous = 2131230997;
    public static int exo_controls_repeat_all = 2131230998;
    public static int exo_controls_repeat_off = 2131230999;
    public static int exo_controls_repeat_one = 2131231000;
    public static int exo_controls_rewind = 2131231001;
    public static int exo_controls_shuffle = 2131231002;
    public static int exo_edit_mode_logo = 2131231003;
    /**
     * exo_icon_ and exo_notification_ share the verbs fastforward, next, pause, play, previous,
     * rewind and stop, but only exo_notification_ has small_icon, at 2131231017. That extra entry
     * changes the distance between twins: exo_icon_play and exo_notification_play are 2131231007
     * and 2131231014, seven apart, while the stop pair is 2131231010 and 2131231018, eight apart.
     */
    public static int exo_icon_fastforward = 2131231004;
    public static int exo_icon_next = 2131231005;
    public static int exo_icon_pause = 2131231006;
    public static int exo_icon_play = 2131231007;
    public static int exo_icon_previous = 2131231008;
    public static int exo_icon_rewind = 2131231009;
    public static int exo_icon_stop = 2131231010;
    public static int exo_notification_fastforward = 2131231011;
    public static int exo_notification_next = 2131231012;
    public static int exo_notification_pause = 2131231013;
    public static int exo_notification_play = 2131231014;
    public static int exo_notification_previous = 2131231015;
    public static int exo_notification_rewind = 2131231016;
    public static int exo_notification_small_icon = 2131231017;
    public static int exo_notification_stop = 2131231018;
    /**
     * gnt_outline_shape and gnt_rounded_corners_shape hold 2131231019 and 2131231020, and the
     * googleg_ disabled and standard entries follow at 2131231021 and 2131231022. The two prefixes
     * differ, so each pair has to be named on its own.
     */
    public static int gnt_outline_shape = 2131231019;
    public static int gnt_rounded_corners_shape = 2131231020;
    public static int googleg_disabled_color_18 = 2131231021;
    public static int googleg_standard_color_18 = 2131231022;
    public static int gradient_slide_top = 2131231023;
    public static int hand_icon = 2131231024;
    /**
     * The hourse_symbol_ suffixes have gaps (01 to 12, 20 to 27, then 40 and 41), but the 22
     * values run without gaps from 2131231025 to 2131231046. hourse_symbol_20 is therefore
     * 2131231037, twelve above hourse_symbol_01 rather than nineteen, and any mapping from a
     * number to one of these fields has to list the names.
     */
    public static int hourse_symbol_01 = 2131231025;
    public static int hourse_symbol_02 = 2131231026;
    public static int hourse_symbol_03 = 2131231027;
    public static int hourse_symbol_04 = 2131231028;
    public static int hourse_symbol_05 = 2131231029;
    public static int hourse_symbol_06 = 2131231030;
    public static int hourse_symbol_07 = 2131231031;
    public static int hourse_symbol_08 = 2131231032;
    public static int hourse_symbol_09 = 2131231033;
    public static int hourse_symbol_10 = 2131231034;
    public static int hourse_symbol_11 = 2131231035;
    public static int hourse_symbol_12 = 2131231036;
    public static int hourse_symbol_20 = 2131231037;
    public static int hourse_symbol_21 = 2131231038;
    public static int hourse_symbol_22 = 2131231039;
    public static int hourse_symbol_23 = 2131231040;
    public static int hourse_symbol_24 = 2131231041;
    public static int hourse_symbol_25 = 2131231042;
    public static int hourse_symbol_26 = 2131231043;
    public static int hourse_symbol_27 = 2131231044;
    /**
     * hourse_symbol_40 and hourse_symbol_41, at 2131231045 and 2131231046, end the run. No field
     * here carries a suffix from 13 to 19 or from 28 to 39, so a lookup by a number in those
     * ranges finds no matching name in this class.
     */
    public static int hourse_symbol_40 = 2131231045;
    public static int hourse_symbol_41 = 2131231046;
    /**
     * ic_ is the largest run, 266 fields from ic_action_close at 2131231047 to ic_youtube at
     * 2131231312. icon_ follows as a separate run, because ic_ and icon_ are different prefixes.
     */
    public static int ic_action_close = 2131231047;
    public static int ic_add = 2131231048;
    public static int ic_add_horse = 2131231049;
    public static int ic_arrow_back = 2131231050;
    public static int ic_arrow_down_24dp = 2131231051;
    public static int ic_arrow_drop_down = 2131231052;
    public static int ic_arrow_next = 2131231053;
    public static int ic_arrow_right = 2131231054;
    public static int ic_arrow_right_orange = 2131231055;
    public static int ic_arrow_right_two = 2131231056;
    public static int ic_back = 2131231057;
    public static int ic_baseline_check_circle_24 = 2131231058;
    public static int ic_baseline_cloud_circle_24_demo = 2131231059;
    public static int ic_baseline_help_24_demo = 2131231060;
    public static int ic_baseline_home_24_demo = 2131231061;
    public static int ic_baseline_info_24_demo = 2131231062;
    public static int ic_baseline_keyboard_arrow_up_24_demo = 2131231063;
    public static int ic_baseline_mail_24_demo = 2131231064;
    public static int ic_baseline_menu_24 = 2131231065;
    public static int ic_baseline_radio_button_unchecked_24 = 2131231066;
    public static int ic_baseline_search_24 = 2131231067;
    public static int ic_baseline_settings_24_demo = 2131231068;
    /**
     * Each ic_betting_ shape that has a _report variant keeps it directly above. circle is
     * 2131231069 with its report at 2131231070, double_circles is 2131231071 and 2131231072, and
     * triangle_outline is 2131231076 and 2131231077; triangle_filled, at 2131231075, has no
     * _report form.
     */
    public static int ic_betting_circle = 2131231069;
    public static int ic_betting_circle_report = 2131231070;
    public static int ic_betting_double_circles = 2131231071;
    public static int ic_betting_double_circles_report = 2131231072;
    public static int ic_betting_ticket_one_id6 = 2131231073;
    public static int ic_betting_ticket_one_id6_2 = 2131231074;
    public static int ic_betting_triangle_filled = 2131231075;
    public static int ic_betting_triangle_outline = 2131231076;
    public static int ic_betting_triangle_outline_report = 2131231077;
    public static int ic_bg_number_id6 = 2131231078;
    public static int ic_bg_race_next = 2131231079;
    public static int ic_bg_race_previous = 2131231080;
    /**
     * ic_bg_tick_default_option, at 2131231081, is followed by ic_bg_tick_option_0 to _5 at
     * 2131231082 to 2131231087, so option n in that range equals 2131231082 + n. _98 and _99 then
     * take 2131231088 and 2131231089, not 2131231082 + 98, so that formula fails beyond 5.
     */
    public static int ic_bg_tick_default_option = 2131231081;
    public static int ic_bg_tick_option_0 = 2131231082;
    public static int ic_bg_tick_option_1 = 2131231083;
    public static int ic_bg_tick_option_2 = 2131231084;
    public static int ic_bg_tick_option_3 = 2131231085;
    public static int ic_bg_tick_option_4 = 2131231086;
    public static int ic_bg_tick_option_5 = 2131231087;
    public static int ic_bg_tick_option_98 = 2131231088;
    public static int ic_bg_tick_option_99 = 2131231089;
    public static int ic_block = 2131231090;
    public static int ic_blur_pink = 2131231091;
    public static int ic_btn_checked_my_race = 2131231092;
    public static int ic_btn_uncheck_my_race = 2131231093;
    public static int ic_bulletin_paddock = 2131231094;
    public static int ic_calculating = 2131231095;
    public static int ic_calendar_horse = 2131231096;
    /**
     * Each ic_call_ base has a _low variant one above it: ic_call_answer is 2131231097 and
     * 2131231098, ic_call_answer_video is 2131231099 and 2131231100, and ic_call_decline is
     * 2131231101 and 2131231102.
     */
    public static int ic_call_answer = 2131231097;
    public static int ic_call_answer_low = 2131231098;
    public static int ic_call_answer_video = 2131231099;
    public static int ic_call_answer_video_low = 2131231100;
    public static int ic_call_decline = 2131231101;
    public static int ic_call_decline_low = 2131231102;
    public static int ic_chevron_down = 2131231103;
    public static int ic_chevron_up = 2131231104;
    public static int ic_clip_clock = 2131231105;
    public static int ic_clock_black_24dp = 2131231106;
    public static int ic_close = 2131231107;
    public static int ic_close_bottom_sheet = 2131231108;
    public static int ic_close_screen = 2131231109;
    public static int ic_close_white = 2131231110;
    public static int ic_cloud = 2131231111;
    public static int ic_cloud_off_black_24dp = 2131231112;
    public static int ic_cloud_off_black_48dp = 2131231113;
    public static int ic_count_comment = 2131231114;
    public static int ic_data_analysis = 2131231115;
    public static int ic_distance_lineage_id6 = 2131231116;
    public static int ic_down_hot_detail = 2131231117;
    public static int ic_down_race_menu_info = 2131231118;
    public static int ic_facebook = 2131231119;
    public static int ic_favourite_horse = 2131231120;
    public static int ic_favourite_horse_with_star = 2131231121;
    public static int ic_goal = 2131231122;
    /**
     * ic_guide_content_1 to _6 hold 2131231123 to 2131231128. Digit order and value order agree
     * here because every suffix is a single digit; the background_blue and bg_white runs show the
     * order breaking when suffix lengths differ.
     */
    public static int ic_guide_content_1 = 2131231123;
    public static int ic_guide_content_2 = 2131231124;
    public static int ic_guide_content_3 = 2131231125;
    public static int ic_guide_content_4 = 2131231126;
    public static int ic_guide_content_5 = 2131231127;
    public static int ic_guide_content_6 = 2131231128;
    /**
     * ic_home at 2131231129 and ic_home_active at 2131231130 follow the base-then-_active pattern.
     * ic_menu and ic_menu_active use it too, at 2131231186 and 2131231187, and so do ic_live_tv,
     * ic_live_tv_active and ic_live_tv_active_live at 2131231180 to 2131231182.
     */
    public static int ic_home = 2131231129;
    public static int ic_home_active = 2131231130;
    public static int ic_horse_favourite = 2131231131;
    public static int ic_horse_info_white = 2131231132;
    public static int ic_horse_mode = 2131231133;
    /**
     * Each ic_horse_symboy_ number has a plain field and a _cancel field one above it. The numbers
     * run 1 to 7 and then 9, with no 8, so ic_horse_symboy_9 is 2131231148, fourteen above
     * ic_horse_symboy_1 at 2131231134 rather than the sixteen that 2 × (9 − 1) would give.
     */
    public static int ic_horse_symboy_1 = 2131231134;
    public static int ic_horse_symboy_1_cancel = 2131231135;
    public static int ic_horse_symboy_2 = 2131231136;
    public static int ic_horse_symboy_2_cancel = 2131231137;
    public static int ic_horse_symboy_3 = 2131231138;
    public static int ic_horse_symboy_3_cancel = 2131231139;
    public static int ic_horse_symboy_4 = 2131231140;
    public static int ic_horse_symboy_4_cancel = 2131231141;
    public static int ic_horse_symboy_5 = 2131231142;
    public static int ic_horse_symboy_5_cancel = 2131231143;
    public static int ic_horse_symboy_6 = 2131231144;
    public static int ic_horse_symboy_6_cancel = 2131231145;
    public static int ic_horse_symboy_7 = 2131231146;
    public static int ic_horse_symboy_7_cancel = 2131231147;
    public static int ic_horse_symboy_9 = 2131231148;
    public static int ic_horse_symboy_9_cancel = 2131231149;
    /**
     * ic_ichi_1 to ic_ichi_9 are the nine values 2131231150 to 2131231158 with no gaps, so field k
     * equals 2131231149 + k; for k = 4 that gives 2131231153, matching ic_ichi_4. The relationship
     * holds only while each literal stays as written.
     */
    public static int ic_ichi_1 = 2131231150;
    public static int ic_ichi_2 = 2131231151;
    public static int ic_ichi_3 = 2131231152;
    public static int ic_ichi_4 = 2131231153;
    public static int ic_ichi_5 = 2131231154;
    public static int ic_ichi_6 = 2131231155;
    public static int ic_ichi_7 = 2131231156;
    public static int ic_ichi_8 = 2131231157;
    public static int ic_ichi_9 = 2131231158;
    public static int ic_icon_system_check = 2131231159;
    /**
     * The drop images sort by direction before subject: down_race_horse 2131231160,
     * down_race_training 2131231161, up_race_horse 2131231162 and up_race_training 2131231163. The
     * up variant of a subject is therefore two above its down variant.
     */
    public static int ic_img_drop_down_race_horse = 2131231160;
    public static int ic_img_drop_down_race_training = 2131231161;
    public static int ic_img_drop_up_race_horse = 2131231162;
    public static int ic_img_drop_up_race_training = 2131231163;
    public static int ic_info = 2131231164;
    public static int ic_info_race_top = 2131231165;
    public static int ic_instagram = 2131231166;
    public static int ic_ipat = 2131231167;
    public static int ic_ipat_icon = 2131231168;
    public static int ic_jra_ipat = 2131231169;
    public static int ic_keirin_live = 2131231170;
    public static int ic_keyboard_black_24dp = 2131231171;
    public static int ic_launcher_background = 2131231172;
    public static int ic_launcher_foreground = 2131231173;
    public static int ic_left_arrow = 2131231174;
    public static int ic_line = 2131231175;
    public static int ic_live = 2131231176;
    /**
     * ic_live_status_off_grey at 2131231177 and ic_live_status_off_white at 2131231178 give two
     * off states against a single on state, ic_live_status_on at 2131231179.
     */
    public static int ic_live_status_off_grey = 2131231177;
    public static int ic_live_status_off_white = 2131231178;
    public static int ic_live_status_on = 2131231179;
    public static int ic_live_tv = 2131231180;
    public static int ic_live_tv_active = 2131231181;
    public static int ic_live_tv_active_live = 2131231182;
    public static int ic_load_more = 2131231183;
    public static int ic_logo_splash = 2131231184;
    public static int ic_lozenge_horse_guide_info = 2131231185;
    public static int ic_menu = 2131231186;
    public static int ic_menu_active = 2131231187;
    /**
     * The 24 ic_menu_ item fields run from ic_menu_battle_table at 2131231188 to
     * ic_menu_training_time at 2131231211. They start two above ic_menu at 2131231186, with
     * ic_menu_active in between.
     */
    public static int ic_menu_battle_table = 2131231188;
    public static int ic_menu_bulletin_board = 2131231189;
    public static int ic_menu_buy_odds = 2131231190;
    public static int ic_menu_data_analytics = 2131231191;
    public static int ic_menu_date = 2131231192;
    public static int ic_menu_expected = 2131231193;
    public static int ic_menu_horse_racing_newspaper = 2131231194;
    public static int ic_menu_horse_racing_specialty_paper = 2131231195;
    public static int ic_menu_ipat_cooperation = 2131231196;
    public static int ic_menu_odd_table = 2131231197;
    public static int ic_menu_other_one = 2131231198;
    public static int ic_menu_other_two = 2131231199;
    public static int ic_menu_past_result = 2131231200;
    public static int ic_menu_pedigree = 2131231201;
    public static int ic_menu_race_table = 2131231202;
    public static int ic_menu_race_video = 2131231203;
    public static int ic_menu_reference_video = 2131231204;
    public static int ic_menu_result_refund = 2131231205;
    public static int ic_menu_special_feature = 2131231206;
    public static int ic_menu_stable_comment = 2131231207;
    public static int ic_menu_time_index = 2131231208;
    public static int ic_menu_time_you_have = 2131231209;
    public static int ic_menu_tone_deviation_value = 2131231210;
    public static int ic_menu_training_time = 2131231211;
    /**
     * Only star and triangle have both border and filled forms. The rhombus, at 2131231212, is
     * border-only, and the filled forms sit at 2131231215 and 2131231216 rather than directly
     * after their border twins at 2131231213 and 2131231214.
     */
    public static int ic_minarai_border_rhombus = 2131231212;
    public static int ic_minarai_border_star = 2131231213;
    public static int ic_minarai_border_triangle = 2131231214;
    public static int ic_minarai_filled_star = 2131231215;
    public static int ic_minarai_filled_triangle = 2131231216;
    public static int ic_mtrl_checked_circle = 2131231217;
    public static int ic_mtrl_chip_checked_black = 2131231218;
    public static int ic_mtrl_chip_checked_circle = 2131231219;
    public static int ic_mtrl_chip_close_circle = 2131231220;
    public static int ic_my_race = 2131231221;
    public static int ic_new = 2131231222;
    public static int ic_new_topic = 2131231223;
    public static int ic_next = 2131231224;
    public static int ic_next_page = 2131231225;
    public static int ic_noti_header = 2131231226;
    public static int ic_noti_header_2 = 2131231227;
    public static int ic_notice = 2131231228;
    public static int ic_notification = 2131231229;
    public static int ic_odd_table = 2131231230;
    public static int ic_odds_buy = 2131231231;
    /**
     * An unrelated entry splits the off and on chevrons. ic_off_chevron_left and _right are
     * 2131231232 and 2131231233, ic_old_chart is 2131231234, and ic_on_chevron_left and _right are
     * 2131231235 and 2131231236, so each on field is three above its off twin, not two.
     */
    public static int ic_off_chevron_left = 2131231232;
    public static int ic_off_chevron_right = 2131231233;
    public static int ic_old_chart = 2131231234;
    public static int ic_on_chevron_left = 2131231235;
    public static int ic_on_chevron_right = 2131231236;
    public static int ic_out_of_clock = 2131231237;
    public static int ic_play = 2131231238;
    public static int ic_play_video = 2131231239;
    public static int ic_play_white_24 = 2131231240;
    public static int ic_plus_minus = 2131231241;
    public static int ic_popup_down_horse = 2131231242;
    public static int ic_popup_up_horse = 2131231243;
    public static int ic_premium_account = 2131231244;
    public static int ic_premium_service = 2131231245;
    public static int ic_previous = 2131231246;
    public static int ic_previous_page = 2131231247;
    public static int ic_question = 2131231248;
    public static int ic_race_checked = 2131231249;
    public static int ic_race_date = 2131231250;
    public static int ic_race_expected = 2131231251;
    /**
     * Each ic_race_footer_ base has its _active field directly above it: information at 2131231252
     * and 2131231253, memo at 2131231254 and 2131231255, memo_check at 2131231256 and 2131231257,
     * and valremex at 2131231258 and 2131231259.
     */
    public static int ic_race_footer_information = 2131231252;
    public static int ic_race_footer_information_active = 2131231253;
    public static int ic_race_footer_memo = 2131231254;
    public static int ic_race_footer_memo_active = 2131231255;
    public static int ic_race_footer_memo_check = 2131231256;
    public static int ic_race_footer_memo_check_active = 2131231257;
    public static int ic_race_footer_valremex = 2131231258;
    public static int ic_race_footer_valremex_active = 2131231259;
    public static int ic_race_horse_racing_newspaper = 2131231260;
    public static int ic_race_info = 2131231261;
    public static int ic_race_menu_item_new = 2131231262;
    public static int ic_race_menu_new = 2131231263;
    public static int ic_race_movie = 2131231264;
    public static int ic_race_new_update = 2131231265;
    public static int ic_race_special_feature = 2131231266;
    public static int ic_race_special_odds = 2131231267;
    public static int ic_race_special_result = 2131231268;
    public static int ic_race_table = 2131231269;
    public static int ic_race_unchecked = 2131231270;
    public static int ic_rain = 2131231271;
    public static int ic_reference_video = 2131231272;
    public static int ic_refresh = 2131231273;
    public static int ic_result_refund = 2131231274;
    public static int ic_riding_jockey = 2131231275;
    public static int ic_riding_jockey_x = 2131231276;
    public static int ic_right_arrow = 2131231277;
    public static int ic_rss = 2131231278;
    public static int ic_scroll_top = 2131231279;
    public static int ic_share = 2131231280;
    public static int ic_show_down = 2131231281;
    public static int ic_show_up = 2131231282;
    public static int ic_snow = 2131231283;
    public static int ic_sort = 2131231284;
    public static int ic_special_features = 2131231285;
    public static int ic_speed_lineage_id6 = 2131231286;
    public static int ic_star_favourite_horse = 2131231287;
    public static int ic_sun = 2131231288;
    public static int ic_switch_off = 2131231289;
    public static int ic_switch_on = 2131231290;
    public static int ic_table = 2131231291;
    /**
     * ic_tick_option_1 to _8 run from 2131231292 to 2131231299. Unlike ic_bg_tick_option_ there is
     * no _0, _98 or _99, so the two families do not line up index for index.
     */
    public static int ic_tick_option_1 = 2131231292;
    public static int ic_tick_option_2 = 2131231293;
    public static int ic_tick_option_3 = 2131231294;
    public static int ic_tick_option_4 = 2131231295;
    public static int ic_tick_option_5 = 2131231296;
    public static int ic_tick_option_6 = 2131231297;
    public static int ic_tick_option_7 = 2131231298;
    public static int ic_tick_option_8 = 2131231299;
    public static int ic_tutorial_netkeiba_tv = 2131231300;
    public static int ic_tv_grey = 2131231301;
    public static int ic_tv_white = 2131231302;
    public static int ic_twitter = 2131231303;
    public static int ic_union = 2131231304;
    public static int ic_up_hot_detail = 2131231305;
    public static int ic_up_race_menu_info = 2131231306;
    public static int ic_volume_off = 2131231307;
    public static int ic_volume_up = 2131231308;
    /**
     * ic_win, ic_win5 and ic_win_five are three separate fields, 2131231309 to 2131231311. The
     * digit and word spellings name different entries, so neither is an alias of the other.
     */
    public static int ic_win = 2131231309;
    public static int ic_win5 = 2131231310;
    public static int ic_win_five = 2131231311;
    public static int ic_youtube = 2131231312;
    public static int icon_background = 2131231313;
    public static int icon_close_popup_image = 2131231314;
    public static int icon_dot_red = 2131231315;
    /**
     * The icon_jyologo_ numbers from 30 to 65 skip freely, yet their 15 values are consecutive,
     * 2131231316 to 2131231330, with icon_jyologo_jra after them at 2131231331. The suffix is part
     * of the name, not an index: icon_jyologo_65 is only fourteen above icon_jyologo_30.
     */
    public static int icon_jyologo_30 = 2131231316;
    public static int icon_jyologo_35 = 2131231317;
    public static int icon_jyologo_36 = 2131231318;
    public static int icon_jyologo_42 = 2131231319;
    public static int icon_jyologo_43 = 2131231320;
    public static int icon_jyologo_44 = 2131231321;
    public static int icon_jyologo_45 = 2131231322;
    public static int icon_jyologo_46 = 2131231323;
    public static int icon_jyologo_47 = 2131231324;
    public static int icon_jyologo_48 = 2131231325;
    public static int icon_jyologo_50 = 2131231326;
    public static int icon_jyologo_51 = 2131231327;
    public static int icon_jyologo_54 = 2131231328;
    public static int icon_jyologo_55 = 2131231329;
    public static int icon_jyologo_65 = 2131231330;
    public static int icon_jyologo_jra = 2131231331;
    public static int icon_like_horse = 2131231332;
    public static int icon_logo_bicycle_race_header = 2131231333;
    public static int icon_logo_header = 2131231334;
    public static int icon_share = 2131231335;
    public static int icon_splash_screen_v31 = 2131231336;
    public static int icon_unlike_horse = 2131231337;
    public static int icon_video_training = 2131231338;
    public static int image_ads = 2131231339;
    public static int image_ads_banner_demo = 2131231340;
    public static int image_bg_tutorial_dialog = 2131231341;
    public static int image_demo = 2131231342;
    /**
     * image_layer1_tutorial is 2131231343, image_layer21_tutorial 2131231344,
     * image_layer22_tutorial 2131231345 and image_layer3_tutorial 2131231346, so the two-digit
     * layers fall between 1 and 3.
     */
    public static int image_layer1_tutorial = 2131231343;
    public static int image_layer21_tutorial = 2131231344;
    public static int image_layer22_tutorial = 2131231345;
    public static int image_layer3_tutorial = 2131231346;
    public static int image_notification_tutorial_content = 2131231347;
    /**
     * Number words set the order again: image_race_horse_guide_four is 2131231348, _one
     * 2131231349, _three 2131231350 and _two 2131231351. The item_tutorial_ fields repeat this at
     * 2131231367 to 2131231370, so in both families _one is one above _four.
     */
    public static int image_race_horse_guide_four = 2131231348;
    public static int image_race_horse_guide_one = 2131231349;
    public static int image_race_horse_guide_three = 2131231350;
    public static int image_race_horse_guide_two = 2131231351;
    public static int image_thumbnail_close = 2131231352;
    public static int image_title_dialog_premium = 2131231353;
    public static int img_blur_id6_lineage = 2131231354;
    public static int img_blur_stable_report = 2131231355;
    public static int img_blur_stable_report_evaluation = 2131231356;
    public static int img_new = 2131231357;
    public static int img_race_multi_menu = 2131231358;
    public static int img_race_tutorial = 2131231359;
    public static int img_stable_blur_gray = 2131231360;
    public static int img_thumbnail_race_video = 2131231361;
    /**
     * item_blur_training has no _1 suffix. The bare name at 2131231362 comes before _2 to _5 at
     * 2131231363 to 2131231366, while text_blur_item_training_1 and _2 further down hold
     * 2131231428 and 2131231429.
     */
    public static int item_blur_training = 2131231362;
    public static int item_blur_training_2 = 2131231363;
    public static int item_blur_training_3 = 2131231364;
    public static int item_blur_training_4 = 2131231365;
    public static int item_blur_training_5 = 2131231366;
    public static int item_tutorial_four = 2131231367;
    public static int item_tutorial_one = 2131231368;
    public static int item_tutorial_three = 2131231369;
    public static int item_tutorial_two = 2131231370;
    public static int main_bottom_navigation_color = 2131231371;
    /**
     * material_ (10 fields, 2131231372 to 2131231381) and mtrl_ (10 fields, 2131231383 to
     * 2131231392) are separate runs, divided by mraid_close at 2131231382.
     */
    public static int material_cursor_drawable = 2131231372;
    public static int material_ic_calendar_black_24dp = 2131231373;
    public static int material_ic_clear_black_24dp = 2131231374;
    public static int material_ic_edit_black_24dp = 2131231375;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231376;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231377;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231378;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231379;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231380;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231381;
    public static int mraid_close = 2131231382;
    public static int mtrl_dialog_background = 2131231383;
    public static int mtrl_dropdown_arrow = 2131231384;
    public static int mtrl_ic_arrow_drop_down = 2131231385;
    public static int mtrl_ic_arrow_drop_up = 2131231386;
    public static int mtrl_ic_cancel = 2131231387;
    public static int mtrl_ic_error = 2131231388;
    public static int mtrl_navigation_bar_item_background = 2131231389;
    public static int mtrl_popupmenu_background = 2131231390;
    public static int mtrl_popupmenu_background_dark = 2131231391;
    public static int mtrl_tabs_default_indicator = 2131231392;
    public static int navigation_empty_icon = 2131231393;
    /**
     * The eleven notification_ fields hold 2131231394 to 2131231404.
     * notify_panel_notification_icon_bg, at 2131231405, starts with notify_ instead but sits
     * directly after them.
     */
    public static int notification_action_background = 2131231394;
    public static int notification_bg = 2131231395;
    public static int notification_bg_low = 2131231396;
    public static int notification_bg_low_normal = 2131231397;
    public static int notification_bg_low_pressed = 2131231398;
    public static int notification_bg_normal = 2131231399;
    public static int notification_bg_normal_pressed = 2131231400;
    public static int notification_icon_background = 2131231401;
    public static int notification_template_icon_bg = 2131231402;
    public static int notification_template_icon_low_bg = 2131231403;
    public static int notification_tile_bg = 2131231404;
    public static int notify_panel_notification_icon_bg = 2131231405;
    /**
     * page_indicator_selected at 2131231406 and page_indicator_unselected at 2131231407 are
     * adjacent. selected_indicator at 2131231423 and unselected_indicator at 2131231579 are 156
     * apart, because pairs whose distinguishing word comes first in the name are not kept
     * together.
     */
    public static int page_indicator_selected = 2131231406;
    public static int page_indicator_unselected = 2131231407;
    /**
     * The 14 pob_ fields run from pob_ad_icon at 2131231408 to pob_template_button_drawable at
     * 2131231421.
     */
    public static int pob_ad_icon = 2131231408;
    public static int pob_close_button = 2131231409;
    public static int pob_ic_action_back = 2131231410;
    public static int pob_ic_action_cancel = 2131231411;
    public static int pob_ic_action_forward = 2131231412;
    public static int pob_ic_action_refresh = 2131231413;
    public static int pob_ic_action_web_site = 2131231414;
    public static int pob_ic_close_black_24dp = 2131231415;
    public static int pob_ic_forward_24 = 2131231416;
    public static int pob_ic_volume_off_black_24dp = 2131231417;
    public static int pob_ic_volume_up_black_24dp = 2131231418;
    public static int pob_install_btn_drawable = 2131231419;
    public static int pob_privacy_icon = 2131231420;
    public static int pob_template_button_drawable = 2131231421;
    public static int preference_list_divider_material = 2131231422;
    public static int selected_indicator = 2131231423;
    public static int sp_footer_banner = 2131231424;
    public static int tab_selector = 2131231425;
    /**
     * test_custom_background at 2131231426 and test_level_drawable at 2131231427, like
     * abc_vector_test at 2131230807, are ordinary fields; nothing marks them apart from the rest.
     */
    public static int test_custom_background = 2131231426;
    public static int test_level_drawable = 2131231427;
    public static int text_blur_item_training_1 = 2131231428;
    public static int text_blur_item_training_2 = 2131231429;
    public static int tooltip_frame_dark = 2131231430;
    public static int tooltip_frame_light = 2131231431;
    public static int train_race = 2131231432;
    /**
     * The tt_ run is the last prefix block before the final field: 146 fields from
     * tt_ad_arrow_backward at 2131231433 to tt_white_righterbackicon_titlebar at 2131231578.
     */
    public static int tt_ad_arrow_backward = 2131231433;
    public static int tt_ad_arrow_forward = 2131231434;
    public static int tt_ad_closed_background_300_250 = 2131231435;
    public static int tt_ad_closed_background_320_50 = 2131231436;
    public static int tt_ad_closed_logo_red = 2131231437;
    public static int tt_ad_cover_btn_begin_bg = 2131231438;
    public static int tt_ad_cover_btn_draw_begin_bg = 2131231439;
    public static int tt_ad_download_progress_bar_horizontal = 2131231440;
    public static int tt_ad_feedback = 2131231441;
    public static int tt_ad_landing_loading_three_left = 2131231442;
    public static int tt_ad_landing_loading_three_mid = 2131231443;
    public static int tt_ad_landing_loading_three_right = 2131231444;
    public static int tt_ad_link = 2131231445;
    public static int tt_ad_loading_rect = 2131231446;
    public static int tt_ad_loading_three_left = 2131231447;
    public static int tt_ad_loading_three_mid = 2131231448;
    public static int tt_ad_loading_three_right = 2131231449;
    public static int tt_ad_logo = 2131231450;
    public static int tt_ad_logo_new = 2131231451;
    public static int tt_ad_logo_reward_full = 2131231452;
    public static int tt_ad_refresh = 2131231453;
    public static int tt_ad_report_info_bg = 2131231454;
    public static int tt_ad_report_info_button_bg = 2131231455;
    public static int tt_ad_skip_btn_bg = 2131231456;
    public static int tt_ad_skip_btn_bg2 = 2131231457;
    public static int tt_ad_threedots = 2131231458;
    public static int tt_ad_xmark = 2131231459;
    public static int tt_app_open_top_bg = 2131231460;
    public static int tt_back_video = 2131231461;
    public static int tt_backup_btn_1 = 2131231462;
    public static int tt_backup_btn_2 = 2131231463;
    public static int tt_browser_download_selector = 2131231464;
    public static int tt_browser_progress_style = 2131231465;
    public static int tt_button_back = 2131231466;
    public static int tt_circle_solid_mian = 2131231467;
    /**
     * tt_close_move_detail, at 2131231468, is a different entry from the
     * tt_close_move_details_normal and _pressed pair at 2131231469 and 2131231470; the singular
     * and plural spellings are distinct names.
     */
    public static int tt_close_move_detail = 2131231468;
    public static int tt_close_move_details_normal = 2131231469;
    public static int tt_close_move_details_pressed = 2131231470;
    public static int tt_custom_dialog_bg = 2131231471;
    public static int tt_detail_video_btn_bg = 2131231472;
    public static int tt_dislike_bottom_seletor = 2131231473;
    public static int tt_dislike_cancle_bg_selector = 2131231474;
    public static int tt_dislike_dialog_bg = 2131231475;
    public static int tt_dislike_icon = 2131231476;
    public static int tt_dislike_icon2 = 2131231477;
    public static int tt_dislike_middle_seletor = 2131231478;
    public static int tt_dislike_top_bg = 2131231479;
    public static int tt_dislike_top_seletor = 2131231480;
    public static int tt_download_corner_bg = 2131231481;
    public static int tt_enlarge_video = 2131231482;
    public static int tt_forward_video = 2131231483;
    public static int tt_full_reward_loading_progress_style = 2131231484;
    public static int tt_interact_circle = 2131231485;
    public static int tt_interact_oval = 2131231486;
    public static int tt_item_background_material = 2131231487;
    public static int tt_leftbackbutton_titlebar_photo_preview = 2131231488;
    public static int tt_leftbackicon_selector = 2131231489;
    public static int tt_leftbackicon_selector_for_dark = 2131231490;
    public static int tt_lefterbackicon_titlebar = 2131231491;
    public static int tt_lefterbackicon_titlebar_for_dark = 2131231492;
    public static int tt_lefterbackicon_titlebar_press = 2131231493;
    public static int tt_lefterbackicon_titlebar_press_for_dark = 2131231494;
    public static int tt_mute = 2131231495;
    public static int tt_mute_btn_bg = 2131231496;
    public static int tt_new_pause_video = 2131231497;
    public static int tt_new_pause_video_press = 2131231498;
    public static int tt_new_play_video = 2131231499;
    public static int tt_normalscreen_loading = 2131231500;
    public static int tt_pangle_ad_close_btn_bg = 2131231501;
    public static int tt_pangle_ad_close_drawable = 2131231502;
    public static int tt_pangle_ad_mute_btn_bg = 2131231503;
    public static int tt_pangle_banner_btn_bg = 2131231504;
    public static int tt_pangle_btn_bg = 2131231505;
    public static int tt_pangle_close_icon = 2131231506;
    public static int tt_pangle_logo_white = 2131231507;
    public static int tt_pangle_star_empty_bg = 2131231508;
    public static int tt_pangle_star_full_bg = 2131231509;
    public static int tt_play_movebar_textpage = 2131231510;
    public static int tt_playable_btn_bk = 2131231511;
    public static int tt_playable_progress_style = 2131231512;
    public static int tt_privacy_back_icon = 2131231513;
    public static int tt_privacy_bg = 2131231514;
    public static int tt_privacy_btn_bg = 2131231515;
    public static int tt_privacy_progress_style = 2131231516;
    public static int tt_privacy_webview_bg = 2131231517;
    public static int tt_refreshing_video_textpage = 2131231518;
    public static int tt_refreshing_video_textpage_normal = 2131231519;
    public static int tt_refreshing_video_textpage_pressed = 2131231520;
    public static int tt_reward_countdown_bg = 2131231521;
    public static int tt_reward_dislike_icon = 2131231522;
    public static int tt_reward_full_new_bar_bg = 2131231523;
    public static int tt_reward_full_new_bar_btn_bg = 2131231524;
    public static int tt_reward_full_video_backup_btn_bg = 2131231525;
    public static int tt_reward_video_download_btn_bg = 2131231526;
    /**
     * After tt_seek_thumb at 2131231528 come its fullscreen forms, fullscreen at 2131231529,
     * fullscreen_press at 2131231530 and fullscreen_selector at 2131231531, and only then normal
     * and press at 2131231532 and 2131231533. The plain press state is therefore five above
     * tt_seek_thumb.
     */
    public static int tt_seek_progress = 2131231527;
    public static int tt_seek_thumb = 2131231528;
    public static int tt_seek_thumb_fullscreen = 2131231529;
    public static int tt_seek_thumb_fullscreen_press = 2131231530;
    public static int tt_seek_thumb_fullscreen_selector = 2131231531;
    public static int tt_seek_thumb_normal = 2131231532;
    public static int tt_seek_thumb_press = 2131231533;
    public static int tt_shadow_btn_back = 2131231534;
    public static int tt_shadow_btn_back_withoutnight = 2131231535;
    public static int tt_shadow_fullscreen_top = 2131231536;
    public static int tt_shadow_lefterback_titlebar = 2131231537;
    public static int tt_shadow_lefterback_titlebar_press = 2131231538;
    public static int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231539;
    public static int tt_shadow_lefterback_titlebar_withoutnight = 2131231540;
    public static int tt_shrink_fullscreen = 2131231541;
    public static int tt_shrink_video = 2131231542;
    /**
     * The tt_splash_ entries hold 2131231543 to 2131231554. Because the ordering goes by name,
     * tt_splash_mute at 2131231545 and tt_splash_unmute at 2131231554 are nine apart.
     */
    public static int tt_splash_hand = 2131231543;
    public static int tt_splash_hand2 = 2131231544;
    public static int tt_splash_mute = 2131231545;
    public static int tt_splash_rock = 2131231546;
    public static int tt_splash_slide_right_bg = 2131231547;
    public static int tt_splash_slide_right_circle = 2131231548;
    public static int tt_splash_slide_up_arrow = 2131231549;
    public static int tt_splash_slide_up_bg = 2131231550;
    public static int tt_splash_slide_up_circle = 2131231551;
    public static int tt_splash_slide_up_finger = 2131231552;
    public static int tt_splash_twist = 2131231553;
    public static int tt_splash_unmute = 2131231554;
    public static int tt_star = 2131231555;
    public static int tt_star_thick = 2131231556;
    public static int tt_stop_movebar_textpage = 2131231557;
    public static int tt_suggestion_logo = 2131231558;
    public static int tt_titlebar_close = 2131231559;
    public static int tt_titlebar_close_drawable = 2131231560;
    public static int tt_titlebar_close_for_dark = 2131231561;
    public static int tt_titlebar_close_press = 2131231562;
    public static int tt_titlebar_close_press_for_dark = 2131231563;
    public static int tt_titlebar_close_seletor = 2131231564;
    public static int tt_titlebar_close_seletor_for_dark = 2131231565;
    public static int tt_unmute = 2131231566;
    public static int tt_up_slide = 2131231567;
    public static int tt_user = 2131231568;
    public static int tt_user_info = 2131231569;
    public static int tt_video_black_desc_gradient = 2131231570;
    public static int tt_video_close = 2131231571;
    public static int tt_video_close_drawable = 2131231572;
    public static int tt_video_loading_progress_bar = 2131231573;
    public static int tt_video_progress = 2131231574;
    public static int tt_video_progress_drawable = 2131231575;
    public static int tt_white_lefterbackicon_titlebar = 2131231576;
    public static int tt_white_lefterbackicon_titlebar_press = 2131231577;
    public static int tt_white_righterbackicon_titlebar = 2131231578;
    /**
     * unselected_indicator holds 2131231579, the largest value here, which is 16252068 below
     * Integer.MAX_VALUE (2147483647). Every value is therefore a positive int, and 2131230729 +
     * 850 reproduces this one without overflow. 2131231580 would be the first number above every
     * value in the class.
     */
    public static int unselected_indicator = 2131231579;
}
