/*
 * Declares the login activity's no-argument injection entry point.
 */
package login;

/**
 * LoginContextListener casts the generated component to this type before injecting.
 */
public interface LoginActivityComponent {
    void injectLoginActivity();
}
