/*
 * Declares the one injection method the saved-contents screen's generated component implements.
 */
package savedcontent;

/**
 * BaseActivity casts the generated component to this type before injecting SavedContentActivity.
 */
public interface SavedContentActivityComponent {
    void injectSavedContentActivity();
}
