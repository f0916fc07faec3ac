package com.google.api;

import com.google.protobuf.r1_2;
import com.google.protobuf.u3_2;

/**
 * Holds the default map entry for a string to string map field.
 */
public abstract class DefaultStringPairHolder {

  /**
   * Built once at class initialization; every caller shares this one instance.
   */
  public static final r1_2 stringStringDefault = (
    new r1_2(u3_2.STRING, u3_2.STRING, ""));
}
