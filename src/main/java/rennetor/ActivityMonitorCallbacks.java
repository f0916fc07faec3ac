/*
 * Application-wide activity lifecycle listener that drives a POBMonitor reached through
 * monitorHolder.target. Resume stores a weak reference to the activity and adds the monitor button
 * to it. Pause clears the previous monitor view, and destroy drops the reference. Only these three
 * callbacks act, and each monitor call is skipped while monitorHolder is null.
 */
package rennetor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pubmatic.sdk.monitor.POBMonitor;

import app.bridge.AdEventRouter;

import java.lang.ref.WeakReference;

public final class ActivityMonitorCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public AdEventRouter monitorHolder;
    public WeakReference activityRef;
    /**
     * Set on every resume and cleared on every destroy, so it records whether any activity has
     * resumed since the last destroy.
     */
    public boolean activityResumed = false;

    public ActivityMonitorCallbacks(Application application) {
        this.application = application;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        // The console is invalidated only when no resume happened since the previous destroy. For
        // example, resume then destroy keeps the console, while a second destroy with no resume in
        // between invalidates it.
        if (!this.activityResumed) {
            AdEventRouter adEventRouter = this.monitorHolder;
            if (adEventRouter != null) {
                ((POBMonitor) adEventRouter.target).invalidateMonitorConsole();
            }
        }
        WeakReference weakReference = this.activityRef;
        if (weakReference != null) {
            // The reference is cleared for whichever activity is destroyed, not only for the one
            // it points to.
            weakReference.clear();
        }
        this.activityRef = null;
        this.activityResumed = false;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        AdEventRouter adEventRouter = this.monitorHolder;
        if (adEventRouter != null) {
            ((POBMonitor) adEventRouter.target).clearPreviousMonitorView();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        AdEventRouter adEventRouter = this.monitorHolder;
        if (adEventRouter != null) {
            ((POBMonitor) adEventRouter.target).addButton(activity);
        }
        this.activityResumed = true;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
    }
}
