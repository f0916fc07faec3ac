/*
 * Holds seven static int resource ids, numbered consecutively from 2130903040 to 2130903046; the
 * fields are not final, so they can be reassigned at run time.
 */
package app.resources2;

public abstract class IntegerResourceIds {
    public static int device_ids = 2130903040;
    public static int link_check_feed_status_list = 2130903041;
    public static int link_webview_list = 2130903042;
    public static int list_purchase_in_app = 2130903043;
    public static int list_purchase_subcription = 2130903044;
    public static int otherJyoList = 2130903045;
    public static int tab_list = 2130903046;
}
