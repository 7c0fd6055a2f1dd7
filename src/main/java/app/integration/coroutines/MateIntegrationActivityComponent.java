/*
 * Exposes one no-argument call that injects MateIntegrationActivity from its component.
 */
package app.integration.coroutines;

/**
 * ViewModelBindingActivity casts the generated component to this type before injecting MateIntegrationActivity.
 */
public interface MateIntegrationActivityComponent {
    void injectMateIntegrationActivity();
}
