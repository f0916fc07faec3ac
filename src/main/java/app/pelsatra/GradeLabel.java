/*
 * Seven grade labels, each pairing its own letter as nameType with a drawable id returned by
 * getResColor. Colors repeat: A and F share the blue background, B and G share red, and C and H
 * share green, while D alone uses the buttercup one. getEntries returns a cached list of all seven
 * in declaration order.
 */
package app.pelsatra;

import app.resources2.DrawableIds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GradeLabel {
    A("A", DrawableIds.bg_grace_blue),
    B("B", DrawableIds.bg_grace_red),
    C("C", DrawableIds.bg_grace_green),
    D("D", DrawableIds.background_buttercup),
    F("F", DrawableIds.bg_grace_blue),
    G("G", DrawableIds.bg_grace_red),
    H("H", DrawableIds.bg_grace_green);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final GradeLabelCompanion Companion = new GradeLabelCompanion();
    private final String nameType;
    private final int resColor;

    GradeLabel(String nameType, int resColor) {
        this.nameType = nameType;
        this.resColor = resColor;
    }

    public static EnumEntries<GradeLabel> getEntries() {
        return $ENTRIES;
    }

    public final String getNameType() {
        return nameType;
    }

    public final int getResColor() {
        return resColor;
    }

    public static final String STATE = "50";
}
