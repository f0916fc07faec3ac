package app.di;

import app.racetable.x;

/**
 * The class body declares no methods; it only keeps the shared component and the registry it was
 * created with.
 */
public final class ActivityComponentImpl implements
        v7.b
        , x7.a_2
        , na.d_2
        , na.j_2
        , qa.o_2
        , ra.k_2
        , sa.l_2
        , ua.k_2
        , va.j_2
        , wa.g_2
        , xa.f_2
        , ya.g_2
        , za.f_2
        , ab.p_2
        , cb.g_2
        , db.l_2
        , gb.e_2
        , gb.i_2
        , gb.v_2
        , hb.h_2
        , ib.i_2
        , x
        , mb.w_2
        , nb.f_2
        , pb.e_2
        , qb.c_2
        , rb.e_2
        , ub.f_2
        , xb.h_2
        , zb.c_2
        , bc.x
        , dc.f_2
        , ec.i_2
        , ec.t_2
        , gc.f_2
        , jc.d_2
        , kc.d_2
        , mc.c_2
        , nc.k_2
        , pc.d_2
        , rc.b
        , sc.i_2 {

    public final AppComponent component;
    /**
     * The registry this component was created with; it is set once and never reassigned.
     */
    public final AppComponentRegistry parent;

    public ActivityComponentImpl(
            AppComponent component,
            AppComponentRegistry parent) {

        this.component = component;
        this.parent = parent;

    }

}
