/*
 * Immutable triple of a status code, a reason code and a ResultPayload, all set once in the
 * constructor.
 */
package oblanex;

import data.ResultPayload;

public final class StatusResult {

	public final int status;
    public final int reason;
    public final ResultPayload result;

    public StatusResult(int status, int reason, ResultPayload result) {
        this.status = status;
        this.reason = reason;
        this.result = result;
    }
}
