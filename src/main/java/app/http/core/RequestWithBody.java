/*
 * Immutable pair of a Headers value, kept in the field named request, and a RequestBody2. Neither
 * argument is checked for null.
 */
package app.http.core;

import okhttp3.Headers;

public final class RequestWithBody {
    public final Headers request;
    public final RequestBody2 body;

    public RequestWithBody(Headers request, RequestBody2 body) {
        this.request = request;
        this.body = body;
    }
}
