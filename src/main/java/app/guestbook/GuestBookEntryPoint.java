/*
 * Exposes one no-argument call that injects the guestbook activity.
 */
package app.guestbook;

/**
 * GuestBookInjectionListener casts the generated component to this type before injecting.
 */
public interface GuestBookEntryPoint {
    void injectGuestBookActivity();
}
