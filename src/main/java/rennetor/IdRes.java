/*
 * Integer view and tag ids passed to calls such as findViewById. MonitorFloatingView uses
 * pob_monitor_floating_btn and pob_monitor_close_btn to find its two buttons in the inflated
 * monitor layout. Each value is larger than the one above it, following the alphabetical order of
 * the names.
 */
package rennetor;

public abstract class IdRes {
    /**
     * Like the other resource holders, these are non-final statics rather than compile-time
     * constants. They cannot be switch case labels, and a change made at run time affects every
     * later lookup that reads the field.
     */
    public static int accessibility_action_clickable_span = 2131296271;
    /**
     * The 32 custom action ids, suffixes 0 to 31, are listed in text order rather than numeric
     * order, so their values do not follow the suffix. For example, action_1 is 2131296273 while
     * action_2 is 2131296284, eleven higher, because suffixes 10 to 19 sit between them.
     */
    public static int accessibility_custom_action_0 = 2131296272;
    public static int accessibility_custom_action_1 = 2131296273;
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
     * From here the values are no longer consecutive; 2131296303 is followed by 2131296315. No id
     * can be computed by adding an offset to a neighbour, so each must be read from its own field.
     */
    public static int action_container = 2131296315;
    public static int action_divider = 2131296317;
    public static int action_image = 2131296318;
    public static int action_text = 2131296325;
    public static int actions = 2131296326;
    public static int async = 2131296352;
    public static int blocking = 2131296363;
    public static int bottom = 2131296365;
    public static int chronometer = 2131296439;
    public static int dialog_button = 2131296491;
    public static int end = 2131296511;
    public static int forever = 2131296565;
    public static int icon = 2131296616;
    public static int icon_group = 2131296618;
    public static int info = 2131296712;
    public static int italic = 2131296719;
    public static int left = 2131296750;
    public static int line1 = 2131296753;
    public static int line3 = 2131296754;
    public static int none = 2131296964;
    public static int normal = 2131296965;
    public static int notification_background = 2131296966;
    public static int notification_main_column = 2131296967;
    public static int notification_main_column_container = 2131296968;
    /**
     * The inflated monitor layout must contain views with the floating and close button ids.
     * MonitorFloatingView casts both lookups to Button and immediately sets their backgrounds, and
     * it also attaches a click listener to the close button.
     */
    public static int pob_close_btn = 2131297002;
    public static int pob_custom_product_close_btn = 2131297004;
    public static int pob_dialog_id = 2131297006;
    public static int pob_forward_btn = 2131297007;
    public static int pob_install_btn = 2131297010;
    public static int pob_instl_modal_view = 2131297011;
    public static int pob_modal_view = 2131297014;
    public static int pob_monitor_close_btn = 2131297015;
    public static int pob_monitor_floating_btn = 2131297016;
    public static int pob_monitor_floating_frame = 2131297017;
    public static int pob_skip_duration_timer = 2131297025;
    public static int right = 2131297077;
    public static int right_icon = 2131297079;
    public static int right_side = 2131297080;
    public static int start = 2131297171;
    public static int tag_accessibility_actions = 2131297192;
    public static int tag_accessibility_clickable_spans = 2131297193;
    public static int tag_accessibility_heading = 2131297194;
    public static int tag_accessibility_pane_title = 2131297195;
    public static int tag_screen_reader_focusable = 2131297199;
    public static int tag_transition_group = 2131297201;
    public static int tag_unhandled_key_event_manager = 2131297202;
    public static int tag_unhandled_key_listeners = 2131297203;
    public static int text = 2131297209;
    public static int text2 = 2131297210;
    public static int time = 2131297300;
    public static int title = 2131297303;
    public static int top = 2131297309;
}
