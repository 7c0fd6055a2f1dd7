/*
 * Gathers the interfaces the activity-retained component must implement: Hilt's retained
 * component, the entry point for building activity components, the entry point for its retained
 * lifecycle and the GeneratedComponent marker. ActivityRetainedComponent provides the bodies.
 */
package app.component;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;


public abstract class ActivityRetainedInjector implements dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
