/*
 * The one injection method that a fragment's Hilt component exposes.
 */
package app.todaylist;

/**
 * HiltBaseFragment casts the generated component to this type before injecting.
 */
public interface FragmentInjector {
    void inject();
}
