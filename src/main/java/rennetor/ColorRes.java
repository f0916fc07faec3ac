/*
 * Color resource ids. MonitorFloatingView reads pob_monitor_background and
 * pob_monitor_close_background through getResources().getColor to fill its two button backgrounds.
 */
package rennetor;

public abstract class ColorRes {
    /**
     * These fields are static but not final, so each value is read at run time and cannot be used
     * as a switch case label.
     */
    public static int notification_action_color_filter = 2131100000;
    public static int notification_icon_bg_color = 2131100001;
    public static int pob_controls_background_color = 2131100003;
    public static int pob_controls_stroke_color = 2131100004;
    public static int pob_custom_page_background_color = 2131100005;
    public static int pob_install_background_color = 2131100006;
    public static int pob_monitor_background = 2131100007;
    public static int pob_monitor_close_background = 2131100008;
    public static int ripple_material_light = 2131100021;
    public static int secondary_text_default_material_light = 2131100023;
}
