/*
 * Declares the single call that injects the main profile fragment's dependencies.
 */
package app.profile;

public interface ProfileInjector {
    void injectMainProfileFragment();
}
