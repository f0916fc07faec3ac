// Stand-in for firebase-perf's com.google.firebase.perf.v1.ApplicationProcessState (not served by
// any registry).
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
