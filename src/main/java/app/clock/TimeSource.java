package app.clock;

import android.os.SystemClock;

public final class TimeSource implements Clock {

    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }

    // Kind 0 reads time since boot, any other kind reads wall-clock time.
    @Override
    public final long getTimeMillis() {
        switch (kind) {
            case 0:
                // Time since boot keeps counting during sleep and ignores wall-clock changes, so
                // it suits measuring durations.
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
