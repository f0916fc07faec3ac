/*
 * Builds one view model per get() call, choosing which by the index it was given:
 * ViewModelFactoryMap creates thirty-one of these with indices 0 to 30, and the switch maps each
 * index to one class. Dependencies come from the AppComponent's provider fields, which cache their
 * objects, so view models built at different times share one SessionManager2, UserRepository and
 * so on, while the view model itself is new every time. Nothing is cached here; index and
 * component are fixed at construction.
 */
package app.di;

import android.app.Application;

import jp.co.welrefen.netkeiba.billing.BillingViewModel;
import jp.co.welrefen.netkeiba.ui.home.HomeViewModel;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.live.LiveViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.livetv.LiveTVViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.menu.MenuViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebViewModel;
import jp.co.welrefen.netkeiba.ui.modules.guideracehorseinfo.CalnoRelHorseInfoViewModel;
import jp.co.welrefen.netkeiba.ui.modules.heldofweek.HeldOfWeekViewModel;
import jp.co.welrefen.netkeiba.ui.modules.inforservice.InforPremiumServiceViewModel;
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewViewModel;
import jp.co.welrefen.netkeiba.ui.modules.netkeibaTV.NetkeibaTVViewModel;
import jp.co.welrefen.netkeiba.ui.modules.pickupvideo.PickupVideoViewModel;
import jp.co.welrefen.netkeiba.ui.modules.solvoto.SolvoToViewModel;
import jp.co.welrefen.netkeiba.ui.modules.racelive.RaceLiveViewModel;
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableViewModel;
import jp.co.welrefen.netkeiba.ui.modules.obdemex.RaceViewModel;
import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexViewModel;
import jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopViewModel;
import jp.co.welrefen.netkeiba.ui.modules.topics.TopicsViewModel;
import jp.co.welrefen.netkeiba.ui.splash.SplashViewModel;
import jp.co.welrefen.netkeiba.ui.tutorial.TutorialViewModel;
import app.billing3.BillingRepository;
import app.billing3.BillingStore;
import app.session.SessionManager2;
import app.filedata.RemoteDataSource;
import app.user.UserRepository;
import app.userinfo.UserInfoStore;
import app.api3.RemoteApi;
import app.api.AppConfigApi;
import api.race.RaceApiService;
import cymevo.CymevoRepository;
import top.schedulers.RxSchedulers;
import app.netutil.ConfigLoader;
import repository.SplashRepository;
import app.notification.NotificationRepository;
import app.api2.ApiService;
import app.prefs.AuthSharedPrefs;
import config.ConfigPrefs;
import app.sharedprefs.SharedPrefsHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;

/**
 * Implements the raw Provider so it can stand in the view-model map; get() returns Object and
 * callers cast.
 */
public final class ViewModelSwitchingProvider implements javax.inject.Provider { 
	public final AppComponent component;
	/**
	 * Valid values are 0 to 30, one per case below; any other value is accepted by the constructor
	 * and only fails in get().
	 */
	public final int index;

	public ViewModelSwitchingProvider(AppComponent component, int index) {
		this.component = component;
		this.index = index;
	}

