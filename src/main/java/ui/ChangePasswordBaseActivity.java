/*
 * Generic over the binding type, with ChangePasswordViewModel and the layout
 * R.layout.activity_password_change fixed. The constructor does not inject directly, because the
 * component manager needs the activity's context. Instead its context listener makes the first
 * call to generatedComponent and casts the result to ChangePasswordActivityComponent, so fields
 * are injected during super.onCreate. The view-model factory wraps the superclass one, so view
 * models Hilt doesn't provide still get created.
 */
package ui;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.setting.password.ChangePasswordViewModel;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import app.ui.base.ViewModelActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The generated base of ChangePasswordActivity (Hilt's Hilt_ChangePasswordActivity): builds the activity's component on first
 * use, injects the activity once a context is available, and hands its view models to the Hilt
 * factory.
 */
public abstract class ChangePasswordBaseActivity<VD extends ViewDataBinding> extends ViewModelActivity<VD, ChangePasswordViewModel>
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a thread that reads it without the lock only ever sees a fully constructed
   * manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Keeps injection to a single run even if the context listener fires again.
   */
  public boolean injected = false;

  public ChangePasswordBaseActivity() {
    super(R.layout.activity_password_change);
    addOnContextAvailableListener(new OnContextAvailableListener() {
      // Injects once, the first time a context becomes available.
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          ((ChangePasswordActivityComponent) generatedComponent()).injectChangePasswordActivity();
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked: the unlocked test skips the lock once the manager exists, and the locked
    // test stops two threads from both building one.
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
