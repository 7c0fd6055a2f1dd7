/*
 * Base activity that hands a fixed layout id to ViewModelActivity and wires Hilt injection into
 * SearchActivity. The constructor registers a SearchInjectorListener, which on the first available
 * context calls generatedComponent and injects. generatedComponent builds the
 * ActivityComponentManager once under componentLock and reuses it afterwards. The default
 * ViewModel factory is Hilt's activity factory, which takes the inherited factory as its delegate.
 */
package app.search;

import ai.raltelio.dearmate.view.search.SearchActivity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SearchBaseActivity<VD extends ViewDataBinding, VM extends BaseViewModel<?>> extends ViewModelActivity<VD, VM> implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set by SearchInjectorListener before it injects, so injection runs at most once.
   */
  public boolean injected = false;

  public SearchBaseActivity() {
    super(2131558460); // layout resource id
    // Because of this cast, only SearchActivity or its subclasses can extend this class; any other
    // subclass throws ClassCastException here.
    addOnContextAvailableListener(new SearchInjectorListener((SearchActivity) this));
  }

  @Override // dagger.hilt.internal.GeneratedComponentManager
  public final Object generatedComponent() {
    // Lazily create the component manager with double-checked locking
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
