/*
 * Declares the privacy activity's no-argument injection entry point.
 */
package privacy;

/**
 * PrivacyBaseActivity casts the generated component to this type before injecting PrivacyActivity.
 */
public interface PrivacyActivityComponent {
    void injectPrivacyActivity();
}
