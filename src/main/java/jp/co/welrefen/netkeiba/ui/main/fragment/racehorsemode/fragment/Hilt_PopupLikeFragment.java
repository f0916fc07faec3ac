/*
 * Connects a popup fragment to its Hilt component. On the first attach it wraps the host context
 * and gives the activity's web view controller to PopupLikeFragmentBinder.setModel. Both attach
 * overloads, getContext and the inflater share one cached wrapper, one lazily built component
 * manager and one injected flag. The first call to need them does the set-up.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment;

import ads.AdFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;

import app.dalvimex.PopupLikeFragmentBinder;
import app.dalvimex.PopupLikeFragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PopupLikeFragment extends AdFragment implements GeneratedComponentManager {
   /**
    * Volatile so the unlocked null check in generatedComponent is sound.
    */
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper componentContext;
   public boolean disableGetContextFix;
   public final Object componentManagerLock = new Object();
   public boolean injected;

   public Hilt_PopupLikeFragment() {
      this.injected = false;
   }

   private void initializeContext() {
      // Only the first call with a null wrapper does any work, so the wrapper stays tied to the
      // first host context.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   // Creates the component manager lazily with double-checked locking.
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // With the host context gone and the fix not disabled, null is returned instead of the old
      // wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass default factory so view models can be built through Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      // The flag is set before the binder call, so only the first of the two attach overloads sets
      // the model.
      if (!this.injected) {
         this.injected = true;
         PopupLikeFragmentBinder.setModel((PopupLikeFragment)this, ((ActivityComponentImpl)((PopupLikeFragmentComponent)this.generatedComponent())).activityComponent.webViewController());
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated here resolve their context to the fragment's wrapper.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      // Example: a wrapper cached under activity A, then attach to B: findActivity gives A, which
      // is not B, so sameActivity is false and checkState fails. With no cached wrapper, this is
      // the first attach and it passes.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         PopupLikeFragmentBinder.setModel((PopupLikeFragment)this, ((ActivityComponentImpl)((PopupLikeFragmentComponent)this.generatedComponent())).activityComponent.webViewController());
      }

   }
}
