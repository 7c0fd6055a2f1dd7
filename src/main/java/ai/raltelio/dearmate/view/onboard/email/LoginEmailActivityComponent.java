/*
 * The single injection call the activity's component offers, made at most once per activity.
 */
package ai.raltelio.dearmate.view.onboard.email;

/**
 * LoginEmailActivityBase casts the generated component to this type before injecting LoginEmailActivity.
 */
public interface LoginEmailActivityComponent {
    void injectLoginEmailActivity();
}
