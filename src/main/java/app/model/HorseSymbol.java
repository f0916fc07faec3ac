/*
 * Maps two-digit horse symbol codes to drawable resource ids. Each constant pairs the code string
 * from getValue with the drawable id from getResId. getEntries exposes every constant in
 * declaration order, built once at class initialization.
 */
package app.model;

import androidx.annotation.DrawableRes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.resources2.DrawableIds;

public enum HorseSymbol {

    /**
     * Resource id 0 is never a valid Android resource, so this code carries no drawable.
     */
    SYMBOL_00("00", 0),
    SYMBOL_01("01", DrawableIds.hourse_symbol_01),
    SYMBOL_02("02", DrawableIds.hourse_symbol_02),
    SYMBOL_03("03", DrawableIds.hourse_symbol_03),
    SYMBOL_04("04", DrawableIds.hourse_symbol_04),
    SYMBOL_05("05", DrawableIds.hourse_symbol_05),
    SYMBOL_06("06", DrawableIds.hourse_symbol_06),
    SYMBOL_07("07", DrawableIds.hourse_symbol_07),
    SYMBOL_08("08", DrawableIds.hourse_symbol_08),
    SYMBOL_09("09", DrawableIds.hourse_symbol_09),
    SYMBOL_10("10", DrawableIds.hourse_symbol_10),
    SYMBOL_11("11", DrawableIds.hourse_symbol_11),
    SYMBOL_12("12", DrawableIds.hourse_symbol_12),
    /**
     * Codes jump from 12 to 20 and from 27 to 40; no constants exist for the codes in between.
     */
    SYMBOL_20("20", DrawableIds.hourse_symbol_20),
    SYMBOL_21("21", DrawableIds.hourse_symbol_21),
    SYMBOL_22("22", DrawableIds.hourse_symbol_22),
    SYMBOL_23("23", DrawableIds.hourse_symbol_23),
    SYMBOL_24("24", DrawableIds.hourse_symbol_24),
    SYMBOL_25("25", DrawableIds.hourse_symbol_25),
    SYMBOL_26("26", DrawableIds.hourse_symbol_26),
    SYMBOL_27("27", DrawableIds.hourse_symbol_27),
    SYMBOL_40("40", DrawableIds.hourse_symbol_40),
    SYMBOL_41("41", DrawableIds.hourse_symbol_41);

    /**
     * Built from values() during class initialization, after all constants exist, so it holds all
     * 23 in declaration order.
     */
    private static final EnumEntries<HorseSymbol> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    @DrawableRes
    private final int resId;

    HorseSymbol(String value, @DrawableRes int resId) {
        this.value = value;
        this.resId = resId;
    }

    public static EnumEntries<HorseSymbol> getEntries() {
        return ENTRIES;
    }

    public String getValue() {
        return value;
    }

    @DrawableRes
    public int getResId() {
        return resId;
    }
}
