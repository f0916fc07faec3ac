/*
 * Shares one mutable error flag between the write that fails and the holder that checks it
 * afterwards.
 */
package app.http

/**
 * Holder of a write whose I/O failures are hidden from the writer (DispatchLambda's default kind
 * is its failure callback): a failed write only raises [hasErrors], for the holder to act on later.
 */
interface HttpRequestHolder {
    var hasErrors: Boolean
}
