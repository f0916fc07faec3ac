package app.http.core;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;

/**
 * Receives the outcome of a Call: an IOException or a Response.
 */
public interface Callback2 {
    void onFailure(Call call, IOException exception);

    void onResponse(Call call, Response response);
}
