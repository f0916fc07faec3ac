/*
 * Fills a table once, when the class loads, translating each GeneratedMessageLite.MethodToInvoke
 * ordinal into a stable number from 1 to 7. Switches index it with value.ordinal(), so a reordered
 * runtime enum does not change which branch runs.
 */
package com.google.api;

public abstract class z_2 {
    /**
     * With one slot per constant from values().length, no ordinal can overflow the array. Slots
     * left unset read as 0.
     */
    public static final int[] $SwitchMap$com$google$protobuf$x0 = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // The separate try blocks mean that a NoSuchFieldError for one absent constant skips only
        // that mapping. Every other constant is still assigned its number, and the class still
        // loads.
        try {
            $SwitchMap$com$google$protobuf$x0[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$x0[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$x0[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$x0[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$x0[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$x0[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$x0[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
