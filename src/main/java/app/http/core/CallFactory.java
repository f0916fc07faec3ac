package app.http.core;

import app.http.chain.RequestChain;

public interface CallFactory {
    /**
     * Single hook that turns a request chain into a Response.
     */
    Response newCall(RequestChain requestChain);
}
