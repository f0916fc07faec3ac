/*
 * Connects the race list fragment to its Hilt component. On the first attach it takes a
 * ConnectivityChecker and an AnalyticsTracker from the app component and passes them to
 * RaceListFragmentBinder. The cached wrapper, the lazily built component manager and the injected
 * flag are shared by both attach overloads, getContext and the inflater. Here initializeContext is
 * public, so code outside this class can also trigger the context set-up.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racelist;

import ads.AdFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsTracker;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;

import app.manager.ConnectivityChecker;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import racelist.RaceListComponent;
import racelist.RaceListFragmentBinder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RaceListFragment extends AdFragment implements GeneratedComponentManager {
   /**
    * Volatile, which the double-checked creation in generatedComponent relies on.
    */
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper componentContext;
   public boolean disableGetContextFix;
   public final Object componentManagerLock = new Object();
   public boolean injected;

   public Hilt_RaceListFragment() {
      this.injected = false;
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
      // Once the host context is null and the fix is not disabled, callers get null rather than
      // the wrapper of a host that has gone.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass default factory becomes the delegate of Hilt's fragment factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      this.injectIfNeeded();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflated views see the wrapped context, not the raw host.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void initializeContext() {
      // Only the first call with no cached wrapper computes the wrapper and the flag; later calls
      // keep those values even if the host changes.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void injectIfNeeded() {
      if (!this.injected) {
         // Setting the flag first makes the two setters run at most once, whichever attach
         // overload arrives first.
         this.injected = true;
         // The component object must implement RaceListComponent and be an ActivityComponentImpl,
         // or these casts throw.
         AppComponent appComponent = ((ActivityComponentImpl)((RaceListComponent)this.generatedComponent())).appComponent;
         RaceListFragmentBinder.setConnectivityChecker((RaceListFragment)this, (ConnectivityChecker)appComponent.connectivityCheckerProvider.get());
         RaceListFragmentBinder.setAnalyticsTracker((RaceListFragment)this, (AnalyticsTracker)appComponent.analyticsTrackerProvider.get());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      // Example: wrapper cached under activity A, then attach to B: findActivity returns A, not B,
      // so checkState fails. A null wrapper means this is the first attach, and it passes.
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
