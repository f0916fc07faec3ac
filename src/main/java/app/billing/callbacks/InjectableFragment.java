/*
 * Does Hilt injection by hand for a bottom-sheet fragment. On each attach, the host context is
 * first wrapped through FragmentComponentManager; then, on the first attach only, the dependencies
 * are pulled from the component and assigned through FragmentInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so code using them sees the fragment's component.
 * Calling inject before the fragment is attached would build the component without a host.
 */
package app.billing.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import app.di.ActivityComponentImpl;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.manager.ConnectivityChecker;
import app.ui.BottomSheetMenuFragment;
import util.FragmentUtils;

/**
 * Base for bottom-sheet fragments that builds its component lazily and fills PopupDialogBottomSheetFragment
 * fields on attach.
 */
public abstract class InjectableFragment extends BottomSheetMenuFragment implements GeneratedComponentManager<Object> {

    public boolean injected = false;
    /**
     * volatile, so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Taken from FragmentUtils.isGetContextFixDisabled. When true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    public boolean contextInjected;
    public ContextWrapper contextWrapper;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach both the base context and the flag are unset, so null is
        // returned instead of building a wrapper over a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the first non-null base context. Later attaches reuse it.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before injecting, so a repeated onAttach injects only once. The casts
     * require this instance to be a PopupDialogBottomSheetFragment.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            PopupDialogInjector injector = (PopupDialogInjector) this.generatedComponent();
            PopupDialogBottomSheetFragment fragmentHost = (PopupDialogBottomSheetFragment) this;

            // The component is cast to its concrete implementation to reach its providers
            // directly.
            ActivityComponentImpl fragmentComponent = (ActivityComponentImpl) injector;
            FragmentInjector.injectPresenter(fragmentHost, (ConnectivityChecker) fragmentComponent.appComponent.connectivityCheckerProvider.get());
            FragmentInjector.injectNavigator(fragmentHost, fragmentComponent.activityComponent.webViewController());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must run first so that super.getContext is non-null when the wrapper is
        // built.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a wrapper of itself, so views it inflates resolve the
        // fragment's component.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when the fragment is attached again to an activity other than the one its stored
        // wrapper refers to.
        FragmentUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

}
