/*
 * InquireActivityContextListener casts the component to this type and calls inject on it.
 */
package app.setting.inquire;

public interface InquireActivityComponent {
    void inject();
}
