/*
 * Holds the application-wide object graph: the constructor stores the three modules and fills
 * fifty-three provider fields, each a SwitchingProvider carrying this component and a distinct
 * index from 0 to 52, wrapped by DoubleCheck so it creates its object once and returns that same
 * object afterward. Other classes read these fields directly: ViewModelSwitchingProvider pulls
 * view-model dependencies from them, and HiltApplication pulls the billing store and session
 * manager, so every consumer shares one instance of each. The two builder methods hand out Hilt
 * builders for retained-activity and service components, each built around this component.
 */
package app.di;

import app.db.DatabaseModule;
import app.network2.NetworkModule;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import android.app.Service;
import javax.inject.Provider;
import java.util.Collections;
import java.util.Set;

public final class AppComponent extends ApplicationComponentBase {
	/**
	 * The anonymous builder classes below pass this reference to the components they build; it
	 * always points at this same object.
	 */
	public final AppComponent component = this;
	/**
	 * Module fields are final and set only in the constructor; names pair with parameters as
	 * written, and contextModule is the one ViewModelSwitchingProvider uses to obtain the
	 * Application for BillingViewModel.
	 */
	public final DatabaseModule appModule;
	public final ApplicationContextModule contextModule;
	public final NetworkModule serviceModule;

	/**
	 * Provider fields are public and typed as raw Provider, so callers cast each get() result to
	 * the type they expect; a cast that does not match the object behind that index throws
	 * ClassCastException at the call site.
	 */
	public Provider provider3;
	public Provider provider2;
	public Provider provider4;
	public Provider provider5;
	public Provider provider1;
	public Provider rxSchedulersProvider;
	public Provider billingStoreProvider;
	public Provider provider9;
	public Provider provider8;
	public Provider sessionManagerProvider;
	public Provider connectivityCheckerProvider;
	public Provider networkMonitorProvider;
	public Provider appsFlyerHolderProvider;
	public Provider analyticsTrackerProvider;
	public Provider sharedPrefsHolderProvider;
	public Provider configPrefsProvider;
	public Provider urlActionHandlerProvider;
	public Provider authSharedPrefsProvider;
	public Provider provider22;
	public Provider provider24;
	public Provider provider25;
	public Provider provider21;
	public Provider provider20;
	public Provider provider19;
	public Provider provider18;
	public Provider billingRepositoryProvider;
	public Provider provider30;
	public Provider provider29;
	public Provider provider28;
	public Provider provider31;
	public Provider provider27;
	public Provider provider32;
	public Provider remoteDataSourceProvider;
	public Provider provider35;
	public Provider provider34;
	public Provider userRepositoryProvider;
	public Provider userInfoStoreProvider;
	public Provider provider41;
	public Provider provider40;
	public Provider provider39;
	public Provider provider42;
	public Provider provider45;
	public Provider provider44;
	public Provider provider43;
	public Provider provider38;
	public Provider raceApiServiceProvider;
	public Provider provider48;
	public Provider provider47;
	public Provider remoteApiProvider;
	public Provider provider51;
	public Provider provider50;
	public Provider cymevoRepositoryProvider;
	public Provider appConfigApiProvider;

