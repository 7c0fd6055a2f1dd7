/*
 * Declares the one injection method the private-settings screen's generated component implements.
 */
package privatesetting;

/**
 * PrivateBaseActivity casts the generated component to this type before injecting PrivateActivity.
 */
public interface PrivateActivityComponent {
    void injectPrivateActivity();
}
