/*
 * Exposes one no-argument call that injects the main feed fragment.
 */
package app.feed.coroutines;

/**
 * The fragment component's entry point that the feed tab's base casts its component to.
 */
public interface FeedEntryPoint {
    void injectMainFeedFragment();
}
