/*
 * Tracks whether asset pack state listening is active and reacts when the app moves between
 * foreground and background. onForegroundChanged checks under the registry's lock whether a
 * registration already exists, then updates the enabled flag and the registration. Only a switch
 * into the foreground with no prior registration posts a ForegroundRunnable on the main executor.
 */
package oblanex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import core.ConfigHolder;
import core.ConfigResolver;
import core.Logger2;
import listeners.ListenerRegistry;
import work.ForegroundRunnable;

public final class AssetPackStateManager {

    public static final Logger2 logger = new Logger2("AssetPackManager");
    public final ScopeHandle listener;
    public final AssetPackListenerRegistry stateHolder;
    public final ConfigHolder executorProvider;
    public final ConfigHolder mainExecutorProvider;

    public AssetPackStateManager(ScopeHandle listener, ConfigHolder executorProvider, AssetPackListenerRegistry stateHolder, ConfigHolder mainExecutor) {
        new Handler(Looper.getMainLooper());
        this.listener = listener;
        this.executorProvider = executorProvider;
        this.stateHolder = stateHolder;
        this.mainExecutorProvider = mainExecutor;
    }

    /**
     * registered is read in its own synchronized block before the update, so it reflects the state
     * prior to this call, not the one updateRegistration produces.
     */
    public final void onForegroundChanged(boolean foreground) {
        ListenerRegistry state;
        boolean registered = false;

        state = this.stateHolder;
        synchronized (state) {
            if (state.registration != null) {
                registered = true;
            }
        }

        state = this.stateHolder;
        synchronized (state) {
            state.enabled = foreground;
            state.updateRegistration();
        }

        // The executor is resolved from mainExecutorProvider on each call; a false argument or an
        // existing registration posts nothing.
        if (foreground && !registered) {
            ((Executor) ((ConfigResolver) this.mainExecutorProvider).get()).execute(new ForegroundRunnable(this));
        }
    }
}
