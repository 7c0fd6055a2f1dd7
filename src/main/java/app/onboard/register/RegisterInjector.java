/*
 * Declares the single call that injects the registration activity's dependencies.
 */
package app.onboard.register;

public interface RegisterInjector {
    void injectRegisterActivity();
}
