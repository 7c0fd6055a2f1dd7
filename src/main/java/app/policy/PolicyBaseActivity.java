/*
 * Connects the policy screen to Hilt. It lazily builds one ActivityComponentManager per activity
 * and routes ViewModel creation through Hilt's activity factory. Field injection runs from a
 * context-available listener that the constructor registers.
 */
package app.policy;

import ai.raltelio.dearmate.view.setting.policy.PolicyActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BindingActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PolicyBaseActivity<VD extends ViewDataBinding> extends BindingActivity<VD> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public PolicyBaseActivity() {
        super(2131558451);
        this.componentLock = new Object();
        this.injected = false;
        // The cast requires the concrete instance to be a PolicyActivity. The listener fires once
        // the context is available, and it is the first caller of generatedComponent.
        addOnContextAvailableListener(new PolicyInjectListener((PolicyActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under componentLock stops two threads from each creating
        // one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt-annotated ViewModels receive their
        // dependencies, while other ViewModels still come from the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
