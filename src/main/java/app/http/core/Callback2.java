package app.http.core;

import app.http.connection.ActiveCall;

import java.io.IOException;

/**
 * Receives the outcome of an ActiveCall: an IOException or a Response.
 */
public interface Callback2 {
    void onFailure(ActiveCall call, IOException exception);

    void onResponse(ActiveCall call, Response response);
}
