/*
 * Base class for the login activity that wires in dependency injection. The constructor registers
 * a LoginContextListener, which injects the activity the first time a context is available. That
 * listener gets its component from generatedComponent, which creates one ActivityComponentManager
 * under double-checked locking and reuses it. The default ViewModel factory is Hilt's activity
 * factory, with the superclass factory as fallback.
 */
package login;

import ai.raltelio.dearmate.view.onboard.login.LoginActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LoginActivityBase<VD extends ViewDataBinding, VM extends BaseViewModel<?>>
    extends ViewModelActivity<VD, VM> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the unlocked null check sees a fully constructed manager published by another
   * thread.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Owned by LoginContextListener, which sets it before injecting so injection happens at most
   * once.
   */
  public boolean injected = false;

  public LoginActivityBase() {
    super(2131558438);
    // The cast means every concrete subclass must be a LoginActivity, or construction throws
    // ClassCastException.
    addOnContextAvailableListener(new LoginContextListener(((LoginActivity) this)));
  }

  // Lazily creates the component manager under a lock.
  @Override
  public final Object generatedComponent() {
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
