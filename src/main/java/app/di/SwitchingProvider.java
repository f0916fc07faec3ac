/*
 * Builds any one of the app-wide objects named by an integer id. get switches on the id fixed at
 * construction and creates that object, asking the component's provider fields and modules for its
 * dependencies, so one call can set off a chain of further get calls on those fields. Nothing is
 * stored here: every call reruns the case, and any reuse of results depends on how each provider
 * field is wrapped. The network cases come in four layers: OkHttpClient builders (21, 30, 41, 45),
 * Retrofit builders (20, 29, 40, 44) that take a client from a provider field, and API interfaces
 * made from an adapter.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import app.analytics.AnalyticsTracker;
import app.analytics.AppsFlyerHolder;
import app.analytics.NetworkMonitor;
import app.api.AppConfigApi;
import app.api2.ApiService;
import app.api2.UserInfoRepository;
import app.billing3.BillingRepository2;
import app.billing3.LocalBillingRepository;
import app.config.RaceRepositoryImpl;
import app.filedata.FileRepositoryImpl;
import app.files.FileApi;
import app.files.FileRepository;
import app.files.LocalFileRepository;
import app.http.metrics.TraceInterceptor;
import app.manager.ConnectivityChecker;
import app.prefs.AuthSharedPrefs;
import app.prefs.AuthSharedPrefsImpl;
import app.prefs.SharedPrefsApi;
import app.race.data.RaceRepository;
import app.session.SessionManager2;
import app.sharedprefs.SharedPrefsHolder;
import app.user.UserRepository;
import app.userinfo.UserInfoStore;
import app.webclient.UrlActionHandler;
import billing.BillingApi;
import billing.BillingRepositoryImpl;
import billing.dao.BaseBillingDao;
import billing.dao.BillingDao;
import billing.dao.BillingStoreImpl;
import billing.dao.PurchaseDaoBase;
import billing.dao.PurchaseInfoDao;
import billing.dao.PurchaseLookup;
import billing.dao.PurchaseQueryDao;
import com.squareup.moshi.Moshi;
import config.ConfigPrefs;
import config.GlobalNavigationConfigReader;
import cymevo.CymevoRepositoryImpl;
import io.reactivex.Flowable;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import top.data.AppliApi;
import top.data.NewsApi;
import top.data.TopRepositoryImpl;
import top.schedulers.AppRxSchedulers;
import top.schedulers.RxSchedulers;

import jp.co.welrefen.base.db.AppDatabase;

/**
 * The raw Provider type means get returns Object, which is why every dependency read here is cast
 * to its expected class.
 */
public final class SwitchingProvider implements javax.inject.Provider {

    /**
     * Every dependency a case needs is read from the provider fields or modules of this component.
     */
    public final AppComponent component;

    /**
     * Selects the case in get; it is not checked here, so an unknown id only fails when get runs.
     */
    public final int id;

    public SwitchingProvider(AppComponent component, int id) {

        this.component = component;

        this.id = id;

    }

