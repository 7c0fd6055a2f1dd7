/*
 * Base activity for the chat detail screen. It registers a context listener that injects members,
 * and it lazily creates one Hilt ActivityComponentManager per instance, whose component that
 * listener casts to ChatInjector2. The default ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package app.chat3;

import ai.raltelio.dearmate.view.chat.ChatDetailActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ChatBaseActivity<VD extends ViewDataBinding, VM extends BaseViewModel<?>> extends ViewModelActivity<VD, VM> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ChatBaseActivity() {
        super(2131558429);
        // The cast means any subclass other than ChatDetailActivity fails with a
        // ClassCastException here.
        addOnContextAvailableListener(new ChatActivityContextListener((ChatDetailActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check stops two threads from each creating one.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
