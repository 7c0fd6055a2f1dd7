/*
 * Builds a fragment component. It keeps only the activity component given at construction and
 * needs a fragment set through fragment(), after which build() returns a FragmentComponentImpl
 * made from that activity component.
 */
package app.component;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the fragment component (Hilt's FragmentCBuilder).
 */
public final class ViewModelFactoryHolder implements FragmentComponentBuilder {
    public final ActivityComponentImpl activityComponent;

    public Fragment fragment;

    /**
     * The app and retained components are accepted but not stored.
     */
    public ViewModelFactoryHolder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewModelFactoryHolder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponentImpl build() {
        // Throws IllegalStateException if fragment() was not called.
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentComponentImpl(activityComponent);
    }
}
