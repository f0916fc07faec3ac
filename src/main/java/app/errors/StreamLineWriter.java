/*
 * Writes lines to a PrintStream or a PrintWriter held as a plain Object, with the cast chosen by a
 * type code fixed at construction.
 */
package app.errors;

import java.io.PrintStream;
import java.io.PrintWriter;



public final class StreamLineWriter extends PrintStreamOrWriter {
    /**
     * Wraps a {@link PrintStream} when {@code id} is 0, otherwise a {@link PrintWriter}.
     */
    public StreamLineWriter(Object stream, int id) {
        super(0);
        this.streamType = id;
        this.stream = stream;
    }

    public final Object stream;

    public final int streamType;

    public final void F0(String line) {
        Object localizedStream = stream;

        // Code 0 casts to PrintStream and any other code casts to PrintWriter, so a mismatched
        // pair throws ClassCastException on the first write.
        switch (streamType) {
            case 0:
                ((PrintStream) localizedStream).println(line);
                break;
            default:
                ((PrintWriter) localizedStream).println(line);
                break;
        }
    }
}
