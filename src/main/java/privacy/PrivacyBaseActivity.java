/*
 * Wires PrivacyActivity into Hilt. The constructor adds a context-available callback that injects
 * the activity once, through the component from generatedComponent. The component manager is
 * created on first request behind a lock, and the view-model factory is wrapped for Hilt.
 */
package privacy;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.setting.privacy.PrivacyViewModel;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import app.databinding.PrivacySettingBinding2;
import app.ui.base.ViewModelActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The generated base of PrivacyActivity (Hilt's Hilt_PrivacyActivity): builds the activity's component on first
 * use, injects the activity once a context is available, and hands its view models to the Hilt
 * factory.
 */
public abstract class PrivacyBaseActivity extends ViewModelActivity<PrivacySettingBinding2, PrivacyViewModel>
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the unlocked first read never sees a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public PrivacyBaseActivity() {
    super(R.layout.activity_privacy);
    addOnContextAvailableListener(new OnContextAvailableListener() {
      // Injects once, the first time a context becomes available.
      @Override
      public void onContextAvailable(Context context) {
        // The flag stops a second callback on this instance from injecting again.
        if (!injected) {
          injected = true;
          ((PrivacyActivityComponent) generatedComponent()).injectPrivacyActivity();
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // The outer null test spares the lock once the manager is set, and the inner test keeps two
    // racing threads from making two managers.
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
    // Hilt view models get injected dependencies, and all others use the factory the activity
    // would use anyway.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
