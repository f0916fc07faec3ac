package com.google.rpc;

import com.google.protobuf.r1_2;
import com.google.protobuf.u3_2;

public abstract class d_2 {
    public static final r1_2 a;

    static {
        // STRING is passed for both arguments, with an empty string third. The result is built
        // once at class load.
        u3_2 stringType = u3_2.STRING;
        a = new r1_2(stringType, stringType, "");
    }
}
