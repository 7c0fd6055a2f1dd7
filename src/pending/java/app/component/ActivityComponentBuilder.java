package app.component;

/**
 * Holds the two parent components a new activity component is built from; it keeps no per-activity
 * state.
 */
public final class ActivityComponentBuilder {

    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public ActivityComponentBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

}
