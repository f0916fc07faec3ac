// Stand-in for firebase-perf's com.google.firebase.perf.v1.PerfMetric (not served by any
// registry). Only the builder setters the app calls.
package com.google.firebase.perf.v1;

public class PerfMetric {
    private TraceMetric traceMetric;
    private NetworkRequestMetric networkRequestMetric;
    private GaugeMetric gaugeMetric;

    public static Builder newBuilder() {
        return new Builder();
    }

    public TraceMetric getTraceMetric() {
        return traceMetric;
    }

    public NetworkRequestMetric getNetworkRequestMetric() {
        return networkRequestMetric;
    }

    public GaugeMetric getGaugeMetric() {
        return gaugeMetric;
    }

    public static class Builder {
        private final PerfMetric metric = new PerfMetric();

        public Builder setTraceMetric(TraceMetric value) {
            metric.traceMetric = value;
            return this;
        }

        public Builder setNetworkRequestMetric(NetworkRequestMetric value) {
            metric.networkRequestMetric = value;
            return this;
        }

        public Builder setGaugeMetric(GaugeMetric value) {
            metric.gaugeMetric = value;
            return this;
        }

        /**
         * This returns the builder's own object, so later setter calls change a metric already
         * built, while a protobuf build gives a new, unchangeable message.
         */
        public PerfMetric build() {
            return metric;
        }
    }
}
