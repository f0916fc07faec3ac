/*
 * Maps MethodToInvoke ordinals to the fixed numbers 1 to 7 in a table filled once at class
 * initialization. Switches read table[value.ordinal()] instead of relying on ordinal order.
 */
package com.google.rpc;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class b {
    /**
     * The array is sized to values().length, so every ordinal is a valid index. For example, the
     * slot for GET_DEFAULT_INSTANCE holds 4.
     */
    public static final int[] $SwitchMap$com$google$protobuf$x0 = new int[MethodToInvoke.values().length];

    static {
        // Guarding each assignment separately means a NoSuchFieldError for an absent constant
        // leaves just that slot at 0 and does not stop the rest.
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
