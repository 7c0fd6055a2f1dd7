/*
 * Listener that runs Hilt injection for a lock activity when the activity's context becomes
 * available. It uses the activity's public injected flag to make the work happen at most once,
 * even if the callback fires again.
 */
package lock;

import ai.raltelio.dearmate.view.setting.lock.LockActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LockContextListener implements OnContextAvailableListener {
  public final LockActivityBase activity;

  public LockContextListener(LockActivity activity) {
    this.activity = activity;
  }

  // Injects the activity once, the first time a context becomes available.
  @Override
  public final void onContextAvailable(Context context) {
    LockActivityBase lockActivityBase = activity;
    // The flag is set before injecting, so a repeat callback skips the block even if injection
    // throws.
    if (!lockActivityBase.injected) {
      lockActivityBase.injected = true;
      LockActivityComponent component = ((LockActivityComponent) lockActivityBase.generatedComponent());

      LockActivity lockActivity = ((LockActivity) lockActivityBase);

      // The component is obtained from generatedComponent, which creates the activity's component
      // manager lazily if this is the first request.
      component.injectLockActivity();
    }
  }
}
