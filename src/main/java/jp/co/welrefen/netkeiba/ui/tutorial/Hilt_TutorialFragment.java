/*
 * Base class that ties the tutorial fragment to a Hilt fragment component and injects its
 * AppsFlyerHolder. A component manager and a context wrapper bound to this fragment are built
 * lazily once and then served from getContext and the layout inflater. ViewModel lookups are
 * routed through Hilt's fragment factory. Both onAttach overloads first create the wrapper and
 * then call injectFragment, which asks the generated component's app component for the holder and
 * passes it to TutorialFragmentInjector. The injected flag ensures injection happens only once
 * even if both overloads run.
 */
package jp.co.welrefen.netkeiba.ui.tutorial;

import ads.AdFragment;

import app.analytics.AppsFlyerHolder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.ActivityComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import tutorial.TutorialFragmentComponent;
import tutorial.TutorialFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_TutorialFragment extends AdFragment implements GeneratedComponentManager {
    public ContextWrapper fragmentComponentManager;
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock: the volatile field lets other threads see the
        // finished manager, so only one is ever created.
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
        // Returns null only when the host context is gone and the fix flag is unset; otherwise it
        // returns the wrapper, creating it on demand.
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

    private void ensureComponentManager() {
        // Creation happens only on the first call; the flag is read from the host context at that
        // moment and kept afterwards.
        if (this.fragmentComponentManager == null) {
            this.fragmentComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the fragment wrapper so views inflated here resolve their context
        // through this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * The flag is set before the lookup, so a second call returns at once even if the first one
     * threw partway.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            TutorialFragmentComponent component = (TutorialFragmentComponent) this.generatedComponent();
            // The holder comes from the app-level provider reached through the component cast to
            // ActivityComponentImpl, so this cast requires that the generated component actually
            // is that implementation.
            TutorialFragmentInjector.inject((TutorialFragment) this,
                    (AppsFlyerHolder) ((ActivityComponentImpl) component).appComponent.appsFlyerHolderProvider.get());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects reattachment to a different activity once a wrapper exists; the first attach,
        // with no wrapper yet, always passes.
        Preconditions.checkState(this.fragmentComponentManager == null
                        || FragmentComponentManager.findActivity(this.fragmentComponentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectFragment();
    }
}
