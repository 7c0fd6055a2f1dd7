package app.component;

/**
 * Declares no members itself. It only gathers the entry-point interfaces that
 * ActivityComponentImpl must implement in full.
 */
public abstract class ActivityInjector implements
        app.dialog.SchemeActivityCallback, app.chat3.ChatInjector2, app.shorts.ShortsActivityComponent, app.shorts.WebviewActivityComponent,
        p1.a_2, app.eventlist.InjectionCallback, u1.a_2, z1.f_2, z1.h_2, a2.j_2,
        a2.l_2, q2.b_2, q2.g_2, app.dratavel.DrataVelEntryPoint,
        z2.c_2, d3.c_2, app.onboard.register.RegisterInjector, f3.c_2,
        g3.c_2, k3.c_2, app.search.SearchActivityComponent, v3.f_2, w3.a_2, z3.a_2, a4.e_2, lock.LockActivityComponent, g4.c_2, k4.a_2,
        app.policy.PolicyInjector, m4.c_2, n4.d_2, o4.a_2, p4.c_2, q4.e_2,
        r4.c_2, v4.d_2, y4.e_2, z4.c_2, a5.c_2, e5.d_2, i5.f_2, m5.d_2, mo.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2, po.a_2 {

}
