package com.google.api;

import com.google.protobuf.r1_2;
import com.google.protobuf.u3_2;

/**
 * Utility class which contains {@link r1_2} that represent String
 * to String field.
 */
public abstract class DefaultEmptyStringHolder {

  /**
   * Same arguments as DefaultStringPairHolder.stringStringDefault, but a distinct object, so not
   * ==.
   */
  public static final r1_2 emptyStringDefault = (
    new r1_2(u3_2.STRING, u3_2.STRING, ""));
}
