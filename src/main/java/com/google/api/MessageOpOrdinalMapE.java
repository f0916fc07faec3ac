/*
 * Builds a table from each GeneratedMessageLite.MethodToInvoke ordinal to a case number from 1 to
 * 7. The table is filled once during class initialization, so every constant gets a fixed number
 * that does not depend on where it sits in the enum.
 */
package com.google.api;

/**
 * Maps {@code com.google.protobuf.GeneratedMessageLite.MethodToInvoke} constants to switch case indices.
 */
public abstract class MessageOpOrdinalMapE {

  /**
   * Sized by values().length, so every ordinal of the enum as loaded is a valid index. Entries
   * start at 0, and any entry not set below stays 0, matching none of the case numbers.
   */
  public static final int[] $SwitchMap$com$google$protobuf$x0 = new int[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.values().length];

  static {
    // Each assignment has its own try, so a constant absent from the loaded library, which raises
    // NoSuchFieldError, leaves only that entry at 0 while the rest are still filled.
    try {
      $SwitchMap$com$google$protobuf$x0[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$x0[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$x0[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$x0[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$x0[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$x0[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$protobuf$x0[com.google.protobuf.GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
  }
}
