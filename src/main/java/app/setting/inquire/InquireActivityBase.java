/*
 * Injection base for the inquire activity. It registers a listener that injects on the first
 * context, builds its component manager lazily, and routes default view-model creation through the
 * injection factory. The constructor casts itself to InquireActivity, so only that subclass can be
 * built.
 */
package app.setting.inquire;

import ai.raltelio.dearmate.view.setting.inquire.InquireActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InquireActivityBase<VD extends ViewDataBinding, VM extends BaseViewModel<?>> extends ViewModelActivity<VD, VM> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InquireActivityBase() {
        super(2131558435);
        addOnContextAvailableListener(new InquireActivityContextListener((InquireActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists. The inner check, under
        // componentLock, keeps a race from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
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
