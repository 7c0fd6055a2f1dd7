package app.component;

/**
 * Has no members; it combines ApplicationInjector with the other listed interfaces.
 */
public abstract class ApplicationComponent implements ApplicationInjector,
        m.a_2, ko.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2,
        po.a_2 {

}
