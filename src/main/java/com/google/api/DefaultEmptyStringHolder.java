package com.google.api;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

/**
 * Utility class which contains {@link MapEntryLite} that represent String
 * to String field.
 */
public abstract class DefaultEmptyStringHolder {

  /**
   * Same arguments as DefaultStringPairHolder.stringStringDefault, but a distinct object, so not
   * ==.
   */
  public static final MapEntryLite<String, String> emptyStringDefault = (
    MapEntryLite.<String, String>newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, ""));
}
