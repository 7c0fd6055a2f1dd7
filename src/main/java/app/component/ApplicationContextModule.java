/*
 * Despite its name, this is the builder for the activity-retained component. The app component is
 * fixed at construction and the saved-state holder must be set, after which build() returns a new
 * ActivityRetainedComponent made from the app component.
 */
package app.component;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component; it keeps the app component and the holder of the
 * activity's saved state.
 */
public final class ApplicationContextModule implements ActivityRetainedComponentBuilder {

    public final AppComponent appComponent;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ApplicationContextModule(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ApplicationContextModule savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Throws IllegalStateException unless savedStateHandleHolder() was called first; that
        // setter already refuses null.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponent(appComponent);
    }

}
