/*
 * Hooks TodayDetailActivity into Hilt. The constructor registers a listener that injects the
 * activity once a context exists, and generatedComponent creates the ActivityComponentManager
 * lazily under a lock. The view-model factory is wrapped by Hilt's. Injection relies on
 * generatedComponent being callable from inside onContextAvailable, which the lazy creation
 * allows.
 */
package ai.raltelio.dearmate.view.todaydetail;

import ai.raltelio.dearmate.R;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseViewModel;
import app.ui.base.ViewModelActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The generated base of TodayDetailActivity (Hilt's Hilt_TodayDetailActivity): builds the activity's component on first
 * use, injects the activity once a context is available, and hands its view models to the Hilt
 * factory.
 */
public abstract class TodayDetailActivityBase<VD extends ViewDataBinding, VM extends BaseViewModel<?>> extends ViewModelActivity<VD, VM>
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that a thread reading it outside the lock in generatedComponent sees either null
   * or a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Stays true for the rest of the instance's life, so later context-available callbacks skip
   * injection.
   */
  public boolean injected = false;

  public TodayDetailActivityBase() {
    super(R.layout.activity_today_question);
    addOnContextAvailableListener(new OnContextAvailableListener() {
      // Injects once, the first time a context becomes available.
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          // Set before injecting, so if injection throws, the flag is already true and no later
          // callback retries.
          injected = true;
          ((TodayDetailActivityComponent) generatedComponent()).injectTodayDetailActivity();
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked check keeps later calls free of the lock, and the
    // second check inside the lock stops two threads from each creating a manager.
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
    // Hilt's factory builds Hilt view models and falls back to the default factory passed in for
    // all others.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Whether a swipe from the edge closes the screen; screens that hold input turn it off. */
  public boolean isSwipeBackEnabled() {
    return true;
  }
}
