/*
 * Turns GeneratedMessageLite.MethodToInvoke ordinals into fixed numbers from 1 to 7 through a
 * table built once at class load. A switch reads the entry for value.ordinal(), so its cases never
 * depend on where a constant sits in the enum.
 */
package com.google.api;

public abstract class y0_2 {
    /**
     * The array has one element per enum constant. An element stays 0 unless a mapping below
     * writes it, so an unmapped constant reads back as 0.
     */
    public static final int[] $SwitchMap$com$google$protobuf$x0 = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // The try around each write means that a constant removed from the runtime enum raises
        // NoSuchFieldError only for that write. That one entry stays 0 and initialization goes on.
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
