// Stand-in for firebase-perf's com.google.firebase.perf.metrics.Trace (firebase-perf is not served
// by any registry). Only the members the app calls: it times itself and keeps its attributes, and
// sends nothing.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startTimeMs;
    private long endTimeMs;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        startTimeMs = System.currentTimeMillis();
    }

    public void stop() {
        endTimeMs = System.currentTimeMillis();
    }

    /**
     * This keeps any pair, while the SDK's trace checks names and values and caps how many
     * attributes it holds.
     */
    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public String getAttribute(String attribute) {
        return attributes.get(attribute);
    }
}
