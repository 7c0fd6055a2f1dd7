package app.component;

/**
 * Has no members; ActivityRetainedComponent implements every listed interface.
 */
public abstract class ActivityRetainedInjector implements jo.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, po.a_2 {

}
