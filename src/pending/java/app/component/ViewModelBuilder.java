package app.component;

/**
 * Holds app-level and retained components only, with no reference to any activity component.
 */
public final class ViewModelBuilder implements lo.a_2 {

    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

}
