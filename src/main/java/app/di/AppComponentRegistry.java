package app.di;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppComponentRegistry extends ActivityComponentBase {

    public final AppComponentRegistry self = this;
    public final AppComponent component;
    public final SingletonComponentImpl provider;

    public AppComponentRegistry(AppComponent component, SingletonComponentImpl provider) {

        this.component = component;

        this.provider = provider;

    }

    @Override
    public final Set getModuleSet() {
        // each key is checked for null before it is collected
        y.b builder = new y.b(0);
        // A new module needs its key added here; there are 31 keys in all, each fetched by a
        // static call.
        String key = ga.d_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = mb.a_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = pb.f_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = rb.f_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = ra.m_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = ma.h_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = tb.a_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = ub.i_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = xa.h_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = wa.i_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = oa.c0_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = ya.j_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = vb.a_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = wb.a_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = xb.i_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = db.q_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = gb.y_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = db.s_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = bc.b0.a();
        l4.a_2.n(key);
        builder.a(key);
        key = hb.k_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = zb.d_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = ab.s_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = sa.o_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = ec.j_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = ec.u_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = gc.g_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = qc.k_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = ua.o_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = pc.f_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = sc.k_2.a();
        l4.a_2.n(key);
        builder.a(key);
        key = va.l_2.a();
        l4.a_2.n(key);
        builder.a(key);
        // The result is always unmodifiable: empty, a singleton, or a HashSet copy, so duplicate
        // keys collapse into one entry.
        List keys = builder.a;
        return keys.isEmpty() ? Collections.emptySet()
                : keys.size() == 1 ? Collections.singleton(keys.get(0)) : Collections.unmodifiableSet(new HashSet<>(keys));
    }

    /**
     * Each call builds a new ha.e_2 from whatever component.n and component.u return at that
     * moment.
     */
    public final ha.e_2 createFactory() {
        AppComponent component = this.component;
        return new ha.e_2((q9.a_2) component.n.get(), (ha.a_2) component.u.get());
    }
}
