/*
 * Holds the app component and one lazily made retained lifecycle for an activity, and creates
 * activity component builders that carry both this component and the app component.
 */
package app.component;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

public final class ActivityRetainedComponent extends ActivityRetainedInjector {
    public final ActivityRetainedComponent selfReference = this;

    public final AppComponent appComponent;

    public dagger.internal.Provider<ActivityRetainedLifecycle> lazyInstance;

    /**
     * lazyInstance is assigned once here. The Provider's get() creates a new RetainedLifecycleImpl on each call.
     */
    public ActivityRetainedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck caches the first value, so although the inner Provider makes a new
        // RetainedLifecycleImpl per get(), every call to getActivityRetainedLifecycle() returns
        // the same object.
        this.lazyInstance = DoubleCheck.provider(new Provider<>());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a fresh builder.
        return new ActivityComponentBuilder(appComponent, selfReference);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lazyInstance.get();
    }

    public static final class Provider<T> implements dagger.internal.Provider<T> {

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

}
