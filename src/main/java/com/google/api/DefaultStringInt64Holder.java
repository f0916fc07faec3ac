package com.google.api;

import com.google.protobuf.r1_2;
import com.google.protobuf.u3_2;

/**
 * Holds the default map entry for a string to int64 map field.
 */
public abstract class DefaultStringInt64Holder {

  /**
   * Built once at class initialization; every caller shares this one instance.
   */
  public static final r1_2 stringInt64Default = (
    new r1_2(u3_2.STRING, u3_2.INT64, 0L));
}
