package app.component;

/**
 * Has no members of its own; it only groups fragment entry-point interfaces.
 */
public abstract class FragmentComponent implements d1.b_2, app.dialog.InjectableFragment,
        app.chat3.ChatInjector, k1.f_2, y1.g_2, b2.c0_2, app.feed.coroutines.FeedEntryPoint,
        j2.m_2, app.profile.ProfileInjector, q2.e0_2, a3.e_2, r3.g_2,
        r3.o_2, r3.s_2, r3.a0_2, a4.h_2, lock.LockFragmentComponent, i5.a_2, p5.d_2,
        mo.a_2.b_2, po.a_2 {

}
