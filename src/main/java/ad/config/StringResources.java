/*
 * Lists integer string resource ids as static fields; each value is in the 0x7f12xxxx block, and
 * values strictly increase down the declaration order, so no two fields share an id.
 */
package ad.config;

/**
 * The class is abstract with no methods, so it can't be instantiated directly; the fields are not
 * final, so they aren't compile-time constants and can be reassigned at runtime.
 */
public abstract class StringResources {

    /**
     * The 27 abc_ ids fill 0x7f120000 to 0x7f12001a without gaps, in the same order as their
     * names.
     */
    public static int abc_action_bar_home_description = 0x7f120000;
    public static int abc_action_bar_up_description = 0x7f120001;
    public static int abc_action_menu_overflow_description = 0x7f120002;
    public static int abc_action_mode_done = 0x7f120003;
    public static int abc_activity_chooser_view_see_all = 0x7f120004;
    public static int abc_activitychooserview_choose_application = 0x7f120005;
    public static int abc_capital_off = 0x7f120006;
    public static int abc_capital_on = 0x7f120007;
    public static int abc_menu_alt_shortcut_label = 0x7f120008;
    public static int abc_menu_ctrl_shortcut_label = 0x7f120009;
    public static int abc_menu_delete_shortcut_label = 0x7f12000a;
    public static int abc_menu_enter_shortcut_label = 0x7f12000b;
    public static int abc_menu_function_shortcut_label = 0x7f12000c;
    public static int abc_menu_meta_shortcut_label = 0x7f12000d;
    public static int abc_menu_shift_shortcut_label = 0x7f12000e;
    public static int abc_menu_space_shortcut_label = 0x7f12000f;
    public static int abc_menu_sym_shortcut_label = 0x7f120010;
    public static int abc_prepend_shortcut_label = 0x7f120011;
    public static int abc_search_hint = 0x7f120012;
    public static int abc_searchview_description_clear = 0x7f120013;
    public static int abc_searchview_description_query = 0x7f120014;
    public static int abc_searchview_description_search = 0x7f120015;
    public static int abc_searchview_description_submit = 0x7f120016;
    public static int abc_searchview_description_voice = 0x7f120017;
    public static int abc_shareactionprovider_share_with = 0x7f120018;
    public static int abc_shareactionprovider_share_with_application = 0x7f120019;
    public static int abc_toolbar_collapse_description = 0x7f12001a;
    /**
     * After the abc_ block the ids are sparse, jumping here to 0x7f120025, so values can't be
     * derived from field positions.
     */
    public static int app_name = 0x7f120025;
    public static int common_google_play_services_unknown_issue = 0x7f12004b;
    public static int copy = 0x7f120058;
    public static int expand_button_title = 0x7f12008e;
    public static int not_set = 0x7f1201a5;
    /**
     * The four melvovia skip dialog ids are consecutive, from 0x7f1201b2 to 0x7f1201b5; not_set
     * above them, at 0x7f1201a5, is smaller even though its name sorts later.
     */
    public static int melvovia_skip_dialog_close_btn = 0x7f1201b2;
    public static int melvovia_skip_dialog_message = 0x7f1201b3;
    public static int melvovia_skip_dialog_resume_btn = 0x7f1201b4;
    public static int melvovia_skip_dialog_title = 0x7f1201b5;
    public static int pob_melvovia_install_button_title = 0x7f1201bc;
    public static int preference_copied = 0x7f1201be;
    public static int search_menu_title = 0x7f12021b;
    public static int status_bar_notification_info_overflow = 0x7f120227;
    public static int summary_collapsed_preference_list = 0x7f120236;
    /**
     * v7_preference_off and v7_preference_on hold the two highest values, 0x7f12036a and
     * 0x7f12036b.
     */
    public static int v7_preference_off = 0x7f12036a;
    public static int v7_preference_on = 0x7f12036b;
}
