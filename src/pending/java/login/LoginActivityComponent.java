package login;

/**
 * The component returned by generatedComponent() is cast to this to inject LoginActivity.
 */
public interface LoginActivityComponent {
    void injectLoginActivity();
}
