/*
 * Holds a flat table of named int values, one static field per drawable name, which other code
 * reads by field name to get an integer id. Nothing here computes, checks or looks up these
 * values: each field is set by its own initializer when the class is initialized. The values rise
 * strictly in declaration order and no two fields share one. The sequence has gaps, so an id must
 * be read from its field and not worked out from a neighbouring field.
 */
package app.resources;

/**
 * The class is abstract and declares no instance members, so it is never instantiated and is only
 * used through static field reads. None of the fields is final, so Java does not treat them as
 * compile-time constants. Each read is a runtime field load, a field cannot appear as a switch
 * case label, and any assignment to a field changes the value every later reader in the process
 * sees.
 */
public abstract class DrawableIds {
    /**
     * This first field holds the smallest value, 2131230729. The fields from here down to
     * abc_spinner_textfield_background_material run without a gap, each one larger than the one
     * above it.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230729;
    public static int abc_action_bar_item_background_material = 2131230730;
    public static int abc_btn_borderless_material = 2131230731;
    public static int abc_btn_check_material = 2131230732;
    public static int abc_btn_check_material_anim = 2131230733;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230734;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230735;
    public static int abc_btn_colored_material = 2131230736;
    public static int abc_btn_default_mtrl_shape = 2131230737;
    public static int abc_btn_radio_material = 2131230738;
    public static int abc_btn_radio_material_anim = 2131230739;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230740;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230741;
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
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230783;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230784;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230785;
    public static int abc_scrubber_track_mtrl_alpha = 2131230786;
    public static int abc_seekbar_thumb_material = 2131230787;
    public static int abc_seekbar_tick_mark_material = 2131230788;
    public static int abc_seekbar_track_material = 2131230789;
    public static int abc_spinner_mtrl_am_alpha = 2131230790;
    public static int abc_spinner_textfield_background_material = 2131230791;
    /**
     * This is the first gap in the sequence. The field above holds 2131230791 and this one holds
     * 2131230794, so 2131230792 and 2131230793 belong to no field here, and adding 1 to an id does
     * not always give the next field.
     */
    public static int abc_switch_thumb_material = 2131230794;
    public static int abc_switch_track_mtrl_alpha = 2131230795;
    public static int abc_tab_indicator_material = 2131230796;
    public static int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static int abc_text_cursor_material = 2131230798;
    /**
     * This is a second gap. abc_text_cursor_material holds 2131230798 and this field holds
     * 2131230802, skipping three values.
     */
    public static int abc_textfield_activated_mtrl_alpha = 2131230802;
    public static int abc_textfield_default_mtrl_alpha = 2131230803;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230804;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230805;
    public static int abc_textfield_search_material = 2131230806;
    public static int abc_vector_test = 2131230807;
    /**
     * The two fields that start here continue after abc_vector_test, which holds 2131230807. This
     * one holds 2131230811.
     */
    public static int avd_hide_password = 2131230811;
    public static int avd_show_password = 2131230812;
    /**
     * The sequence jumps from 2131230812 to 2131230950. The eight fields starting here then run
     * without a gap up to 2131230957.
     */
    public static int btn_checkbox_checked_mtrl = 2131230950;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230951;
    public static int btn_checkbox_unchecked_mtrl = 2131230952;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230953;
    public static int btn_radio_off_mtrl = 2131230954;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230955;
    public static int btn_radio_on_mtrl = 2131230956;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230957;
    /**
     * This field resumes at 2131230985, after 2131230957 above it. A run of five fields starts
     * here and ends at 2131230989.
     */
    public static int design_fab_background = 2131230985;
    public static int design_ic_visibility = 2131230986;
    public static int design_ic_visibility_off = 2131230987;
    public static int design_password_eye = 2131230988;
    public static int design_snackbar_background = 2131230989;
    /**
     * These two fields are isolated values, 2131231106 and 2131231171. Neither one is next to any
     * other field's value.
     */
    public static int ic_clock_black_24dp = 2131231106;
    public static int ic_keyboard_black_24dp = 2131231171;
    /**
     * These four fields hold a consecutive run, from 2131231217 to 2131231220.
     */
    public static int ic_mtrl_checked_circle = 2131231217;
    public static int ic_mtrl_chip_checked_black = 2131231218;
    public static int ic_mtrl_chip_checked_circle = 2131231219;
    public static int ic_mtrl_chip_close_circle = 2131231220;
    /**
     * The run starting here goes from 2131231372 to 2131231381. The next field skips 2131231382.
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
    /**
     * This field holds 2131231383 and starts the longest run after the first one. It ends with
     * notify_panel_notification_icon_bg at 2131231405.
     */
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
     * This field holds 2131231426, so 21 values lie between it and the field above.
     */
    public static int test_custom_background = 2131231426;
    /**
     * The last two fields hold 2131231430 and 2131231431. The final field has the largest value in
     * the table.
     */
    public static int tooltip_frame_dark = 2131231430;
    public static int tooltip_frame_light = 2131231431;
}
