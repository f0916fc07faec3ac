package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

import app.http.core.e0_2;
import app.http.core.k0_2;

import jp.co.welrefen.base.db.AppDatabase;

import o7.a0_2;

import app.netutil.v0_2;

/**
 * A single provider class serves many bindings; id picks the branch in get, so every id in use
 * must match a case below.
 */
public final class SwitchingProvider implements javax.inject.Provider {

    public final AppComponent component;

    public final int id;

    public SwitchingProvider(AppComponent component, int id) {

        this.component = component;

        this.id = id;

    }

    /**
     * get keeps no state of its own, so each call runs its branch again.
     */
    @Override
    public final Object get() {
        AppComponent component = this.component;
        int id = this.id;
        switch (id) {

            case 0:
                // Cases 0, 18, 27, 34, 38, 47 and 50 all take component.rxSchedulersProvider as ea.b alongside their
                // main dependency.
                return new t9.d_2((j9.h_2) component.provider1.get(), (ea.b) component.rxSchedulersProvider.get());
            case 1:
                return new j9.h_2((j9.b) component.provider2.get(), (j9.i_2) component.provider4.get(), (j9.m_2) component.provider5.get());
            case 2:
                {
                    j9.b instance = component.appModule.b((AppDatabase) component.provider3.get());
                    // Every value obtained from component.appModule or component.serviceModule goes through l4.a_2.n
                    // before it is returned; values made with new do not.
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 3:
                {
                    // Cases 2, 4 and 5 take the database from component.provider3 instead of building it.
                    AppDatabase database = component.appModule.a(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
                    Preconditions.checkNotNullFromProvides(database);
                    return database;
                }
            case 4:
                {
                    j9.i_2 instance = component.appModule.c((AppDatabase) component.provider3.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 5:
                {
                    j9.m_2 instance = component.appModule.d((AppDatabase) component.provider3.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 6:
                // This is the only case built with new that takes no arguments.
                return new ea.a_2();
            case 7:
                // Cases 3, 7, 8, 10 to 13, 20 to 22, 29, 30, 32, 40, 41, 44 and 45 take the
                // v7.e_2.a value of component.contextModule.
                return new q9.a_2((n9.a_2) component.provider8.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
            case 8:
                return new n9.a_2(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (a0_2) component.provider9.get());
            case 9:
                {
                    a0_2 instance = component.serviceModule.l();
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 10:
                return new m9.c_2(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
            case 11:
                return new vc.g_2(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
            case 12:
                // Cases 7, 12, 14, 15, 23 and 36 depend on the n9.a_2 from component.provider8.
                return new vc.f_2(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (n9.a_2) component.provider8.get());
            case 13:
                return new vc.a_2(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
            case 14:
                return new r9.a_2((n9.a_2) component.provider8.get());
            case 15:
                return new p9.b((n9.a_2) component.provider8.get());
            case 16:
                return new ha.a_2((p9.a_2) component.configPrefsProvider.get());
            case 17:
                return new t9.b((w8.b) component.provider18.get());
            case 18:
                return new w8.b((w8.a_2) component.provider19.get(), (ea.b) component.rxSchedulersProvider.get());
            case 19:
                {
                    // Cases 19, 35, 42 and 52 read v0_2 from component.provider20; case 39 reads Q, cases
                    // 43, 48 and 51 read U, and case 28 reads F.
                    w8.a_2 instance = component.serviceModule.c((v0_2) component.provider20.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 20:
                {
                    // Cases 20, 29, 40 and 44 each build a v0_2 from a different k0_2 provider (z,
                    // E, P, T) but share component.provider9.
                    v0_2 instance = component.serviceModule.b(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (k0_2) component.provider21.get(), (a0_2) component.provider9.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 21:
                {
                    // Cases 21, 30, 41 and 45 pass the same w, x and y providers and differ only
                    // in which component.serviceModule method builds the k0_2.
                    k0_2 instance = component.serviceModule.a(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (e0_2) component.provider22.get(), (qd.b) component.provider24.get(), (a9.b) component.provider25.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 22:
                {
                    e0_2 instance = component.serviceModule.i((o9.a_2) component.authSharedPrefsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 23:
                return new o9.b((n9.a_2) component.provider8.get());
            case 24:
                {
                    qd.b instance = component.serviceModule.k();
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 25:
                {
                    a9.b instance = component.serviceModule.h();
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 26:
                return new u9.b((z8.b) component.provider27.get(), (z8.d_2) component.provider32.get());
            case 27:
                return new z8.b((z8.a_2) component.provider28.get(), (ea.b) component.rxSchedulersProvider.get(), (z7.d_2) component.provider31.get());
            case 28:
                {
                    z8.a_2 instance = component.serviceModule.d((v0_2) component.provider29.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 29:
                {
                    v0_2 instance = component.serviceModule.g(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (k0_2) component.provider30.get(), (a0_2) component.provider9.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 30:
                {
                    k0_2 instance = component.serviceModule.e(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (e0_2) component.provider22.get(), (qd.b) component.provider24.get(), (a9.b) component.provider25.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 31:
                {
                    z7.d_2 instance = component.serviceModule.f();
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 32:
                return new z8.d_2(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule));
            case 33:
                return new z9.b((f9.c_2) component.provider34.get());
            case 34:
                return new f9.c_2((f9.a_2) component.provider35.get(), (ea.b) component.rxSchedulersProvider.get());
            case 35:
                {
                    f9.a_2 instance = component.serviceModule.v((v0_2) component.provider20.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 36:
                return new s9.a_2((n9.a_2) component.provider8.get());
            case 37:
                return new y9.b((e9.d_2) component.provider38.get());
            case 38:
                return new e9.d_2((e9.b) component.provider39.get(), (e9.a_2) component.provider42.get(), (e9.c_2) component.provider43.get(), (ea.b) component.rxSchedulersProvider.get());
            case 39:
                {
                    e9.b instance = component.serviceModule.t((v0_2) component.provider40.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 40:
                {
                    v0_2 instance = component.serviceModule.n(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (k0_2) component.provider41.get(), (a0_2) component.provider9.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 41:
                {
                    k0_2 instance = component.serviceModule.m(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (e0_2) component.provider22.get(), (qd.b) component.provider24.get(), (a9.b) component.provider25.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 42:
                {
                    e9.a_2 instance = component.serviceModule.s((v0_2) component.provider20.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 43:
                {
                    e9.c_2 instance = component.serviceModule.u((v0_2) component.provider44.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 44:
                {
                    v0_2 instance = component.serviceModule.q(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (k0_2) component.provider45.get(), (a0_2) component.provider9.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 45:
                {
                    k0_2 instance = component.serviceModule.o(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextModule), (e0_2) component.provider22.get(), (qd.b) component.provider24.get(), (a9.b) component.provider25.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 46:
                return new w9.b((c9.k_2) component.provider47.get());
            case 47:
                // Besides ea.b, this also needs the r9.a_2 from component.sharedPrefsHolderProvider.
                return new c9.k_2((c9.a_2) component.provider48.get(), (ea.b) component.rxSchedulersProvider.get(), (r9.a_2) component.sharedPrefsHolderProvider.get());
            case 48:
                {
                    c9.a_2 instance = component.serviceModule.p((v0_2) component.provider44.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 49:
                return new v9.b((b9.c_2) component.provider50.get());
            case 50:
                return new b9.c_2((b9.a_2) component.provider51.get(), (ea.b) component.rxSchedulersProvider.get());
            case 51:
                {
                    b9.a_2 instance = component.serviceModule.j((v0_2) component.provider44.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }
            case 52:
                {
                    d9.a_2 instance = component.serviceModule.r((v0_2) component.provider20.get());
                    Preconditions.checkNotNullFromProvides(instance);
                    return instance;
                }

            default:
                // Reached only for ids outside 0 to 52; the id becomes the error's message.
                throw new AssertionError(id);
        }


    }


}
