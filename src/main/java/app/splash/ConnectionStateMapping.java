/*
 * Maps ConnectionState ordinals to switch case numbers: CONNECTED to 1, DISCONNECTED to 2, and
 * every other state to 0.
 */
package app.splash;

import app.analytics.ConnectionState;

public abstract class ConnectionStateMapping {

    // Switch case index for each connection state.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ConnectionState.values().length];
        // NoSuchFieldError is swallowed, so a constant that is absent at run time leaves its slot
        // at 0 instead of failing class initialization.
        try {
            mapping[ConnectionState.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[ConnectionState.DISCONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
