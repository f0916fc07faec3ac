package com.google.rpc;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class d_2 {
    public static final MapEntryLite<String, String> a;

    static {
        // STRING is both the key and the value type, each defaulting to "". The result is built
        // once at class load.
        WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
        a = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
    }
}