	@Override
	public final Object get() {
		AppComponent appComponent = component;
		int id = index;
		switch (id) {
			// BillingViewModel is the only case that also takes the Application, read from the
			// component's context module rather than from a provider field.
			case 0: {
				BillingRepository billingRepository = (BillingRepository) appComponent.billingRepositoryProvider.get();
				SessionManager2 sessionManager = (SessionManager2) appComponent.sessionManagerProvider.get();
				BillingStore billingStore = (BillingStore) appComponent.billingStoreProvider.get();
				Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.contextModule);
				// Throws NullPointerException if the context module yields null, so
				// BillingViewModel never receives a null Application.
				Preconditions.checkNotNullFromProvides(application);
				return new BillingViewModel(billingRepository, sessionManager, billingStore, application);
			}

			case 1: {
				// Each get() on a provider field returns that field's single cached object, so
				// this view model's session manager is the same one HomeViewModel and
				// MainViewModel receive.
				return new CommonWebViewModel((SessionManager2) appComponent.sessionManagerProvider.get(), (RemoteDataSource) appComponent.remoteDataSourceProvider.get(), (UserRepository) appComponent.userRepositoryProvider.get());
			}

			// Cases 2, 3, 6 to 9, 11 to 14, 20, 23, 25, 28 and 30 build their view models with no
			// arguments and touch no provider.
			case 2: {
				return new CalnoRelHorseInfoViewModel();
			}

			case 3: {
				return new HeldOfWeekViewModel();
			}

			case 4: {
				// Needs only ConfigPrefs, from the same provider SplashViewModel and MainViewModel
				// read.
				return new HomeFeedViewModel((ConfigPrefs) appComponent.configPrefsProvider.get());
			}

			case 5: {
				return new HomeViewModel((SessionManager2) appComponent.sessionManagerProvider.get(), (UserInfoStore) appComponent.userInfoStoreProvider.get(), (UserRepository) appComponent.userRepositoryProvider.get());
			}

			case 6: {
				return new InforPremiumServiceViewModel();
			}

			case 7: {
				return new InternalWebviewViewModel();
			}

			case 8: {
				return new LiveTVViewModel();
			}

			case 9: {
				return new LiveViewModel();
			}

			case 10: {
				// MainViewModel takes the most dependencies, eight; seven are shared provider
				// objects, while the NotificationRepository is created here per call around the
				// ApiService from provider35.
				return new MainViewModel((SessionManager2) appComponent.sessionManagerProvider.get(), (UserInfoStore) appComponent.userInfoStoreProvider.get(), (RaceApiService) appComponent.raceApiServiceProvider.get(), (UserRepository) appComponent.userRepositoryProvider.get(), (RemoteApi) appComponent.remoteApiProvider.get(), (RemoteDataSource) appComponent.remoteDataSourceProvider.get(), (ConfigPrefs) appComponent.configPrefsProvider.get(), new NotificationRepository((ApiService) appComponent.provider35.get()));
			}

			case 11: {
				return new MenuViewModel();
			}

			case 12: {
				return new NetkeibaTVViewModel();
			}

			case 13: {
				return new PickupVideoViewModel();
			}

			case 14: {
				return new SolvoToViewModel();
			}

			case 15: {
				// Cases 15 and 16 pass the same three dependencies in the same order to two
				// different classes; swapping these indices would swap the classes each map key
				// yields.
				return new GalnoVelModeViewModel((RemoteApi) appComponent.remoteApiProvider.get(), (UserRepository) appComponent.userRepositoryProvider.get(), (SessionManager2) appComponent.sessionManagerProvider.get());
			}

			case 16: {
				return new GalnoVelPageViewModel((RemoteApi) appComponent.remoteApiProvider.get(), (UserRepository) appComponent.userRepositoryProvider.get(), (SessionManager2) appComponent.sessionManagerProvider.get());
			}

			case 17: {
				// GalnoVelShareViewModel takes SharedPrefsHolder in place of UserRepository and
				// SessionManager2.
				return new GalnoVelShareViewModel((RemoteApi) appComponent.remoteApiProvider.get(), (SharedPrefsHolder) appComponent.sharedPrefsHolderProvider.get());
			}

			case 18: {
				return new GalnoVelTableViewModel((RemoteApi) appComponent.remoteApiProvider.get(), (UserRepository) appComponent.userRepositoryProvider.get(), (SessionManager2) appComponent.sessionManagerProvider.get(), (SharedPrefsHolder) appComponent.sharedPrefsHolderProvider.get());
			}

			case 19: {
				// Cases 19, 22 and 24 share one signature, CymevoRepository then SessionManager2;
				// TopViewModel in case 27 adds RaceApiService and UserRepository after those.
				return new RaceListViewModel((CymevoRepository) appComponent.cymevoRepositoryProvider.get(), (SessionManager2) appComponent.sessionManagerProvider.get());
			}

			case 20: {
				return new RaceLiveViewModel();
			}

			case 21: {
				return new RaceTableViewModel((RemoteApi) appComponent.remoteApiProvider.get(), (SessionManager2) appComponent.sessionManagerProvider.get());
			}

			case 22: {
				return new LorreLorViewModel((CymevoRepository) appComponent.cymevoRepositoryProvider.get(), (SessionManager2) appComponent.sessionManagerProvider.get());
			}

			case 23: {
				return new RaceViewModel();
			}

			case 24: {
				return new ObdeMexViewModel((CymevoRepository) appComponent.cymevoRepositoryProvider.get(), (SessionManager2) appComponent.sessionManagerProvider.get());
			}

			case 25: {
				return new SlideTopViewModel();
			}

			// A new ConfigLoader and SplashRepository are built for each SplashViewModel, so two
			// instances never share them.
			case 26: {
				// SplashViewModel is the only view model that reads authSharedPrefsProvider.
				return new SplashViewModel(new SplashRepository(new ConfigLoader((AppConfigApi) appComponent.appConfigApiProvider.get(), (RxSchedulers) appComponent.rxSchedulersProvider.get())), (SessionManager2) appComponent.sessionManagerProvider.get(), (AuthSharedPrefs) appComponent.authSharedPrefsProvider.get(), (ConfigPrefs) appComponent.configPrefsProvider.get(), (UserInfoStore) appComponent.userInfoStoreProvider.get());
			}

			case 27: {
				return new TopViewModel((CymevoRepository) appComponent.cymevoRepositoryProvider.get(), (SessionManager2) appComponent.sessionManagerProvider.get(), (RaceApiService) appComponent.raceApiServiceProvider.get(), (UserRepository) appComponent.userRepositoryProvider.get());
			}

			case 28: {
				return new TopicsViewModel();
			}

			case 29: {
				// TutorialViewModel depends only on UserInfoStore, the same instance
				// HomeViewModel, MainViewModel and SplashViewModel receive.
				return new TutorialViewModel((UserInfoStore) appComponent.userInfoStoreProvider.get());
			}

			case 30: {
				return new WebviewModel();
			}

			// Reached only by an index outside 0 to 30; AssertionError carries the bad index, and
			// since it is an Error, code catching Exception will not stop it.
			default: {
				throw new AssertionError(id);
			}
		}
	}
}