    /**
     * Each call builds a new object for the id; no result is cached in this class.
     */
    @Override
    public final Object get() {
        AppComponent component = this.component;
        int id = this.id;
        switch (id) {

            case 0:
                // Cases 0, 18, 27, 34, 38, 47 and 50 all take component.rxSchedulersProvider as RxSchedulers alongside their
                // main dependency.
                return new LocalBillingRepository((BillingStoreImpl) component.provider1.get(), (RxSchedulers) component.rxSchedulersProvider.get());
            // Combines three DAOs read from provider2, provider4 and provider5 into one store;
            // case 0 takes its BillingStoreImpl from provider1.
            case 1:
                return new BillingStoreImpl((BillingDao) component.provider2.get(), (PurchaseQueryDao) component.provider4.get(), (PurchaseInfoDao) component.provider5.get());
            // Cases 2, 4 and 5 each ask appModule for a different DAO of the same AppDatabase; the
            // declared local types show what each yields: BaseBillingDao, PurchaseLookup and
            // PurchaseDaoBase.
            case 2:
                {
                    BaseBillingDao instance = component.appModule.providePurchaseDao((AppDatabase) component.provider3.get());
                    // Every value obtained from component.appModule or component.serviceModule goes through Preconditions.checkNotNullFromProvides
                    // before it is returned; values made with new do not.
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            // createDatabase receives the application context from contextModule; calling get
            // twice on this id runs createDatabase twice.
            case 3:
                {
                    // Cases 2, 4 and 5 take the database from component.provider3 instead of building it.
                    AppDatabase database = component.appModule.createDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
                    Preconditions.checkNotNullFromProvides(database);
                    return database;
                }
            case 4:
                {
                    PurchaseLookup instance = component.appModule.provideHorseCacheDao((AppDatabase) component.provider3.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 5:
                {
                    PurchaseDaoBase instance = component.appModule.provideResultDao((AppDatabase) component.provider3.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            // AppRxSchedulers needs no dependencies; the other cases take their schedulers through
            // component.rxSchedulersProvider rather than from this case directly.
            case 6:
                return new AppRxSchedulers();
            case 7:
                // Cases 3, 7, 8, 10 to 13, 20 to 22, 29, 30, 32, 40, 41, 44 and 45 take the
                // application context of component.contextModule.
                return new SessionManager2((SharedPrefsApi) component.provider8.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
            // SharedPrefsApi takes the Moshi instance of provider9 as its second argument.
            case 8:
                return new SharedPrefsApi(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (Moshi) component.provider9.get());
            // Moshi is built by serviceModule with no arguments and reaches both preference
            // storage and every Retrofit adapter case through provider9.
            case 9:
                {
                    Moshi instance = component.serviceModule.provideMoshi();
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            // ConnectivityChecker and NetworkMonitor are each built from the application context
            // alone.
            case 10:
                return new ConnectivityChecker(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
            case 11:
                return new NetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
            case 12:
                // Cases 7, 12, 14, 15, 23 and 36 depend on the SharedPrefsApi from component.provider8.
                return new AppsFlyerHolder(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (SharedPrefsApi) component.provider8.get());
            case 13:
                return new AnalyticsTracker(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
            case 14:
                return new SharedPrefsHolder((SharedPrefsApi) component.provider8.get());
            case 15:
                return new GlobalNavigationConfigReader((SharedPrefsApi) component.provider8.get());
            // UrlActionHandler is the only case here that reads configPrefsProvider.
            case 16:
                return new UrlActionHandler((ConfigPrefs) component.configPrefsProvider.get());
            // BillingRepository2 wraps the BillingRepositoryImpl of provider18, whose constructor,
            // as case 18 shows, takes a BillingApi and schedulers.
            case 17:
                return new BillingRepository2((BillingRepositoryImpl) component.provider18.get());
            case 18:
                return new BillingRepositoryImpl((BillingApi) component.provider19.get(), (RxSchedulers) component.rxSchedulersProvider.get());
            case 19:
                {
                    // Cases 19, 35, 42 and 52 read Retrofit from component.provider20; case 39 reads provider40, cases
                    // 43, 48 and 51 read provider44, and case 28 reads provider29.
                    BillingApi instance = component.serviceModule.provideAccountService((Retrofit) component.provider20.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            // The main adapter also receives the application context, as do the other three
            // adapter cases.
            case 20:
                {
                    // Cases 20, 29, 40 and 44 each build a Retrofit from a different OkHttpClient provider (provider21,
                    // provider30, provider41, provider45) but share component.provider9.
                    Retrofit instance = component.serviceModule.createMainRestAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (OkHttpClient) component.provider21.get(), (Moshi) component.provider9.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 21:
                {
                    // Cases 21, 30, 41 and 45 pass the same provider22, provider24 and provider25 and differ only
                    // in which component.serviceModule method builds the OkHttpClient.
                    OkHttpClient instance = component.serviceModule.createHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (Interceptor) component.provider22.get(), (HttpLoggingInterceptor) component.provider24.get(), (TraceInterceptor) component.provider25.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            // The auth interceptor needs AuthSharedPrefs from authSharedPrefsProvider and the
            // context; it is one of three interceptors each OkHttpClient case receives, here
            // through provider22.
            case 22:
                {
                    Interceptor instance = component.serviceModule.provideAuthInterceptor((AuthSharedPrefs) component.authSharedPrefsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            // AuthSharedPrefsImpl is built over the SharedPrefsApi of provider8.
            case 23:
                return new AuthSharedPrefsImpl((SharedPrefsApi) component.provider8.get());
            // The logging and trace interceptors of cases 24 and 25 take no arguments.
            case 24:
                {
                    HttpLoggingInterceptor instance = component.serviceModule.provideLoggingInterceptor();
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 25:
                {
                    TraceInterceptor instance = component.serviceModule.provideFirebasePerformanceInterceptor();
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            // Combines a remote FileRepository from provider27 with a LocalFileRepository from
            // provider32.
            case 26:
                return new FileRepositoryImpl((FileRepository) component.provider27.get(), (LocalFileRepository) component.provider32.get());
            // FileRepository also takes the Flowable of provider31 alongside its FileApi and
            // schedulers.
            case 27:
                return new FileRepository((FileApi) component.provider28.get(), (RxSchedulers) component.rxSchedulersProvider.get(), (Flowable) component.provider31.get());
            case 28:
                {
                    FileApi instance = component.serviceModule.provideDataService((Retrofit) component.provider29.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 29:
                {
                    Retrofit instance = component.serviceModule.createProgressRestAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (OkHttpClient) component.provider30.get(), (Moshi) component.provider9.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 30:
                {
                    OkHttpClient instance = component.serviceModule.createProgressHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (Interceptor) component.provider22.get(), (HttpLoggingInterceptor) component.provider24.get(), (TraceInterceptor) component.provider25.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            // The Flowable is created by serviceModule with no arguments.
            case 31:
                {
                    Flowable instance = component.serviceModule.provideBackpressureFlowable();
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 32:
                return new LocalFileRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
            // UserRepository wraps the UserInfoRepository of provider34, whose constructor, as
            // case 34 shows, takes an ApiService and schedulers.
            case 33:
                return new UserRepository((UserInfoRepository) component.provider34.get());
            case 34:
                return new UserInfoRepository((ApiService) component.provider35.get(), (RxSchedulers) component.rxSchedulersProvider.get());
            case 35:
                {
                    ApiService instance = component.serviceModule.provideReportService((Retrofit) component.provider20.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 36:
                return new UserInfoStore((SharedPrefsApi) component.provider8.get());
            // Two classes share the name TopRepositoryImpl; the one built here is from api.race
            // and wraps the imported top.data version read from provider38, so the package prefix
            // cannot be dropped.
            case 37:
                return new api.race.TopRepositoryImpl((TopRepositoryImpl) component.provider38.get());
            // The top.data repository needs three API interfaces, each from a different provider
            // field, plus schedulers; its third argument is the top.data RaceApi, one of three
            // distinct RaceApi types used in this class, which is why each is written with its
            // package.
            case 38:
                return new TopRepositoryImpl((NewsApi) component.provider39.get(), (AppliApi) component.provider42.get(), (top.data.RaceApi) component.provider43.get(), (RxSchedulers) component.rxSchedulersProvider.get());
            case 39:
                {
                    NewsApi instance = component.serviceModule.provideOddsService((Retrofit) component.provider40.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 40:
                {
                    Retrofit instance = component.serviceModule.createNewsRestAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (OkHttpClient) component.provider41.get(), (Moshi) component.provider9.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 41:
                {
                    OkHttpClient instance = component.serviceModule.createNewsHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (Interceptor) component.provider22.get(), (HttpLoggingInterceptor) component.provider24.get(), (TraceInterceptor) component.provider25.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 42:
                {
                    AppliApi instance = component.serviceModule.provideHorseService((Retrofit) component.provider20.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 43:
                {
                    top.data.RaceApi instance = component.serviceModule.provideBannerService((Retrofit) component.provider44.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 44:
                {
                    Retrofit instance = component.serviceModule.createAppliRestAdapter(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (OkHttpClient) component.provider45.get(), (Moshi) component.provider9.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 45:
                {
                    OkHttpClient instance = component.serviceModule.createAppliHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (Interceptor) component.provider22.get(), (HttpLoggingInterceptor) component.provider24.get(), (TraceInterceptor) component.provider25.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            // Wraps the app.config RaceRepositoryImpl of provider47, whose construction in case 47
            // needs the app.config RaceApi of provider48.
            case 46:
                return new app.api3.RaceRemoteRepository((RaceRepositoryImpl) component.provider47.get());
            case 47:
                // Besides RxSchedulers, this also needs the SharedPrefsHolder from component.sharedPrefsHolderProvider.
                return new RaceRepositoryImpl((app.config.RaceApi) component.provider48.get(), (RxSchedulers) component.rxSchedulersProvider.get(), (SharedPrefsHolder) component.sharedPrefsHolderProvider.get());
            case 48:
                {
                    app.config.RaceApi instance = component.serviceModule.provideHorseDetailService((Retrofit) component.provider44.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            // CymevoRepositoryImpl wraps the RaceRepository of provider50; case 50 shows that
            // repository taking the app.race.data RaceApi and schedulers.
            case 49:
                return new CymevoRepositoryImpl((RaceRepository) component.provider50.get());
            case 50:
                return new RaceRepository((app.race.data.RaceApi) component.provider51.get(), (RxSchedulers) component.rxSchedulersProvider.get());
            case 51:
                {
                    app.race.data.RaceApi instance = component.serviceModule.provideCampaignService((Retrofit) component.provider44.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 52:
                {
                    AppConfigApi instance = component.serviceModule.provideRaceService((Retrofit) component.provider20.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }

            // Any id outside 0 to 52 ends here; for example new SwitchingProvider(component,
            // 53).get() throws an AssertionError whose message is 53.
            default:
                throw new AssertionError(id);
        }


    }


}
