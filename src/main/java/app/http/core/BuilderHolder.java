/*
 * Exposes the shared NetUtils.INSTANCE as the interface constant DEFAULT_BUILDER.
 */
package app.http.core;

import app.netutil.NetUtils;

public interface BuilderHolder {
    static final NetUtils DEFAULT_BUILDER = NetUtils.INSTANCE;
}
