/*
 * Hilt wiring for the block list screen, with the binding and view model types fixed. Construction
 * registers the injection hook. The first call to generatedComponent, made inside that hook,
 * builds the activity's component manager, and later calls reuse it. Injection happens when
 * context availability is dispatched early in onCreate, so injected fields exist before the
 * subclass's own setup runs.
 */
package block;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.setting.block.BlockViewModel;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import app.databinding.BlockListBinding;
import app.ui.base.ViewModelActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The generated base of BlockActivity (Hilt's Hilt_BlockActivity): builds the activity's component on first
 * use, injects the activity once a context is available, and hands its view models to the Hilt
 * factory.
 */
public abstract class BaseListActivity extends ViewModelActivity<BlockListBinding, BlockViewModel>
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile for the double-checked creation in generatedComponent, so no thread reads a partly
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Flipped before injecting, so a repeated context-available event does not inject twice.
   */
  public boolean injected = false;

  public BaseListActivity() {
    super(R.layout.activity_block);
    addOnContextAvailableListener(new OnContextAvailableListener() {
      // Injects once, the first time a context becomes available.
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          ((BlockActivityComponent) generatedComponent()).injectBlockActivity();
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Locking only while the manager is null keeps later calls lock-free, and rechecking inside
      // the lock allows a single creation.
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
    // Wraps the activity's default factory, so Hilt view models get their dependencies and other
    // view models are still built by the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
