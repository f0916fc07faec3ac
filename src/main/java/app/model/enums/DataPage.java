/*
 * Names seven HTML page files, one per constant, returned by getValue. getEntries lists them in
 * declaration order.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DataPage {
    DATA_TOP("data_top.html"),
    DATA_LIST("data_list.html"),
    DATA("data.html"),
    SURF_SUMMARY("surf_summary.html"),
    APPLI_SURF_SUMMARY("appli_surf_summary.html"),
    APPLI_DATA("appli_data.html"),
    APPLI_DATA_LIST("appli_data_list.html");

    /**
     * Built once from values() when the class loads, so its order follows the constant order
     * above.
     */
    private static final EnumEntries<DataPage> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private DataPage(String s){
        this.value = s;
    }

    public static EnumEntries<DataPage> getEntries() {
        return ENTRIES;
    }

    public String getValue() {
        return value;
    }
}
