/*
 * Declares the password activity's no-argument injection entry point.
 */
package login;

/**
 * PasswordActivityBase casts the generated component to this type before injecting PasswordActivity.
 */
public interface PasswordActivityComponent {
    void injectPasswordActivity();
}
