// Stand-in for firebase-perf's com.google.firebase.perf.session.PerfSession (not served by any
// registry).
package com.google.firebase.perf.session;

public class PerfSession {
    private final String sessionId;

    public PerfSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public String sessionId() {
        return sessionId;
    }
}
