/*
 * Passes R.layout.activity_today_request up to ViewModelActivity, typed with TodayRequestBinding
 * and TodayRequestViewModel. The constructor does not inject directly, because the component
 * manager needs the activity's context. Instead it registers a context listener, which makes the
 * first call to generatedComponent and casts the result to TodayRequestActivityComponent, so
 * fields are injected during super.onCreate. The view-model factory wraps the superclass one, so
 * view models Hilt doesn't provide are still created.
 */
package todayrequest;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.todayrequest.TodayRequestViewModel;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import app.databinding.TodayRequestBinding;
import app.ui.base.ViewModelActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The generated base of TodayRequestActivity (Hilt's Hilt_TodayRequestActivity): builds the activity's component on first
 * use, injects the activity once a context is available, and hands its view models to the Hilt
 * factory.
 */
public abstract class TodayRequestBaseActivity extends ViewModelActivity<TodayRequestBinding, TodayRequestViewModel>
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so a thread reading it outside the lock only sees a fully built manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Stops a second injection if the context listener runs again.
   */
  public boolean injected = false;

  public TodayRequestBaseActivity() {
    super(R.layout.activity_today_request);
    addOnContextAvailableListener(new OnContextAvailableListener() {
      // Injects once, the first time a context becomes available.
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          ((TodayRequestActivityComponent) generatedComponent()).injectTodayRequestActivity();
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked: the outer test avoids the lock after the first build, and the inner test
    // stops two racing threads from each creating a manager.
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
