/*
 * Base activity for TodayListActivity that lazily builds and caches a Hilt
 * ActivityComponentManager and sends default ViewModel creation through Hilt's activity factory.
 * The constructor passes a layout resource to the superclass and registers a
 * ContextAvailableListener, which later calls generatedComponent to start setup.
 */
package app.todaylist;

import ai.raltelio.dearmate.view.todaylist.TodayListActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseActivity<VD extends ViewDataBinding, VM extends BaseViewModel<?>>
  extends ViewModelActivity<VD, VM>
  implements GeneratedComponentManager<Object>
{
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  
  public HiltBaseActivity()
  {
    super(2131558467);
    addOnContextAvailableListener(new ContextAvailableListener((TodayListActivity)this));
  }
  
  @Override
  public final Object generatedComponent()
  {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check under componentLock means only one manager is created when threads race.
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
