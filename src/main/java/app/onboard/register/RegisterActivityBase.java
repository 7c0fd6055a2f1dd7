/*
 * Base for the registration activity that supplies a Hilt activity component lazily and routes
 * default view-model creation through Hilt's factory. The constructor registers a listener that
 * injects members once the context becomes available, using the injected flag declared here.
 */
package app.onboard.register;

import ai.raltelio.dearmate.view.onboard.register.RegisterActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RegisterActivityBase<VD extends ViewDataBinding, VM extends BaseViewModel<?>> extends ViewModelActivity<VD, VM> implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public RegisterActivityBase() {
        super(2131558457);
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available, which is when injection must run.
        this.addOnContextAvailableListener(new RegisterContextListener((RegisterActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates one component manager even when
        // several threads ask for the component at once.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
