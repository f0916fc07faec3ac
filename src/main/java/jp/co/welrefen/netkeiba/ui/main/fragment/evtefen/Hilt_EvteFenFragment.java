/*
 * Connects a fragment to its Hilt component. On the first attach it wraps the host context and
 * hands the activity's web view controller to EvteFenFragmentBinder.setModel. Both attach
 * overloads, getContext and the inflater share the cached wrapper, the lazily built component
 * manager and the injected flag, so whichever runs first does the set-up and later calls reuse it.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.evtefen;

import ads.AdFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;

import app.evtefen.EvteFenFragmentBinder;
import app.evtefen.EvteFenFragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for EvteFenFragment. It wraps its context and sets its model once, on the first attach.
 */
public abstract class Hilt_EvteFenFragment extends AdFragment implements GeneratedComponentManager {
   /**
    * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
    * manager.
    */
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper componentContext;
   public boolean disableGetContextFix;
   public final Object componentManagerLock = new Object();
   public boolean injected;

   public Hilt_EvteFenFragment() {
      this.injected = false;
   }

   private void initializeContext() {
      // Runs only while no wrapper is cached, so the wrapper and the flag both come from the first
      // host context and are never recomputed.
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
      // After detach the host context is null; unless the fix is disabled, this returns null
      // rather than the wrapper cached for the old host.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      // The flag is set before the binder call, so the model is set at most once per instance even
      // though both attach overloads reach this block.
      if (!this.injected) {
         this.injected = true;
         EvteFenFragmentBinder.setModel((EvteFenFragment)this, ((ActivityComponentImpl)((EvteFenFragmentComponent)this.generatedComponent())).activityComponent.webViewController());
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated by this fragment get the wrapped context rather than the plain host
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      // Example: a first attach to activity A caches a wrapper whose activity is A. A later attach
      // to B makes findActivity return A, so sameActivity is false and checkState fails. A null
      // wrapper means no earlier attach, which passes.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      if (!this.injected) {
         this.injected = true;
         EvteFenFragmentBinder.setModel((EvteFenFragment)this, ((ActivityComponentImpl)((EvteFenFragmentComponent)this.generatedComponent())).activityComponent.webViewController());
      }

   }
}
