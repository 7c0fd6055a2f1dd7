/*
 * The one injection method that the EvnoTro screen's Hilt component provides.
 */
package common;

/**
 * BaseActivity casts the generated component to this type before injecting EvnoTroActivity.
 */
public interface EvnoTroActivityComponent {
    void injectEvnoTroActivity();
}
