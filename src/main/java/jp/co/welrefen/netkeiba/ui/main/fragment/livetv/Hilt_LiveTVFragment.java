/*
 * Supplies LiveTVFragment with its dependencies and with a context that can reach its dependency
 * component. On attach, initializeContext wraps the host context once and records the getContext
 * flag. Then injectIfNeeded copies a WebViewController from the activity component and a
 * ConnectivityChecker from the app component into the subclass's fields. The lazily built
 * component manager serves injection, the layout inflater and the view-model factory. Nothing here
 * clears the wrapper or the injected marker, so an instance stays bound to its first host
 * activity.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.livetv;

import ads.AdFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponentImpl;
import app.manager.ConnectivityChecker;
import app.webclient.WebViewController;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Base for LiveTVFragment. It wraps its context and sets its injected fields once, on the first attach.
 */
public abstract class Hilt_LiveTVFragment extends ads.AdFragment implements GeneratedComponentManagerHolder {
   /**
    * Volatile so the double-checked creation below publishes a complete manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Wrapper over the first attached context. It stays null until the first initializeContext, and
    * both getContext and the reattach check read it.
    */
   public android.content.ContextWrapper componentContext;
   public boolean disableGetContextFix;
   /**
    * Held only while componentManager creates the manager; because it is final, every thread locks
    * the same object.
    */
   public final Object componentManagerLock = new Object();
   /**
    * Set by injectIfNeeded and never cleared, so injection happens once even across a detach and
    * reattach.
    */
   public boolean injected;

   public Hilt_LiveTVFragment() {
      this.injected = false;
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Creates the component manager lazily with double-checked locking.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null while unattached unless the flag from the first attach is set. In that case the
      // wrapper from the first attach is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes the parent's default factory to Hilt's fragment factory as its delegate.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Must follow super.onAttach, because initializeContext reads super.getContext(), which is
      // null before attach. If super.onAttach reaches the Activity overload, these two calls are
      // then no-ops.
      this.initializeContext();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call clones the inflater with a new wrapper, so views inflated from it get a context
      // tied to this fragment.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Only the first call builds the wrapper and reads the flag. Later calls change nothing.
    */
   public final void initializeContext() {
      if (this.componentContext == null) {
         // Uses super.getContext() because the overridden getContext calls back into this method.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   /**
    * Runs at most once per instance, from whichever onAttach overload runs first.
    */
   public final void injectIfNeeded() {
      if (!this.injected) {
         // Marked before the lookup, so if the cast or a provider throws, a later attach does not
         // retry.
         this.injected = true;
         // The fragment component is an ActivityComponentImpl, or this cast throws.
         ActivityComponentImpl component = (ActivityComponentImpl) this.generatedComponent();
         LiveTVFragment fragment = (LiveTVFragment) this;
         app.di.AppComponent appComponent = component.appComponent;
         fragment.webViewClient = component.activityComponent.webViewController();
         fragment.appManager = (ConnectivityChecker) appComponent.connectivityCheckerProvider.get();
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // The first attach always passes. A later attach whose wrapper traces to another activity
      // fails.
      Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Runs after the check, so on a first attach the still-null wrapper lets the check pass.
      // Example: attaching to activity A builds a wrapper over A; attaching again to A passes, but
      // attaching to B throws from checkState.
      this.initializeContext();
      this.injectIfNeeded();
   }
}
