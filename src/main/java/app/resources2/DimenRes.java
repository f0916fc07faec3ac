/*
 * Nineteen dimension ids, from 2131165440 for rest_width to 2131165458 for width_ln_update_odd,
 * each one above the field before it.
 */
package app.resources2;

/**
 * Dimension resource ids. Ids rise by one per field, in the fields' alphabetical order, from
 * 0x7f070100; res/values/public.xml pins each dimension to its value here.
 */
public abstract class DimenRes {
    public static int rest_width = 2131165440;

    public static int sp_14 = 2131165441;

    public static int sp_16 = 2131165442;

    public static int space_0 = 2131165443;

    public static int space_10 = 2131165444;

    public static int space_12 = 2131165445;

    public static int space_14 = 2131165446;

    public static int space_15 = 2131165447;

    public static int space_16 = 2131165448;

    /**
     * Names are sorted as text, not as numbers: space_205 comes after space_16 and before space_4,
     * and space_5 comes after space_45.
     */
    public static int space_205 = 2131165449;

    public static int space_4 = 2131165450;

    public static int space_44 = 2131165451;

    public static int space_45 = 2131165452;

    public static int space_5 = 2131165453;

    public static int space_50 = 2131165454;

    public static int space_6 = 2131165455;

    public static int space_8 = 2131165456;

    /**
     * Two names beginning with width_ close the list; a new name that sorts before them moves both
     * up by one.
     */
    public static int width_ln_odd = 2131165457;

    public static int width_ln_update_odd = 2131165458;
}
