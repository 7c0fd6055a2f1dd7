/*
 * Declares the one injection method the password-change screen's generated component implements.
 */
package ui;

/**
 * ChangePasswordBaseActivity casts the generated component to this type before injecting ChangePasswordActivity.
 */
public interface ChangePasswordActivityComponent {
    void injectChangePasswordActivity();
}
