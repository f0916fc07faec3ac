package dranetec;

/**
 * Flag whose two overrides each return one fixed key string for the trace sampling rate.
 */
public final class TraceSamplingRateFlag extends kotlinx.coroutines.internal.f_2 {
    public static TraceSamplingRateFlag instance;

    public TraceSamplingRateFlag() {
        super(0);
    }

    @Override // kotlinx.coroutines.internal.f_2
    public final String C() {
        return "com.google.firebase.perf.TraceSamplingRate";
    }

    @Override // kotlinx.coroutines.internal.f_2
    public final String E() {
        return "fpr_vc_trace_sampling_rate";
    }
}
