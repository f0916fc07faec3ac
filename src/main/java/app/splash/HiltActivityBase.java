/*
 * Base activity that builds its ActivityComponentManager lazily, on first demand under a lock, and
 * exposes that manager's component. It routes default ViewModel creation through Hilt's activity
 * factory. The constructor registers a ContextAvailableListener with kind 2 before any context
 * exists.
 */
package app.splash;

import androidx.lifecycle.ViewModelProvider;

import ads.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.viewmodel.ContextAvailableListener;

public abstract class HiltActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public HiltActivityBase() {
        // Registered in the constructor so it fires once the activity has a context.
        addOnContextAvailableListener(
                new ContextAvailableListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: at most one manager is built even under concurrent calls, and
        // volatile publishes it safely to the unlocked check.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
