// Stand-in for the Play asset-delivery library's internal result payload (no registry serves that
// library's internals), under the name data.ResultPayload that oblanex.StatusResult holds. Nothing
// reads it.
package data;

public class ResultPayload {
}
