/*
 * Static pass-throughs to Android API 26 framework members: building notification channels and
 * channel-bound notification builders, wrapping and enqueueing job work items, exposing a job
 * engine's binder, and setting a configuration's color mode. No method holds state, validates its
 * arguments or checks the device's API level itself, so each one behaves exactly like the
 * framework call it forwards to.
 */
package oblanex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobServiceEngine;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

import androidx.core.app.JobIntentService;

/**
 * Abstract and made only of static members, so the class itself is never instantiated.
 */
public abstract class Api26Helper {

    /**
     * Wraps the {@link NotificationChannel} constructor.
     */
    public static NotificationChannel createLowImportanceChannel(String name) {
        return new NotificationChannel("playcore-oblanex-service-notification-channel", name, NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * Wraps the {@link Notification.Builder} constructor including the context param.
     */
    public static Notification.Builder createNotificationBuilder(Context context) {
        // Uses the same fixed channel ID as createLowImportanceChannel, so that channel should be
        // registered with NotificationManager before a notification built here is posted.
        return new Notification.Builder(context, "playcore-oblanex-service-notification-channel");
    }

    public static NotificationChannel createChannelWithName(String channelId, CharSequence name) {
        // Unlike createLowImportanceChannel, the caller picks the ID and the importance is
        // IMPORTANCE_DEFAULT.
        return new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Wraps the {@link android.app.job.JobWorkItem} constructor.
     */
    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    /**
     * Wraps the {@link JobScheduler#enqueue} method.
     */
    public static void enqueueJobWorkItem(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem workItem) {
        jobScheduler.enqueue(jobInfo, workItem);
    }

    /**
     * Wraps the {@link JobServiceEngine#getBinder()} method (JobIntentService's engine is one).
     */
    public static IBinder getEngineBinder(JobServiceEngine engine) {
        return engine.getBinder();
    }

    /**
     * Wraps the {@link Notification.Builder#setChannelId(String)} method.
     */
    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    /**
     * Wraps the {@link Configuration#colorMode} field.
     */
    public static void setColorMode(Configuration configuration, int mode) {
        // Changes the passed Configuration in place rather than returning a modified copy.
        configuration.colorMode = mode;
    }

    public static void noop() { }
}
