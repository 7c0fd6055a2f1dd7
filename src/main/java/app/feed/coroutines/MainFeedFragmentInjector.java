/*
 * Exposes one no-argument call that injects the main feed fragment.
 */
package app.feed.coroutines;

/**
 * HiltFragment casts the generated component to this type before injecting.
 */
public interface MainFeedFragmentInjector {
    void injectMainFeedFragment();
}
