// Stand-in for firebase-perf's com.google.firebase.perf.session.SessionManager (not served by any
// registry). Only setApplicationContext, the public call behind the app's session start-up task.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    private Context appContext;

    public void setApplicationContext(Context context) {
        this.appContext = context;
    }
}
