/*
 * Layout resource ids. MonitorFloatingView inflates pob_monitor_view with no parent and then adds
 * the result to itself with its own layout params.
 */
package rennetor;

public abstract class LayoutRes {
    public static int custom_dialog = 2131492902;
    public static int notification_action = 2131493051;
    public static int notification_action_tombstone = 2131493052;
    public static int notification_template_custom_big = 2131493061;
    public static int notification_template_icon_group = 2131493062;
    public static int notification_template_part_chronometer = 2131493066;
    public static int notification_template_part_time = 2131493067;
    public static int pob_custom_product_layout = 2131493068;
    public static int pob_monitor_view = 2131493071;
}
