/*
 * Collects the inputs for one activity component: the app and activity-retained components come in
 * through the constructor and the activity through activity(). build() then returns a new
 * ActivityComponentImpl made from the two parents.
 */
package app.component;

import android.app.Activity;

import dagger.internal.Preconditions;

/**
 * Holds the two parent components a new activity component is built from, and the activity it is
 * built for.
 */

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public Activity activity;

    public ActivityComponentBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // Null is rejected here with a NullPointerException, so build() only ever sees an activity
        // that was really set.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponentImpl build() {
        // Calling build() before activity() throws IllegalStateException.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(appComponent, activityRetainedComponent);
    }
}
