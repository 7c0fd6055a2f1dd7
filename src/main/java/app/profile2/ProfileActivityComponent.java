/*
 * Exposes a single no-argument inject call for the profile activity.
 */
package app.profile2;

/**
 * ProfileInjectorListener casts the generated component to this type before injecting.
 */
public interface ProfileActivityComponent {
    void inject();
}
