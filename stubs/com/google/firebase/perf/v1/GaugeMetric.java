// Stand-in for firebase-perf's com.google.firebase.perf.v1.GaugeMetric (not served by any registry). The
// app only passes it on, so it has no members.
package com.google.firebase.perf.v1;

public class GaugeMetric {
}
