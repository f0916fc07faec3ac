/*
 * Connects the race table fragment to its Hilt component. On the first attach it passes four
 * dependencies to RaceTableFragmentInjector: three from the app component and one from the
 * activity component. The cached wrapper, the lazily built component manager and the injected flag
 * are shared by both attach overloads, getContext and the inflater. The first of these to run does
 * the set-up, and later calls reuse it.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racetable;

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

import app.sharedprefs.SharedPrefsHolder;

import app.racetable.RaceTableFragmentInjector;
import app.racetable.RaceTableListener2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RaceTableFragment extends ads.AdFragment implements GeneratedComponentManager {
   /**
    * Volatile, so the unlocked first check in generatedComponent never sees a half-built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public ContextWrapper componentContext;
   public boolean disableGetContextFix;
   public final Object componentManagerLock = new Object();
   public boolean injected;

   public Hilt_RaceTableFragment() {
      this.injected = false;
   }

   private void initializeContext() {
      // Does nothing once a wrapper is cached, so the first host context fixes both the wrapper
      // and the flag.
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
      // If the host context is null and the fix is not disabled, null is returned in place of the
      // old wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory wraps the superclass default as its delegate.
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
      // Inflated views get the wrapped context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void injectIfNeeded() {
      // The flag is set before any setter, so the four setters run at most once per instance
      // across both attach overloads.
      if (!this.injected) {
         this.injected = true;
         // The component object must implement RaceTableListener2 and be an ActivityComponentImpl.
         // Both its app and activity parts are used below.
         ActivityComponentImpl component = (ActivityComponentImpl)((RaceTableListener2)this.generatedComponent());
         AppComponent appComponent = component.appComponent;
         // Each setter is given the value its cast names, whatever the setter's own name suggests.
         // For example, setDataProvider receives the ConnectivityChecker and setAdListener
         // receives the SharedPrefsHolder.
         RaceTableFragmentInjector.setDataProvider((RaceTableFragment)this, (ConnectivityChecker)appComponent.connectivityCheckerProvider.get());
         RaceTableFragmentInjector.setRaceInfoSource((RaceTableFragment)this, (AnalyticsTracker)appComponent.analyticsTrackerProvider.get());
         // This setter is the only one that takes its value from the activity component rather
         // than the app component.
         RaceTableFragmentInjector.setSettingsProvider((RaceTableFragment)this, component.activityComponent.webViewController());
         RaceTableFragmentInjector.setAdListener((RaceTableFragment)this, (SharedPrefsHolder)appComponent.sharedPrefsHolderProvider.get());
      }

   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameActivity;
      // Example: wrapper cached under activity A, then attach to B: findActivity returns A, which
      // differs from B, so sameActivity is false and checkState fails. With no cached wrapper the
      // check passes.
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
