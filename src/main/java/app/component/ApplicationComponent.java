/*
 * Joins the application-level contracts in one abstract type: injecting the application, the
 * app.api Provider interface, Hilt's fragment context-fix and retained-component-builder entry
 * points, and the GeneratedComponent marker.
 */
package app.component;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponent implements ApplicationInjector,
        app.api.Provider, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {

}
