/*
 * Wires Hilt into a DialogFragment. It wraps the host context in a component-aware ContextWrapper,
 * builds the FragmentComponentManager lazily, and injects fields once on attach. Each onAttach
 * creates the wrapper first, then calls injectOnce, which pulls the activity component from
 * generatedComponent. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and
 * inflated views resolve through the fragment's component.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.manager.ConnectivityChecker;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltDialogFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager fragmentComponentManager;
    public boolean injected;
    public final Object componentLock = new Object();
    public boolean contextCheckDisabled = false;

    private void ensureComponentManager() {
        // The wrapper and the flag are created once per instance and reused for every later
        // attach.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCheckDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // This cast requires every instance to be a PremiumPopupFragment; any other subclass
            // fails here with ClassCastException.
            PremiumPopupFragment premiumPopupFragment = (PremiumPopupFragment) this;
            ActivityComponentImpl activityComponentImpl = (ActivityComponentImpl) generatedComponent();
            HiltFragmentInjector.injectHelper(premiumPopupFragment, activityComponentImpl.activityComponent.webViewController());
            HiltFragmentInjector.checkSource(premiumPopupFragment, (ConnectivityChecker) activityComponentImpl.appComponent.connectivityCheckerProvider.get());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null. If the flag read in ensureComponentManager is true, a
        // detached fragment instead keeps returning the earlier wrapper.
        if (super.getContext() == null && !this.contextCheckDisabled) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking. The volatile field makes a manager built by one thread
        // fully visible to others, and the lock ensures only one manager is ever created.
        if (this.fragmentComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A wrapper left from an earlier attach must belong to this same activity. Otherwise
        // IllegalStateException is thrown, rather than reusing a component tied to a stale
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Because of the null check and the injected flag, repeated calls from both onAttach
        // overloads create and inject only once.
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context bound to this fragment's component, not only the
        // activity's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
