// Stand-in for firebase-perf's com.google.firebase.perf.transport.TransportManager (not served by
// any registry). Only the three log calls the app's metric tasks make; the stand-in sends nothing.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.TraceMetric;

public class TransportManager {
    public void log(TraceMetric traceMetric, ApplicationProcessState appState) {
    }

    public void log(NetworkRequestMetric networkRequestMetric, ApplicationProcessState appState) {
    }

    public void log(GaugeMetric gaugeMetric, ApplicationProcessState appState) {
    }
}
