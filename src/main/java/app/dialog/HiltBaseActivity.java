/*
 * Base activity for Hilt injection. The constructor registers an ActivityInjectCallback, which
 * calls generatedComponent once the context is available, and the component manager is built
 * lazily on first request.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
   /**
    * Volatile so the unlocked null check in generatedComponent sees a fully built manager created
    * on another thread.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public HiltBaseActivity() {
      this.addOnContextAvailableListener(new ActivityInjectCallback(this));
   }

   // 컴포넌트 매니저를 지연 생성한다 (double-checked locking)
   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models for this activity are created through Hilt.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
