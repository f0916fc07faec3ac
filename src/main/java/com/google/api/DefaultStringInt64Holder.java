package com.google.api;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Holds the default map entry for a string to int64 map field.
 */
public abstract class DefaultStringInt64Holder {

  /**
   * Built once at class initialization; every caller shares this one instance.
   */
  public static final MapEntryLite<String, Long> stringInt64Default = (
    MapEntryLite.<String, Long>newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT64, 0L));
}
