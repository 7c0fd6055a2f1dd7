package app.component;

/**
 * Keeps only the app component; it holds no Context of its own.
 */
public final class ApplicationContextModule {

    public final AppComponent appComponent;

    public ApplicationContextModule(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

}
