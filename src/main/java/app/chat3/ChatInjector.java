package app.chat3;

/**
 * Hilt injector for AlertFeedbackFragment.
 */
public interface ChatInjector {

    /**
     * onAttach casts the fragment's Hilt component to this interface and calls this method once.
     */
    void injectAlertFeedbackFragment();
}
