/*
 * Two content sections, each tied to a fixed integer code (HEADER 1, CONTENT 2), with an
 * EnumEntries list built once in declaration order.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentSection {
    HEADER(1),
    CONTENT(2);

    private static final EnumEntries<ContentSection> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    ContentSection(int value) {
        this.value = value;
    }

    public static EnumEntries<ContentSection> getEntries() {
        return ENTRIES;
    }

    public int getValue() {
        return value;
    }
}
