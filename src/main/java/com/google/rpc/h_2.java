/*
 * Fills, when the class loads, a table mapping each MethodToInvoke ordinal to a fixed number from
 * 1 to 7. A switch on table[value.ordinal()] then branches the same way under any enum ordering.
 */
package com.google.rpc;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class h_2 {
    /**
     * The array has one slot per enum constant. For example, after loading, the slot for
     * BUILD_MESSAGE_INFO holds 3, and unassigned slots hold 0.
     */
    public static final int[] $SwitchMap$com$google$protobuf$x0 = new int[MethodToInvoke.values().length];

    static {
        // Each assignment catches its own NoSuchFieldError. An absent constant therefore leaves
        // just its slot at 0 without stopping the later assignments.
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
