/*
 * Lists integer view ids as static fields, with names for accessibility actions, action bar and
 * menu parts, dialog panels, pob_ controls, search view parts and view tags. Every value lies in
 * the 0x7f09xxxx block, and values strictly increase down the declaration order, so no two fields
 * share an id. The class has only fields and no methods.
 */
package ad.config;

/**
 * The class is abstract, so it can't be instantiated directly. The fields are not final, so they
 * are not compile-time constants, can't be used as switch case labels, and can be reassigned at
 * runtime.
 */
public abstract class IdResources {

    /**
     * The clickable span action sits at 0x7f09000f, one below accessibility_custom_action_0.
     */
    public static int accessibility_action_clickable_span = 0x7f09000f;
    /**
     * Numbered custom actions follow the text order of their names, not numeric order: 0, 1, 10 to
     * 19, then 2, 20 to 29, then 3, 30, 31, then 4 to 9. Adding n to action_0 does not give
     * action_n; action_0 plus 2 is 0x7f090012, which is action_10.
     */
    public static int accessibility_custom_action_0 = 0x7f090010;
    public static int accessibility_custom_action_1 = 0x7f090011;
    public static int accessibility_custom_action_10 = 0x7f090012;
    public static int accessibility_custom_action_11 = 0x7f090013;
    public static int accessibility_custom_action_12 = 0x7f090014;
    public static int accessibility_custom_action_13 = 0x7f090015;
    public static int accessibility_custom_action_14 = 0x7f090016;
    public static int accessibility_custom_action_15 = 0x7f090017;
    public static int accessibility_custom_action_16 = 0x7f090018;
    public static int accessibility_custom_action_17 = 0x7f090019;
    public static int accessibility_custom_action_18 = 0x7f09001a;
    public static int accessibility_custom_action_19 = 0x7f09001b;
    /**
     * accessibility_custom_action_2 is 0x7f09001c, which is above every id from 10 to 19, so
     * ranges computed from the numeral in a name pick the wrong fields.
     */
    public static int accessibility_custom_action_2 = 0x7f09001c;
    public static int accessibility_custom_action_20 = 0x7f09001d;
    public static int accessibility_custom_action_21 = 0x7f09001e;
    public static int accessibility_custom_action_22 = 0x7f09001f;
    public static int accessibility_custom_action_23 = 0x7f090020;
    public static int accessibility_custom_action_24 = 0x7f090021;
    public static int accessibility_custom_action_25 = 0x7f090022;
    public static int accessibility_custom_action_26 = 0x7f090023;
    public static int accessibility_custom_action_27 = 0x7f090024;
    public static int accessibility_custom_action_28 = 0x7f090025;
    public static int accessibility_custom_action_29 = 0x7f090026;
    public static int accessibility_custom_action_3 = 0x7f090027;
    public static int accessibility_custom_action_30 = 0x7f090028;
    public static int accessibility_custom_action_31 = 0x7f090029;
    public static int accessibility_custom_action_4 = 0x7f09002a;
    public static int accessibility_custom_action_5 = 0x7f09002b;
    public static int accessibility_custom_action_6 = 0x7f09002c;
    public static int accessibility_custom_action_7 = 0x7f09002d;
    public static int accessibility_custom_action_8 = 0x7f09002e;
    /**
     * The 32 custom actions fill 0x7f090010 to 0x7f09002f with no gaps, so a loop over that range
     * visits each one exactly once, in name order rather than numeric order.
     */
    public static int accessibility_custom_action_9 = 0x7f09002f;
    /**
     * After the custom actions the values skip 0x7f090030 to 0x7f090033, so ids are not contiguous
     * and can't be derived by counting fields.
     */
    public static int action_bar = 0x7f090034;
    public static int action_bar_activity_content = 0x7f090035;
    public static int action_bar_container = 0x7f090036;
    public static int action_bar_root = 0x7f090037;
    public static int action_bar_spinner = 0x7f090038;
    public static int action_bar_subtitle = 0x7f090039;
    public static int action_bar_title = 0x7f09003a;
    public static int action_container = 0x7f09003b;
    public static int action_context_bar = 0x7f09003c;
    public static int action_divider = 0x7f09003d;
    public static int action_image = 0x7f09003e;
    public static int action_menu_divider = 0x7f09003f;
    public static int action_menu_presenter = 0x7f090040;
    public static int action_mode_bar = 0x7f090041;
    public static int action_mode_bar_stub = 0x7f090042;
    public static int action_mode_close_button = 0x7f090043;
    /**
     * action_text is 0x7f090045 and action_mode_close_button is 0x7f090043; no field here holds
     * 0x7f090044.
     */
    public static int action_text = 0x7f090045;
    public static int actions = 0x7f090046;
    public static int activity_chooser_view_content = 0x7f090047;
    /**
     * From here the gaps widen, for example from add at 0x7f09004e to alertTitle at 0x7f090051, so
     * neighbouring names say nothing about neighbouring values.
     */
    public static int add = 0x7f09004e;
    public static int alertTitle = 0x7f090051;
    public static int async = 0x7f090060;
    public static int blocking = 0x7f09006b;
    public static int bottom = 0x7f09006d;
    public static int buttonPanel = 0x7f0900a4;
    public static int checkbox = 0x7f0900b0;
    public static int checked = 0x7f0900b1;
    public static int chronometer = 0x7f0900b7;
    public static int content = 0x7f0900ce;
    public static int contentPanel = 0x7f0900cf;
    public static int custom = 0x7f0900d6;
    public static int customPanel = 0x7f0900d7;
    public static int decor_content_parent = 0x7f0900df;
    public static int default_activity_button = 0x7f0900e0;
    public static int dialog_button = 0x7f0900eb;
    public static int edit_query = 0x7f0900fd;
    public static int end = 0x7f0900ff;
    public static int expand_activities_button = 0x7f09011b;
    public static int expanded_menu = 0x7f09011c;
    public static int forever = 0x7f090135;
    public static int fragment_container_view_tag = 0x7f090138;
    public static int group_divider = 0x7f09014d;
    public static int home = 0x7f090157;
    public static int icon = 0x7f090168;
    public static int icon_frame = 0x7f090169;
    public static int icon_group = 0x7f09016a;
    public static int image = 0x7f09016f;
    public static int info = 0x7f0901c8;
    public static int italic = 0x7f0901cf;
    public static int item_touch_helper_previous_elevation = 0x7f0901d3;
    public static int left = 0x7f0901ee;
    /**
     * line1 and line3 hold adjacent values, 0x7f0901f1 and 0x7f0901f2, despite the numerals in
     * their names.
     */
    public static int line1 = 0x7f0901f1;
    public static int line3 = 0x7f0901f2;
    public static int listMode = 0x7f0901fb;
    public static int list_item = 0x7f0901fc;
    public static int message = 0x7f09025f;
    public static int multiply = 0x7f090282;
    public static int none = 0x7f0902c4;
    public static int normal = 0x7f0902c5;
    /**
     * The three notification ids run 0x7f0902c6 to 0x7f0902c8 without gaps, directly after none
     * and normal at 0x7f0902c4 and 0x7f0902c5.
     */
    public static int notification_background = 0x7f0902c6;
    public static int notification_main_column = 0x7f0902c7;
    public static int notification_main_column_container = 0x7f0902c8;
    public static int off = 0x7f0902cd;
    public static int on = 0x7f0902ce;
    public static int parentPanel = 0x7f0902dd;
    /**
     * The pob_ ids span 0x7f0902ea to 0x7f090301, with gaps at 0x7f0902eb, 0x7f0902ed, 0x7f0902f0,
     * 0x7f0902f5 and 0x7f0902fc that match no field here.
     */
    public static int pob_close_btn = 0x7f0902ea;
    public static int pob_custom_product_close_btn = 0x7f0902ec;
    public static int pob_dialog_id = 0x7f0902ee;
    public static int pob_forward_btn = 0x7f0902ef;
    public static int pob_industry_icon_one = 0x7f0902f1;
    public static int pob_install_btn = 0x7f0902f2;
    public static int pob_instl_modal_view = 0x7f0902f3;
    public static int pob_learn_more_btn = 0x7f0902f4;
    public static int pob_modal_view = 0x7f0902f6;
    public static int pob_monitor_close_btn = 0x7f0902f7;
    public static int pob_monitor_floating_btn = 0x7f0902f8;
    public static int pob_monitor_floating_frame = 0x7f0902f9;
    public static int pob_mute_btn = 0x7f0902fa;
    public static int pob_ow_adview = 0x7f0902fb;
    /**
     * The five skip alert and skip timer ids run without gaps from 0x7f0902fd to 0x7f090301.
     */
    public static int pob_skip_alert_close_btn = 0x7f0902fd;
    public static int pob_skip_alert_msg_txt = 0x7f0902fe;
    public static int pob_skip_alert_resume_btn = 0x7f0902ff;
    public static int pob_skip_alert_title_txt = 0x7f090300;
    public static int pob_skip_duration_timer = 0x7f090301;
    public static int progress_circular = 0x7f09030c;
    public static int progress_horizontal = 0x7f09030d;
    public static int radio = 0x7f090317;
    public static int recycler_view = 0x7f09032d;
    public static int right = 0x7f090335;
    public static int right_icon = 0x7f090337;
    public static int right_side = 0x7f090338;
    public static int screen = 0x7f090355;
    public static int scrollIndicatorDown = 0x7f090357;
    public static int scrollIndicatorUp = 0x7f090358;
    public static int scrollView = 0x7f090359;
    /**
     * The search ids are consecutive from search_badge at 0x7f09035b to search_voice_btn at
     * 0x7f090364: ten fields with no gaps.
     */
    public static int search_badge = 0x7f09035b;
    public static int search_bar = 0x7f09035c;
    public static int search_button = 0x7f09035d;
    public static int search_close_btn = 0x7f09035e;
    public static int search_edit_frame = 0x7f09035f;
    public static int search_go_btn = 0x7f090360;
    public static int search_mag_icon = 0x7f090361;
    public static int search_plate = 0x7f090362;
    public static int search_src_text = 0x7f090363;
    public static int search_voice_btn = 0x7f090364;
    public static int seekbar = 0x7f090367;
    public static int seekbar_value = 0x7f090368;
    public static int select_dialog_listview = 0x7f090369;
    public static int shortcut = 0x7f09036c;
    public static int spacer = 0x7f090382;
    public static int spinner = 0x7f090385;
    public static int split_action_bar = 0x7f09038a;
    public static int src_atop = 0x7f09038e;
    public static int src_in = 0x7f09038f;
    public static int src_over = 0x7f090390;
    public static int start = 0x7f090393;
    public static int submenuarrow = 0x7f09039c;
    public static int submit_area = 0x7f09039d;
    public static int switchWidget = 0x7f0903a0;
    public static int tabMode = 0x7f0903a2;
    /**
     * The tag_ ids share the block and ordering of the other ids; tag_screen_reader_focusable at
     * 0x7f0903af comes three values after tag_accessibility_pane_title, with nothing between them.
     */
    public static int tag_accessibility_actions = 0x7f0903a8;
    public static int tag_accessibility_clickable_spans = 0x7f0903a9;
    public static int tag_accessibility_heading = 0x7f0903aa;
    public static int tag_accessibility_pane_title = 0x7f0903ab;
    public static int tag_screen_reader_focusable = 0x7f0903af;
    public static int tag_transition_group = 0x7f0903b1;
    public static int tag_unhandled_key_event_manager = 0x7f0903b2;
    public static int tag_unhandled_key_listeners = 0x7f0903b3;
    public static int text = 0x7f0903b9;
    public static int text2 = 0x7f0903ba;
    public static int textSpacerNoButtons = 0x7f0903e4;
    public static int textSpacerNoTitle = 0x7f0903e5;
    public static int time = 0x7f090414;
    public static int title = 0x7f090417;
    public static int titleDividerNoCustom = 0x7f090418;
    public static int title_template = 0x7f090419;
    public static int top = 0x7f09041d;
    public static int topPanel = 0x7f09041e;
    /**
     * unchecked jumps from topPanel at 0x7f09041e to 0x7f09058a, the largest gap in the list at
     * 364 values.
     */
    public static int unchecked = 0x7f09058a;
    public static int uniform = 0x7f09058b;
    public static int up = 0x7f09058d;
    public static int visible_removing_fragment_view_tag = 0x7f0905be;
    /**
     * wrap_content holds the highest id here, 0x7f0905e0, so no field's value is above it.
     */
    public static int wrap_content = 0x7f0905e0;
}
