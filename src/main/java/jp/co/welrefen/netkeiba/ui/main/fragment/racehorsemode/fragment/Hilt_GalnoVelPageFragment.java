/*
 * Connects a page fragment to its Hilt component. On the first attach it takes a
 * ConnectivityChecker and a SessionManager2 from the app component and passes them to
 * GalnoVelPageBinder, in that order. The cached context wrapper, the lazily built component
 * manager and the injected flag are shared by both attach overloads, getContext and the inflater.
 * Whichever of these runs first does the set-up, and later calls reuse it.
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
import app.di.AppComponent;

import app.manager.ConnectivityChecker;
import app.dalvimex.GalnoVelPageBinder;
import app.dalvimex.GalnoVelPageComponent;
import app.session.SessionManager2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for GalnoVelPageFragment. It wraps its context and binds its page dependencies once, on
 * the first attach.
 */
public abstract class Hilt_GalnoVelPageFragment extends AdFragment implements GeneratedComponentManager {
   /**
    * Volatile so the double-checked read outside the lock never sees a partly built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper componentContext;
   public boolean disableGetContextFix;
   public final Object componentManagerLock = new Object();
   public boolean injected;

   public Hilt_GalnoVelPageFragment() {
      this.injected = false;
   }

   private void initializeContext() {
      // Guarded by the null check, so the first host context decides both the wrapper and the flag
      // for the life of the instance.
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
      // Returns null once the host context is gone, unless the flag read at first set-up disabled
      // this check; in that case the old wrapper is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass default factory is passed in as the delegate that Hilt's fragment factory
      // wraps.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Unlike the other overrides this one is not final. A subclass that overrides it without
    * calling super skips this overload's context set-up and injection.
    */
   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      this.injectIfNeeded();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void injectIfNeeded() {
      if (!this.injected) {
         // The flag is set first, so both attach overloads together bind the page at most once.
         this.injected = true;
         // The component object must be both a GalnoVelPageComponent and an ActivityComponentImpl,
         // or these casts throw.
         AppComponent appComponent = ((ActivityComponentImpl)((GalnoVelPageComponent)this.generatedComponent())).appComponent;
         GalnoVelPageBinder.bindPageCallbacks((GalnoVelPageFragment)this, (ConnectivityChecker)appComponent.connectivityCheckerProvider.get());
         GalnoVelPageBinder.setPageModel((GalnoVelPageFragment)this, (SessionManager2)appComponent.sessionManagerProvider.get());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      // Example: wrapper cached while attached to activity A, then attach to B: findActivity
      // returns A, which differs from B, so checkState fails. With no cached wrapper the check
      // passes.
      if (context != null && FragmentComponentManager.findActivity(context) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.injectIfNeeded();
   }
}
