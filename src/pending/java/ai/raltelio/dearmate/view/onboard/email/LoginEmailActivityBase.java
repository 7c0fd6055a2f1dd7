package ai.raltelio.dearmate.view.onboard.email;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the e-mail login screen, in the form of the other screens' generated bases: a lazily
 * built activity component, so that the screen's view model comes from Hilt's factory. The screen
 * has no injected fields, so nothing is injected.
 */
public abstract class LoginEmailActivityBase<VD extends ViewDataBinding, VM extends BaseViewModel<?>>
    extends ViewModelActivity<VD, VM> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();

  public LoginEmailActivityBase() {
    super(2131558439);
  }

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
