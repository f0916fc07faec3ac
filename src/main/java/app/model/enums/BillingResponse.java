/*
 * Maps billing result codes from -3 to 8 to an int value and a short text key. It also keeps a
 * static list of the entries and a companion instance.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BillingResponse {

    /**
     * Values are not ordinals. SERVICE_TIMEOUT has ordinal 0 but value -3, and OK has ordinal 3
     * but value 0, so look codes up by getValue rather than by position.
     */
    SERVICE_TIMEOUT(-3, "service timeout"),
    FEATURE_NOT_SUPPORTED(-2, "feature not supported"),
    SERVICE_DISCONNECTED(-1, "service disconnected"),
    OK(0, "OK"),
    USER_CANCELED(1, "user canceled"),
    SERVICE_UNAVAILABLE(2, "service unavailable"),
    BILLING_UNAVAILABLE(3, "billing unavailable"),
    ITEM_UNAVAILABLE(4, "item unavailable"),
    DEVELOPER_ERROR(5, "developer error"),
    ERROR(6, "error"),
    ITEM_ALREADY_OWNED(7, "item already owned"),
    ITEM_NOT_OWNED(8, "item_not_owned");

    private static final EnumEntries<BillingResponse> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;
    private final String key;

    private BillingResponse(int i, String s){
        this.value = i;
        this.key = s;
    }

    public static EnumEntries<BillingResponse> getEntries() {
        return ENTRIES;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }

    public static final BillingResponseCompanion Companion = new BillingResponseCompanion();
}
