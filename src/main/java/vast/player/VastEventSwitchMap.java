/*
 * Maps each VastEvent ordinal to a switch case number, 1 through 9 for the nine listed events;
 * every other slot keeps the 0 that a new int array starts with. Each store sits in its own try,
 * so a constant missing at runtime leaves only its own slot at 0.
 */
package vast.player;

import melvovia.helper.VastEvent;

/**
 * Ordinal-to-case table for switches over {@link VastEvent}.
 */
public abstract class VastEventSwitchMap {
    /**
     * Sized by the current number of VastEvent constants, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$melvovia$helper$VastEvent = new int[VastEvent.values().length];

    static {
        try {
            $SwitchMap$melvovia$helper$VastEvent[VastEvent.FIRST_QUARTILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$melvovia$helper$VastEvent[VastEvent.MID_POINT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$melvovia$helper$VastEvent[VastEvent.THIRD_QUARTILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$melvovia$helper$VastEvent[VastEvent.COMPLETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$melvovia$helper$VastEvent[VastEvent.UNMUTE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$melvovia$helper$VastEvent[VastEvent.MUTE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$melvovia$helper$VastEvent[VastEvent.SKIP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$melvovia$helper$VastEvent[VastEvent.RESUME.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$melvovia$helper$VastEvent[VastEvent.PAUSE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
