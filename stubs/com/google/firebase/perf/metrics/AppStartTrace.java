// Stand-in for firebase-perf's com.google.firebase.perf.metrics.AppStartTrace (not served by any
// registry). Only the shrunk fields the app reads and sets: g (the time of the first onResume, null
// until then) and k (set when the app was started in the background).
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public Object g;
    public boolean k;
}
