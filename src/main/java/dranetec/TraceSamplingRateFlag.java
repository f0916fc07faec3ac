/*
 * Configuration flag that supplies fixed lookup keys for one setting through the two
 * ConfigurationFlag overrides, one key for the device cache and one for remote config.
 */
package dranetec;

import com.google.firebase.perf.config.ConfigurationFlag;

public final class TraceSamplingRateFlag extends ConfigurationFlag<Object> {
    public static TraceSamplingRateFlag instance;

    public TraceSamplingRateFlag() {
        super();
    }

    @Override // com.google.firebase.perf.config.ConfigurationFlag
    public final String getDeviceCacheFlag() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }

    @Override // com.google.firebase.perf.config.ConfigurationFlag
    public final String getRemoteConfigFlag() {
        return "fpr_vc_trace_sampling_rate";
    }
}
