/*
 * Configuration flag that names the two fixed keys under which one setting is looked up: one in
 * the device cache and one in remote config.
 */
package dranetec;

import com.google.firebase.perf.config.ConfigurationFlag;

public final class TraceEventCountForegroundFlag extends ConfigurationFlag<Object> {
    public static TraceEventCountForegroundFlag instance;

    public TraceEventCountForegroundFlag() {
        super();
    }

    @Override // com.google.firebase.perf.config.ConfigurationFlag
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }

    @Override // com.google.firebase.perf.config.ConfigurationFlag
    public final String getRemoteConfigFlag() {
        return "fpr_rl_trace_event_count_fg";
    }
}
