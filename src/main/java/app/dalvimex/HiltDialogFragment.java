/*
 * Gives a dialog fragment a lazily built dependency component, a context wrapper tied to it, and
 * the library's view-model factory. Both onAttach overloads call ensureComponentManager, which
 * wraps the host context once and records whether getContext may return the wrapper without a host
 * context. getContext then hands out that wrapper. The injected flag lets only the first attach
 * run the component lookup, and generatedComponent builds its manager on first use.
 */
package app.dalvimex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import util.FragmentUtils;

/**
 * Base dialog fragment that supplies Hilt-generated components.
 */
public abstract class HiltDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Built once in ensureComponentManager from the host context and returned by getContext
   * afterwards.
   */
  public ContextWrapper componentContext;

  /**
   * Taken from FragmentUtils.isGetContextFixDisabled; when true, getContext returns the wrapper
   * even when the fragment has no host context.
   */
  public boolean contextReady;

  public volatile FragmentComponentManager generatedComponentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads check and set this flag, so the component lookup runs on the first
   * attach only.
   */
  public boolean injected = false;

  /**
   * Double-checked locking: the volatile field makes the unlocked read see a fully built manager,
   * so at most one manager is ever created.
   */
  @Override
  public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no host context and contextReady false, null is returned instead of building a wrapper
    // around a null context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentManager();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentManager() {
    // Later calls keep the first wrapper and its contextReady value; a new host context is not
    // picked up here.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Injection has no work left; the casts check the component and fragment types.
      PopupImageInjector callHandle = (PopupImageInjector) generatedComponent();
      PopupImageFragment fragment = (PopupImageFragment) this;
      callHandle.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context so that inflated views see the component
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A context created earlier must belong to the same activity.
    ContextWrapper componentContext = this.componentContext;
    FragmentUtils.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Injection has no work left; the casts check the component and fragment types.
      PopupImageInjector callHandle = (PopupImageInjector) generatedComponent();
      PopupImageFragment fragment = (PopupImageFragment) this;
      callHandle.getClass();
    }
  }
}
