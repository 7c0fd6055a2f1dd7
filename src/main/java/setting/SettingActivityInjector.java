/*
 * Declares a single no-argument inject entry point for a generated component to implement.
 */
package setting;

/**
 * SettingContextListener casts the generated component to this type before injecting.
 */
public interface SettingActivityInjector {
    void inject();
}
