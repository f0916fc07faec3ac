/*
 * Scheduled task whose kind picks its action: kind 0 invokes a stored no-argument function, and
 * any other kind pings through a connection's writer. An IOException from the ping fails that
 * connection instead of propagating. runOnce returns -1 in both cases.
 */
package app.task;

import java.io.IOException;

import app.http2.Connection;

import kotlin.jvm.functions.Function0;

public final class DispatchTask extends ScheduledTask {

    public final int kind;
    public final Object target;

    public DispatchTask(Object target, String functionName, int kind) {
        super(functionName,true);


        this.kind=kind;
        this.target=target;

    }

    @Override
    public final long runOnce() {

        switch (this.kind) {
            case 0:
                ((Function0)target).invoke();
                break;
            default:
                // Any kind other than 0 must hold a Connection, or this cast throws
                // ClassCastException.
                Connection connection = (Connection) target;
                try {
                    connection.writer.ping(2, 0, false);
                } catch (IOException e) {
                    connection.failConnection(e);
                }


        }
        return -1L;

    }
}
