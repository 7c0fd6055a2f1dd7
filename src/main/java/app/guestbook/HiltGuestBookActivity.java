/*
 * Base activity for GuestBookActivity that registers the guest-book injection listener in its
 * constructor. It lazily creates a single Hilt ActivityComponentManager per instance and supplies
 * Hilt's default ViewModel factory.
 */
package app.guestbook;

import ai.raltelio.dearmate.view.guestbook.GuestBookActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltGuestBookActivity<VD extends ViewDataBinding, VM extends BaseViewModel<?>> extends ViewModelActivity<VD, VM> implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set true by GuestBookInjectionListener so later context callbacks skip injection.
     */
    public boolean injected = false;

	public HiltGuestBookActivity() {
		super(2131558434);
		// The listener is added in the constructor so it is in place before the context becomes
		// available, and the cast fails unless the instance is a GuestBookActivity.
		addOnContextAvailableListener(new GuestBookInjectionListener((GuestBookActivity)this));
	}

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read avoids locking once the manager is set, and
        // the second check under componentLock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((this));
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is returned with the superclass factory kept as its delegate.
        return DefaultViewModelFactories
            .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