	public AppComponent(NetworkModule serviceModule, ApplicationContextModule contextModule, DatabaseModule appModule) {
		this.appModule = appModule;
		this.contextModule = contextModule;
		this.serviceModule = serviceModule;

		// DoubleCheck defers the wrapped get() until this field's own first get(), then returns
		// the cached object. Field names follow the index, e.g. provider3 holds index 3, while
		// named fields carry other indices: billingStoreProvider is index 0 and
		// sessionManagerProvider is index 7.
		provider3 = DoubleCheck.provider(new SwitchingProvider(this, 3));
		provider2 = DoubleCheck.provider(new SwitchingProvider(this, 2));
		provider4 = DoubleCheck.provider(new SwitchingProvider(this, 4));
		provider5 = DoubleCheck.provider(new SwitchingProvider(this, 5));
		provider1 = DoubleCheck.provider(new SwitchingProvider(this, 1));
		// Index 6 goes to rxSchedulersProvider, which ViewModelSwitchingProvider hands to each new
		// ConfigLoader it builds.
		rxSchedulersProvider = DoubleCheck.provider(new SwitchingProvider(this, 6));
		billingStoreProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
		provider9 = DoubleCheck.provider(new SwitchingProvider(this, 9));
		provider8 = DoubleCheck.provider(new SwitchingProvider(this, 8));
		// HiltApplication injects this provider's value into the application, and many view models
		// built by ViewModelSwitchingProvider take it too, all receiving the one cached
		// SessionManager2.
		sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider(this, 7));
		connectivityCheckerProvider = DoubleCheck.provider(new SwitchingProvider(this, 10));
		networkMonitorProvider = DoubleCheck.provider(new SwitchingProvider(this, 11));
		appsFlyerHolderProvider = DoubleCheck.provider(new SwitchingProvider(this, 12));
		analyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider(this, 13));
		sharedPrefsHolderProvider = DoubleCheck.provider(new SwitchingProvider(this, 14));
		configPrefsProvider = DoubleCheck.provider(new SwitchingProvider(this, 15));
		urlActionHandlerProvider = DoubleCheck.provider(new SwitchingProvider(this, 16));
		authSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider(this, 23));
		provider22 = DoubleCheck.provider(new SwitchingProvider(this, 22));
		provider24 = DoubleCheck.provider(new SwitchingProvider(this, 24));
		provider25 = DoubleCheck.provider(new SwitchingProvider(this, 25));
		provider21 = DoubleCheck.provider(new SwitchingProvider(this, 21));
		provider20 = DoubleCheck.provider(new SwitchingProvider(this, 20));
		provider19 = DoubleCheck.provider(new SwitchingProvider(this, 19));
		provider18 = DoubleCheck.provider(new SwitchingProvider(this, 18));
		billingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 17));
		provider30 = DoubleCheck.provider(new SwitchingProvider(this, 30));
		provider29 = DoubleCheck.provider(new SwitchingProvider(this, 29));
		provider28 = DoubleCheck.provider(new SwitchingProvider(this, 28));
		provider31 = DoubleCheck.provider(new SwitchingProvider(this, 31));
		provider27 = DoubleCheck.provider(new SwitchingProvider(this, 27));
		provider32 = DoubleCheck.provider(new SwitchingProvider(this, 32));
		remoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(this, 26));
		provider35 = DoubleCheck.provider(new SwitchingProvider(this, 35));
		provider34 = DoubleCheck.provider(new SwitchingProvider(this, 34));
		userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 33));
		userInfoStoreProvider = DoubleCheck.provider(new SwitchingProvider(this, 36));
		provider41 = DoubleCheck.provider(new SwitchingProvider(this, 41));
		provider40 = DoubleCheck.provider(new SwitchingProvider(this, 40));
		provider39 = DoubleCheck.provider(new SwitchingProvider(this, 39));
		provider42 = DoubleCheck.provider(new SwitchingProvider(this, 42));
		provider45 = DoubleCheck.provider(new SwitchingProvider(this, 45));
		provider44 = DoubleCheck.provider(new SwitchingProvider(this, 44));
		provider43 = DoubleCheck.provider(new SwitchingProvider(this, 43));
		provider38 = DoubleCheck.provider(new SwitchingProvider(this, 38));
		raceApiServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 37));
		provider48 = DoubleCheck.provider(new SwitchingProvider(this, 48));
		provider47 = DoubleCheck.provider(new SwitchingProvider(this, 47));
		remoteApiProvider = DoubleCheck.provider(new SwitchingProvider(this, 46));
		provider51 = DoubleCheck.provider(new SwitchingProvider(this, 51));
		provider50 = DoubleCheck.provider(new SwitchingProvider(this, 50));
		cymevoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 49));
		// Assigned last; once the constructor returns, all fifty-three fields are set, so any
		// later get() on one finds the others initialized.
		appConfigApiProvider = DoubleCheck.provider(new SwitchingProvider(this, 52));
	}

	/**
	 * Contributes no entries, so Hilt keeps its default and treats the fragment getContext() fix as disabled. Collections.emptySet() is immutable, so callers cannot add to the
	 * returned set.
	 */
	@Override
	public final Set<Boolean> getDisableFragmentGetContextFix() {
		return Collections.emptySet();
	}

	/**
	 * Each call starts a new retained component; ActivityRetainedComponentManager keeps one per
	 * activity across configuration changes.
	 */
	@Override
	public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
		return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
			@Override
			public ActivityRetainedComponent build() {
				return new SingletonComponentImpl(component);
			}
		};
	}

	/**
	 * Returns a fresh builder on each call; its service() must run before build(), which checks
	 * the stored Service and throws otherwise.
	 */
	@Override
	public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
		// The anonymous class implements this package's ServiceComponentBuilder, so service()
		// returns the Hilt builder type while keeping the Service in a field local to this one
		// builder.
		return new ServiceComponentBuilder() {
			public Service service;

			@Override
			public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service) {
				// checkNotNull throws NullPointerException on a null Service, so the field only
				// ever holds a non-null value or its initial null.
				this.service = dagger.internal.Preconditions.checkNotNull(service);
				return this;
			}

			@Override
			public ServiceComponent build() {
				// Throws IllegalStateException if service() was never called, because the field is
				// then still null.
				dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
				return new ActivityRetainedComponentImpl(component);
			}
		};
	}
}
