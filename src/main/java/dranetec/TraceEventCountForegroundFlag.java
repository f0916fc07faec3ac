package dranetec;

/**
 * Flag whose two overrides each return one fixed key string for the trace event count in the
 * foreground.
 */
public final class TraceEventCountForegroundFlag extends kotlinx.coroutines.internal.f_2 {
    public static TraceEventCountForegroundFlag instance;

    public TraceEventCountForegroundFlag() {
        super(0);
    }

    @Override // kotlinx.coroutines.internal.f_2
    public final String C() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }

    @Override // kotlinx.coroutines.internal.f_2
    public final String E() {
        return "fpr_rl_trace_event_count_fg";
    }
}
