/*
 * Eight animation ids held in plain int statics, running from 2130837760 for alpha_odds to
 * 2130837767 for slide_up.
 */
package app.resources2;

/**
 * Animation resource ids. Ids rise by one per field, in the fields' alphabetical order, from
 * 0x7f020100; res/values/public.xml pins each animation to its value here.
 */
public abstract class AnimRes {
    /**
     * Non-final fields are not compile-time constants, so these ids cannot serve as switch case
     * labels.
     */
    public static int alpha_odds = 2130837760;

    public static int fade_in_fade_out_update_odds = 2130837761;

    public static int fade_in_odds = 2130837762;

    public static int ring_rotate_animation = 2130837763;

    public static int slide_down = 2130837764;

    public static int slide_in_left = 2130837765;

    public static int slide_out_left = 2130837766;

    public static int slide_up = 2130837767;
}
