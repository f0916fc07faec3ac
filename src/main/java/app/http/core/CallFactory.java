/*
 * Single-method contract that turns an OkHttp interceptor chain into a Response.
 */
package app.http.core;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface CallFactory {
    Response newCall(Interceptor.Chain requestChain);
}
