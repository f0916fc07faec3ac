package app.di;

import app.db.DatabaseModule;
import app.network2.NetworkModule;
import java.util.Collections;
import java.util.Set;

/**
 * Holds the three modules and every provider field. ViewModelSwitchingProvider reads these fields
 * only when get() is called, so no view model may be requested before this constructor returns.
 * Until then the fields it reads are still null.
 */
public final class AppComponent extends ApplicationComponentBase {
	/**
	 * Points at this same instance and is assigned before the constructor body runs.
	 */
	public final AppComponent component = this;
	public final DatabaseModule appModule;
	public final w7.a_2 contextModule;
	public final NetworkModule serviceModule;

	public t8.a_2 provider3;
	public t8.a_2 provider2;
	public t8.a_2 provider4;
	public t8.a_2 provider5;
	public t8.a_2 provider1;
	public t8.a_2 rxSchedulersProvider;
	public t8.a_2 billingStoreProvider;
	public t8.a_2 provider9;
	public t8.a_2 provider8;
	public t8.a_2 sessionManagerProvider;
	public t8.a_2 provider10;
	public t8.a_2 provider11;
	public t8.a_2 provider12;
	public t8.a_2 provider13;
	public t8.a_2 sharedPrefsHolderProvider;
	public t8.a_2 configPrefsProvider;
	public t8.a_2 provider16;
	public t8.a_2 authSharedPrefsProvider;
	public t8.a_2 provider22;
	public t8.a_2 provider24;
	public t8.a_2 provider25;
	public t8.a_2 provider21;
	public t8.a_2 provider20;
	public t8.a_2 provider19;
	public t8.a_2 provider18;
	public t8.a_2 billingRepositoryProvider;
	public t8.a_2 provider30;
	public t8.a_2 provider29;
	public t8.a_2 provider28;
	public t8.a_2 provider31;
	public t8.a_2 provider27;
	public t8.a_2 provider32;
	public t8.a_2 remoteDataSourceProvider;
	public t8.a_2 provider35;
	public t8.a_2 provider34;
	public t8.a_2 userRepositoryProvider;
	public t8.a_2 userInfoStoreProvider;
	public t8.a_2 provider41;
	public t8.a_2 provider40;
	public t8.a_2 provider39;
	public t8.a_2 provider42;
	public t8.a_2 provider45;
	public t8.a_2 provider44;
	public t8.a_2 provider43;
	public t8.a_2 provider38;
	public t8.a_2 raceApiServiceProvider;
	public t8.a_2 provider48;
	public t8.a_2 provider47;
	public t8.a_2 remoteApiProvider;
	public t8.a_2 provider51;
	public t8.a_2 provider50;
	public t8.a_2 cymevoRepositoryProvider;
	public t8.a_2 appConfigApiProvider;

	public AppComponent(NetworkModule serviceModule, w7.a_2 contextModule, DatabaseModule appModule) {
		this.appModule = appModule;
		this.contextModule = contextModule;
		this.serviceModule = serviceModule;

		// Each provider gets this component and its own index, and the index often differs from
		// the number in the field name. For example, billingStoreProvider uses 0,
		// sessionManagerProvider uses 7 and billingRepositoryProvider uses 17. Across the 53
		// fields, every index from 0 to 52 appears exactly once.
		provider3 = androidx.navigation.d_2.s(this, 3);
		provider2 = androidx.navigation.d_2.s(this, 2);
		provider4 = androidx.navigation.d_2.s(this, 4);
		provider5 = androidx.navigation.d_2.s(this, 5);
		provider1 = androidx.navigation.d_2.s(this, 1);
		rxSchedulersProvider = androidx.navigation.d_2.s(this, 6);
		billingStoreProvider = androidx.navigation.d_2.s(this, 0);
		provider9 = androidx.navigation.d_2.s(this, 9);
		provider8 = androidx.navigation.d_2.s(this, 8);
		sessionManagerProvider = androidx.navigation.d_2.s(this, 7);
		provider10 = androidx.navigation.d_2.s(this, 10);
		provider11 = androidx.navigation.d_2.s(this, 11);
		provider12 = androidx.navigation.d_2.s(this, 12);
		provider13 = androidx.navigation.d_2.s(this, 13);
		sharedPrefsHolderProvider = androidx.navigation.d_2.s(this, 14);
		configPrefsProvider = androidx.navigation.d_2.s(this, 15);
		provider16 = androidx.navigation.d_2.s(this, 16);
		authSharedPrefsProvider = androidx.navigation.d_2.s(this, 23);
		provider22 = androidx.navigation.d_2.s(this, 22);
		provider24 = androidx.navigation.d_2.s(this, 24);
		provider25 = androidx.navigation.d_2.s(this, 25);
		provider21 = androidx.navigation.d_2.s(this, 21);
		provider20 = androidx.navigation.d_2.s(this, 20);
		provider19 = androidx.navigation.d_2.s(this, 19);
		provider18 = androidx.navigation.d_2.s(this, 18);
		billingRepositoryProvider = androidx.navigation.d_2.s(this, 17);
		provider30 = androidx.navigation.d_2.s(this, 30);
		provider29 = androidx.navigation.d_2.s(this, 29);
		provider28 = androidx.navigation.d_2.s(this, 28);
		provider31 = androidx.navigation.d_2.s(this, 31);
		provider27 = androidx.navigation.d_2.s(this, 27);
		provider32 = androidx.navigation.d_2.s(this, 32);
		remoteDataSourceProvider = androidx.navigation.d_2.s(this, 26);
		provider35 = androidx.navigation.d_2.s(this, 35);
		provider34 = androidx.navigation.d_2.s(this, 34);
		userRepositoryProvider = androidx.navigation.d_2.s(this, 33);
		userInfoStoreProvider = androidx.navigation.d_2.s(this, 36);
		provider41 = androidx.navigation.d_2.s(this, 41);
		provider40 = androidx.navigation.d_2.s(this, 40);
		provider39 = androidx.navigation.d_2.s(this, 39);
		provider42 = androidx.navigation.d_2.s(this, 42);
		provider45 = androidx.navigation.d_2.s(this, 45);
		provider44 = androidx.navigation.d_2.s(this, 44);
		provider43 = androidx.navigation.d_2.s(this, 43);
		provider38 = androidx.navigation.d_2.s(this, 38);
		raceApiServiceProvider = androidx.navigation.d_2.s(this, 37);
		provider48 = androidx.navigation.d_2.s(this, 48);
		provider47 = androidx.navigation.d_2.s(this, 47);
		remoteApiProvider = androidx.navigation.d_2.s(this, 46);
		provider51 = androidx.navigation.d_2.s(this, 51);
		provider50 = androidx.navigation.d_2.s(this, 50);
		cymevoRepositoryProvider = androidx.navigation.d_2.s(this, 49);
		appConfigApiProvider = androidx.navigation.d_2.s(this, 52);
	}

	/**
	 * Contributes no entries. Collections.emptySet() is immutable, so callers cannot add to the
	 * returned set.
	 */
	@Override
	public final Set a() {
		return Collections.emptySet();
	}
}
