/*
 * Base activity bound to the event-list layout that supplies a lazily built Hilt component and
 * registers an ActivityContextListener at construction, which injects on the first context-ready
 * event through generatedComponent. Its view-model factory wraps the default one through Hilt.
 */
package app.eventlist;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.eventlist.EventListActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity<VD extends ViewDataBinding>
        extends BindingActivity<VD>
        implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by ActivityContextListener so injection runs only once.
     */
    public boolean injected = false;

    public InjectableActivity() {
        super(R.layout.activity_event_list);
        addOnContextAvailableListener(new ActivityContextListener((EventListActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        if(componentManager == null) {
            synchronized (componentLock) {
                if(componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
