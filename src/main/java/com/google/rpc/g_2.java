/*
 * Creates, once during class initialization, a table from each MethodToInvoke ordinal to a stable
 * number from 1 to 7. Switches index it by value.ordinal() so that their cases do not rest on
 * ordinal order.
 */
package com.google.rpc;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class g_2 {
    /**
     * Sizing by values().length keeps every ordinal in range. Entries that no line below reaches
     * hold 0.
     */
    public static final int[] $SwitchMap$com$google$protobuf$x0 = new int[MethodToInvoke.values().length];

    static {
        // The lookups are wrapped one by one, so a NoSuchFieldError from a constant the runtime
        // enum lacks leaves only that entry at 0 and the rest are still filled.
        try {
            $SwitchMap$com$google$protobuf$x0[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$x0[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$x0[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$x0[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$x0[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$x0[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$x0[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
