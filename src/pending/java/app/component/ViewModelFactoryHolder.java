package app.component;

public final class ViewModelFactoryHolder {

    public final ActivityComponentImpl activityComponent;

    /**
     * Keeps only the activity component. The app and retained components stay reachable through
     * its public fields.
     */
    public ViewModelFactoryHolder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }
}
