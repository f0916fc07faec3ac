/*
 * Runnable whose job is chosen by the constructor. Built with only a host (kind 0), it samples the
 * media player's current position into the host and then sends message 100. Built with a position
 * (kind 1), it posts message 106 carrying that position to the host's handler.
 */
package app.player;

import android.os.Handler;

public final class PositionTask implements Runnable {
    public final int kind;
    public final DialogFragmentHost player;
    /**
     * Never set by the host-only constructor, so it is 0 for kind 0 tasks.
     */
    public long position;

    public PositionTask(DialogFragmentHost dialogFragmentHost, long j) {
        this.kind = 1;
        this.player = dialogFragmentHost;
        this.position = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        DialogFragmentHost dialogFragmentHost = this.player;
        switch (i) {
            case 0:
                EventLog eventLog = dialogFragmentHost.eventLog;
                if (eventLog != null) {
                    // Stays 0 if reading the position throws.
                    long j = 0;
                    try {
                        j = eventLog.mediaPlayer.getCurrentPosition();
                    } catch (Throwable unused) {
                    }
                    try {
                        // Because position is 0 here, this stores the reading clamped at 0: a
                        // reading of 1500 stores 1500, and -5 stores 0.
                        dialogFragmentHost.currentPosition = Math.max(this.position, j);
                    } catch (Throwable th) {
                        th.toString();
                    }
                }
                // Sent even when the host has no event log, with no delay.
                dialogFragmentHost.handler.sendEmptyMessageDelayed(100, 0L);
                return;
            default:
                Handler handler = dialogFragmentHost.handler;
                if (handler != null) {
                    // The position is boxed into the message's obj field.
                    handler.obtainMessage(106, Long.valueOf(this.position)).sendToTarget();
                    return;
                }
                return;
        }
    }

    public PositionTask(DialogFragmentHost dialogFragmentHost) {
        this.kind = 0;
        this.player = dialogFragmentHost;
    }
}
