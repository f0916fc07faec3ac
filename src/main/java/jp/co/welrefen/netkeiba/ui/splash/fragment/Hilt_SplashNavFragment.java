/*
 * Base class that ties the splash navigation fragment to a Hilt fragment component. The component
 * manager and a context wrapper bound to this fragment are each created lazily once and then
 * reused. getContext and the layout inflater hand out that wrapper, and ViewModel lookups go
 * through Hilt's fragment factory around the default one. One of the onAttach overloads must run
 * before the wrapper exists, and the injected flag limits the injection step to one run per
 * instance, whichever overload arrives first.
 */
package jp.co.welrefen.netkeiba.ui.splash.fragment;

import ads.AdFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import splash.SplashNavFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SplashNavFragment extends AdFragment implements GeneratedComponentManager {
    public ContextWrapper fragmentComponentManager;
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // volatile field lets other threads see the finished object, so at most one manager is
        // built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix flag unset, this returns null like a detached fragment
        // would. Otherwise it returns the wrapper, so with the flag set a detached fragment still
        // returns the wrapper made at first attach.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.fragmentComponentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // The wrapper and the flag are both fixed from the host context on the first call; later
        // calls keep them.
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        // Both onAttach overloads reach this block, and the flag limits the component lookup to
        // the first of them.
        if (!this.injected) {
            this.injected = true;
            SplashNavFragment_GeneratedInjector _this = (SplashNavFragment_GeneratedInjector) this.generatedComponent();
            SplashNavFragment fragment = (SplashNavFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper makes views inflated for this fragment see the fragment-bound
        // context rather than the bare host context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists for a different activity, which is the case of a
        // retained fragment attached again to a new activity.
        Preconditions.checkState(this.fragmentComponentManager == null
                        || FragmentComponentManager.findActivity(this.fragmentComponentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            SplashNavFragment_GeneratedInjector _this = (SplashNavFragment_GeneratedInjector) this.generatedComponent();
            SplashNavFragment fragment = (SplashNavFragment) this;
        }
    }
}
