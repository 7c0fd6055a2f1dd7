/*
 * Sets up dependency injection for a view-model activity. Each constructor passes a resource id up
 * to ViewModelActivity and registers a ChatBotProfileContextListener. When the context becomes
 * available, that listener injects through generatedComponent. The component manager is built
 * lazily and then reused by every later call. The default view-model factory is wrapped so that
 * view models come from the injection graph.
 */
package app.chatbot;

import ai.raltelio.dearmate.view.main.NewChatBotProfileActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ChatBotProfileActivityBase<VD extends ViewDataBinding, VM extends BaseViewModel<?>> extends ViewModelActivity<VD, VM> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ChatBotProfileActivityBase() {
        super(2131558446);
        addOnContextAvailableListener(new ChatBotProfileContextListener(this));
    }

    /** The same base for the older mate detail screen, which shows its own layout. */
    public ChatBotProfileActivityBase(int layoutResId) {
        super(layoutResId);
        addOnContextAvailableListener(new ChatBotProfileContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Uses double-checked locking. The volatile field lets later calls skip the lock, and the
        // second null check under componentLock stops two racing threads from each building a
        // manager.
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
