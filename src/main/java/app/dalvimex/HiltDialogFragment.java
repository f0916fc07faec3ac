package app.dalvimex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactories;
import util.FragmentUtils;
import dagger.hilt.android.internal.managers.i_2;
import dagger.hilt.android.internal.managers.m_2;

/**
 * Base dialog fragment that supplies Hilt-generated components.
 */
public abstract class HiltDialogFragment extends DialogFragment implements ComponentManager {
  public m_2 componentContext;

  public boolean contextReady;

  public volatile i_2 generatedComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Double-checked locking: the volatile field makes the unlocked read see a fully built manager,
   * so at most one i_2 is ever created.
   */
  @Override
  public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      synchronized (componentLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new i_2(this);
        }
      }
    }
    return generatedComponentManager.E();
  }

  @Override
  public final Context getContext() {
    // Before attach, and unless contextReady was set, there is no context to wrap, so null is
    // returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentManager();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The wrapper is built once, from the first non-null attach context; later calls keep it.
   */
  public final void ensureComponentManager() {
    if (componentContext == null) {
      componentContext = new m_2(super.getContext(), this);
      contextReady = FragmentUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    ensureComponentManager();
    // injected is shared by both onAttach overloads, so the component is fetched only once even
    // when both run.
    if (!injected) {
      injected = true;
      // Injection has no work left; the casts check the component and fragment types.
      CallHandle callHandle = (CallHandle) generatedComponent();
      // Any subclass other than PopupImageFragment fails here with ClassCastException.
      PopupImageFragment fragment = (PopupImageFragment) this;
      callHandle.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater so inflated views see the component-aware context.
    return inflater.cloneInContext(new m_2(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A context created earlier must belong to the same activity.
    m_2 componentContext = this.componentContext;
    // A retained fragment re-attached to a new activity would keep the old wrapper, so that case
    // fails fast.
    FragmentUtils.checkState(
        componentContext == null || i_2.b(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // Injection has no work left; the casts check the component and fragment types.
      CallHandle callHandle = (CallHandle) generatedComponent();
      PopupImageFragment fragment = (PopupImageFragment) this;
      callHandle.getClass();
    }
  }
}
