/*
 * Names three network states, each carrying a lowercase string returned by getValue.
 */
package app.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NetworkType {

    /**
     * ネットワーク状態: 無し
     * ネットワーク状態: セルラー
     * ネットワーク状態: WiFi
     */
    OFFLINE("offline"),
    CELLULAR("cellular"),
    WIFI("wifi");

    /**
     * Built once from values(), so getEntries returns the same list object on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    NetworkType(String value) {
        this.value = value;
    }

    public static EnumEntries<NetworkType> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }

}
