/*
 * Base for the settings activity that ties it to Hilt injection: it creates the activity's
 * component manager lazily, registers a listener that injects once a context is available, and
 * routes default view-model creation through Hilt's factory. The constructor casts this to
 * SettingActivity, so that is the only subclass it accepts.
 */
package setting;

import ai.raltelio.dearmate.view.setting.SettingActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BindingActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SettingBaseActivity<VD extends ViewDataBinding> extends BindingActivity<VD> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock;
    /**
     * Set by SettingContextListener before it injects, so injection runs at most once per
     * instance.
     */
    public boolean injected;

    public SettingBaseActivity() {
        // layout resource of the settings screen
        super(2131558462);
        this.componentLock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new SettingContextListener((SettingActivity) this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids locking once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ActivityComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }
}
