package app.di;

import app.http.core.e0_2;
import app.http.core.k0_2;

import jp.co.welrefen.base.db.AppDatabase;

import o7.a0_2;

import app.netutil.v0_2;

/**
 * A single provider class serves many bindings; id picks the branch in get, so every id in use
 * must match a case below.
 */
public final class SwitchingProvider implements t8.a_2 {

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
                // Cases 0, 18, 27, 34, 38, 47 and 50 all take component.j as ea.b alongside their
                // main dependency.
                return new t9.d_2((j9.h_2) component.i.get(), (ea.b) component.j.get());
            case 1:
                return new j9.h_2((j9.b) component.f.get(), (j9.i_2) component.g.get(), (j9.m_2) component.h.get());
            case 2:
                {
                    j9.b instance = component.a.b((AppDatabase) component.e.get());
                    // Every value obtained from component.a or component.c goes through l4.a_2.n
                    // before it is returned; values made with new do not.
                    l4.a_2.n(instance);
                    return instance;
                }
            case 3:
                {
                    // Cases 2, 4 and 5 take the database from component.e instead of building it.
                    AppDatabase database = component.a.a(v7.e_2.a(component.b));
                    l4.a_2.n(database);
                    return database;
                }
            case 4:
                {
                    j9.i_2 instance = component.a.c((AppDatabase) component.e.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 5:
                {
                    j9.m_2 instance = component.a.d((AppDatabase) component.e.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 6:
                // This is the only case built with new that takes no arguments.
                return new ea.a_2();
            case 7:
                // Cases 3, 7, 8, 10 to 13, 20 to 22, 29, 30, 32, 40, 41, 44 and 45 take the
                // v7.e_2.a value of component.b.
                return new q9.a_2((n9.a_2) component.m.get(), v7.e_2.a(component.b));
            case 8:
                return new n9.a_2(v7.e_2.a(component.b), (a0_2) component.l.get());
            case 9:
                {
                    a0_2 instance = component.c.l();
                    l4.a_2.n(instance);
                    return instance;
                }
            case 10:
                return new m9.c_2(v7.e_2.a(component.b));
            case 11:
                return new vc.g_2(v7.e_2.a(component.b));
            case 12:
                // Cases 7, 12, 14, 15, 23 and 36 depend on the n9.a_2 from component.m.
                return new vc.f_2(v7.e_2.a(component.b), (n9.a_2) component.m.get());
            case 13:
                return new vc.a_2(v7.e_2.a(component.b));
            case 14:
                return new r9.a_2((n9.a_2) component.m.get());
            case 15:
                return new p9.b((n9.a_2) component.m.get());
            case 16:
                return new ha.a_2((p9.a_2) component.t.get());
            case 17:
                return new t9.b((w8.b) component.C.get());
            case 18:
                return new w8.b((w8.a_2) component.B.get(), (ea.b) component.j.get());
            case 19:
                {
                    // Cases 19, 35, 42 and 52 read v0_2 from component.A; case 39 reads Q, cases
                    // 43, 48 and 51 read U, and case 28 reads F.
                    w8.a_2 instance = component.c.c((v0_2) component.A.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 20:
                {
                    // Cases 20, 29, 40 and 44 each build a v0_2 from a different k0_2 provider (z,
                    // E, P, T) but share component.l.
                    v0_2 instance = component.c.b(v7.e_2.a(component.b), (k0_2) component.z.get(), (a0_2) component.l.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 21:
                {
                    // Cases 21, 30, 41 and 45 pass the same w, x and y providers and differ only
                    // in which component.c method builds the k0_2.
                    k0_2 instance = component.c.a(v7.e_2.a(component.b), (e0_2) component.w.get(), (qd.b) component.x.get(), (a9.b) component.y.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 22:
                {
                    e0_2 instance = component.c.i((o9.a_2) component.v.get(), v7.e_2.a(component.b));
                    l4.a_2.n(instance);
                    return instance;
                }
            case 23:
                return new o9.b((n9.a_2) component.m.get());
            case 24:
                {
                    qd.b instance = component.c.k();
                    l4.a_2.n(instance);
                    return instance;
                }
            case 25:
                {
                    a9.b instance = component.c.h();
                    l4.a_2.n(instance);
                    return instance;
                }
            case 26:
                return new u9.b((z8.b) component.I.get(), (z8.d_2) component.J.get());
            case 27:
                return new z8.b((z8.a_2) component.G.get(), (ea.b) component.j.get(), (z7.d_2) component.H.get());
            case 28:
                {
                    z8.a_2 instance = component.c.d((v0_2) component.F.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 29:
                {
                    v0_2 instance = component.c.g(v7.e_2.a(component.b), (k0_2) component.E.get(), (a0_2) component.l.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 30:
                {
                    k0_2 instance = component.c.e(v7.e_2.a(component.b), (e0_2) component.w.get(), (qd.b) component.x.get(), (a9.b) component.y.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 31:
                {
                    z7.d_2 instance = component.c.f();
                    l4.a_2.n(instance);
                    return instance;
                }
            case 32:
                return new z8.d_2(v7.e_2.a(component.b));
            case 33:
                return new z9.b((f9.c_2) component.M.get());
            case 34:
                return new f9.c_2((f9.a_2) component.L.get(), (ea.b) component.j.get());
            case 35:
                {
                    f9.a_2 instance = component.c.v((v0_2) component.A.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 36:
                return new s9.a_2((n9.a_2) component.m.get());
            case 37:
                return new y9.b((e9.d_2) component.W.get());
            case 38:
                return new e9.d_2((e9.b) component.R.get(), (e9.a_2) component.S.get(), (e9.c_2) component.V.get(), (ea.b) component.j.get());
            case 39:
                {
                    e9.b instance = component.c.t((v0_2) component.Q.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 40:
                {
                    v0_2 instance = component.c.n(v7.e_2.a(component.b), (k0_2) component.P.get(), (a0_2) component.l.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 41:
                {
                    k0_2 instance = component.c.m(v7.e_2.a(component.b), (e0_2) component.w.get(), (qd.b) component.x.get(), (a9.b) component.y.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 42:
                {
                    e9.a_2 instance = component.c.s((v0_2) component.A.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 43:
                {
                    e9.c_2 instance = component.c.u((v0_2) component.U.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 44:
                {
                    v0_2 instance = component.c.q(v7.e_2.a(component.b), (k0_2) component.T.get(), (a0_2) component.l.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 45:
                {
                    k0_2 instance = component.c.o(v7.e_2.a(component.b), (e0_2) component.w.get(), (qd.b) component.x.get(), (a9.b) component.y.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 46:
                return new w9.b((c9.k_2) component.Z.get());
            case 47:
                // Besides ea.b, this also needs the r9.a_2 from component.s.
                return new c9.k_2((c9.a_2) component.Y.get(), (ea.b) component.j.get(), (r9.a_2) component.s.get());
            case 48:
                {
                    c9.a_2 instance = component.c.p((v0_2) component.U.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 49:
                return new v9.b((b9.c_2) component.c0.get());
            case 50:
                return new b9.c_2((b9.a_2) component.b0.get(), (ea.b) component.j.get());
            case 51:
                {
                    b9.a_2 instance = component.c.j((v0_2) component.U.get());
                    l4.a_2.n(instance);
                    return instance;
                }
            case 52:
                {
                    d9.a_2 instance = component.c.r((v0_2) component.A.get());
                    l4.a_2.n(instance);
                    return instance;
                }

            default:
                // Reached only for ids outside 0 to 52; the id becomes the error's message.
                throw new AssertionError(id);
        }


    }


}
