/*
 * Callback the generated component is cast to for running injection.
 */
package app.eventlist;

public interface InjectionCallback {
    void onInjected();
}
