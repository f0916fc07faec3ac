/*
 * Sink wrapper whose close runs at most once per ExchangeCodec. It marks the codec done under the
 * StreamAllocation's lock, closes the wrapped sink, then calls complete() on the exchange's
 * target.
 */
package app.http.core;

import app.io.RawSink;
import app.io.SinkWrapper;

public final class ClosingSource extends SinkWrapper {
    public final StreamAllocation allocation;
    public final ExchangeCodec exchange;

    public ClosingSource(StreamAllocation streamAllocation, ExchangeCodec exchangeCodec, RawSink rawSink) {
        super(rawSink);
        this.allocation = streamAllocation;
        this.exchange = exchangeCodec;
    }

    @Override
    public final void close() {
        StreamAllocation streamAllocation = this.allocation;
        ExchangeCodec exchangeCodec = this.exchange;
        // The check and the set happen under the allocation's monitor, so repeated or concurrent
        // closes run the close-and-complete steps only once; later calls return early.
        synchronized (streamAllocation) {
            if (!exchangeCodec.done) {
                exchangeCodec.done = true;
            } else {
                return;
            }
        }
        // If super.close() throws, done is already true, so complete() is skipped and no later
        // close retries it.
        super.close();
        this.exchange.target.complete();
    }
}
