/*
 * Names the two product kinds, SUBSCRIPTION and CONSUMABLE, each with a lowercase string.
 */
package app.model.enums;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProductType {
    SUBSCRIPTION("subscription"),
    CONSUMABLE("consumable");

    private static final EnumEntries<ProductType> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    private ProductType(String s) {
        this.value = s;
    }

    public static EnumEntries<ProductType> getEntries() {
        return ENTRIES;
    }

    /**
     * Declared final; returns "subscription" or "consumable" as stored by the constructor.
     */
    public final String getValue() {
        return this.value;
    }
}
