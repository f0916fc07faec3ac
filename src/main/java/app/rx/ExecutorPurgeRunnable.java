/*
 * Runs a task chosen by kind: kind 0 does nothing, and any other kind walks the executors
 * registered as keys of ExecutorRegistry.executors, removes those already shut down and purges the
 * rest.
 */
package app.rx;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.schedulers.ExecutorRegistry;

public final class ExecutorPurgeRunnable implements Runnable {
    // 0: does nothing; otherwise drops shut-down executors and purges the others
    public final int kind;
    public ExecutorPurgeRunnable(int kind) {
        this.kind = kind;
    }
    @Override public final void run() {
        switch (kind) {
            case 0: {
                return;
            }
            default: {
                // Iterates over a copy of the keys so entries can be removed from the registry
                // inside the loop without touching the set being iterated.
                ArrayList<ScheduledThreadPoolExecutor> arrayList = new ArrayList<>(ExecutorRegistry.executors.keySet());
                for (ScheduledThreadPoolExecutor scheduledThreadPoolExecutor : arrayList) {
                    if (scheduledThreadPoolExecutor.isShutdown()) {
                        ExecutorRegistry.executors.remove(scheduledThreadPoolExecutor);
                    } else {
                        // purge drops cancelled tasks still waiting in this executor's queue; the
                        // executor stays registered.
                        scheduledThreadPoolExecutor.purge();
                    }
                }
            }
        }
    }
    @Override public final String toString() {
        switch (kind) {
            case 0: {
                return "EmptyRunnable";
            }
            default: {
                return super.toString();
            }
        }
    }
}
