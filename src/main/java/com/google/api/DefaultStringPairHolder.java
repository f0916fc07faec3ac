package com.google.api;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Holds the default map entry for a string to string map field.
 */
public abstract class DefaultStringPairHolder {

  /**
   * Built once at class initialization; every caller shares this one instance.
   */
  public static final MapEntryLite<String, String> stringStringDefault = (
    MapEntryLite.<String, String>newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, ""));
}
