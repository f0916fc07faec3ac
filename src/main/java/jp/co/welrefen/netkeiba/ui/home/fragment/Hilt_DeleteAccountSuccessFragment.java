/*
 * Hilt base for DeleteAccountSuccessFragment that supplies the fragment's dependency component and
 * routes its context through a component-aware wrapper. generatedComponent builds one
 * FragmentComponentManager on first use. initContextWrapper builds the wrapper once from the
 * attached context, and getContext and onGetLayoutInflater hand it out. Either onAttach overload
 * runs the injection step at most once, guarded by injected.
 */
package jp.co.welrefen.netkeiba.ui.home.fragment;

import ads.AdFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import viewmodel.DeleteAccountInjector;

public abstract class Hilt_DeleteAccountSuccessFragment extends AdFragment implements GeneratedComponentManager {
  public ContextWrapper componentContextWrapper;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true,
   * getContext keeps returning the wrapper after the fragment detaches.
   */
  public boolean contextInitialized;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Checking twice around componentLock means concurrent callers create a single manager;
    // volatile lets the unlocked read see it fully built.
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
    // Before attach there is no context to wrap, so null is returned. After detach the cached
    // wrapper is returned only when contextInitialized is true.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initContextWrapper();
    return componentContextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the default factory so ViewModels requested by this fragment can receive injected
    // dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // AndroidX can call onAttach(Activity) from inside onAttach(Context), so this flag limits the
    // injection step to one run per instance.
    if (!injected) {
      injected = true;
      // The component has nothing to inject into this fragment.
      DeleteAccountInjector injector = (DeleteAccountInjector) generatedComponent();
      DeleteAccountSuccessFragment fragment = (DeleteAccountSuccessFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a component wrapper gives views inflated for this fragment the
    // component context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  public final void initContextWrapper() {
    if (componentContextWrapper == null) {
      componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if it is the first Activity that is attached
    ContextWrapper contextWrapper = componentContextWrapper;
    // The wrapper is built only once, so reattaching to another activity would leave it tied to
    // the old one; checkState throws in that case.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      // The component has nothing to inject into this fragment.
      DeleteAccountInjector injector = (DeleteAccountInjector) generatedComponent();
      DeleteAccountSuccessFragment fragment = (DeleteAccountSuccessFragment) this;
      injector.getClass();
    }
  }
}
