/*
 * Wires dependency injection into the terms screen, fixed to TermsBinding2 and TermsViewModel,
 * with R.layout.activity_terms passed to ViewModelActivity. Only the constructor's context
 * listener injects. It takes the component from generatedComponent, which builds one
 * ActivityComponentManager under componentLock and reuses it, and casts it to
 * TermsActivityComponent. View models requested through the default factory come from Hilt's
 * activity factory, which also receives the superclass factory.
 */
package ai.raltelio.dearmate.view.terms;

import ai.raltelio.dearmate.R;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import app.databinding.TermsBinding2;
import app.ui.base.ViewModelActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The generated base of TermsActivity (Hilt's Hilt_TermsActivity): builds the activity's component on first
 * use, injects the activity once a context is available, and hands its view models to the Hilt
 * factory.
 */
public abstract class TermsActivityBase extends ViewModelActivity<TermsBinding2, TermsViewModel>
    implements GeneratedComponentManager<Object> {
  /**
   * Null until generatedComponent first runs; volatile so the unlocked check sees a manager set on
   * another thread.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public TermsActivityBase() {
    super(R.layout.activity_terms);
    addOnContextAvailableListener(new OnContextAvailableListener() {
      // Injects once, the first time a context becomes available.
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          // Set before injecting, so later context callbacks skip.
          injected = true;
          ((TermsActivityComponent) generatedComponent()).injectTermsActivity();
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, since two threads can both pass the outer check.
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
