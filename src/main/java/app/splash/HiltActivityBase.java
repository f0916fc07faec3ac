package app.splash;

import androidx.lifecycle.ViewModelProvider;

import ads.BaseActivity;

import app.components.ComponentHolder;
import app.lifecycle.HiltViewModelFactories;
import app.viewmodel.ContextAvailableListener;

public abstract class HiltActivityBase extends BaseActivity implements ComponentHolder {

    public volatile dagger.hilt.android.internal.managers.b componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Registered in the constructor, so the hook is in place before the activity first gets a
     * context.
     */
    public HiltActivityBase() {
        addOnContextAvailableListener(
                new ContextAvailableListener(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets other threads see the manager only once
        // it is fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.b(this);
                }
            }
        }
        return componentManager.E();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
