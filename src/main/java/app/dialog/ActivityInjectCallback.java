/*
 * Performs one-time injection when the activity's context is ready; HiltBaseActivity registers it
 * in its constructor and shares the injected flag with it.
 */
package app.dialog;

import ai.raltelio.dearmate.view.SchemeActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectCallback implements OnContextAvailableListener {
  public final HiltBaseActivity owner;

  public ActivityInjectCallback(HiltBaseActivity owner) {
    this.owner = owner;
  }

  // 컨텍스트가 준비되면 한 번만 주입한다
  @Override
  public final void onContextAvailable(Context context) {
    final HiltBaseActivity owner = this.owner;
    // The owner must be a SchemeActivity whose component implements SchemeActivityCallback, or the
    // casts throw ClassCastException.
    if (!owner.injected) {
      owner.injected = true;
      ((SchemeActivityCallback) owner.generatedComponent()).onSchemeReady((SchemeActivity) owner);
    }

  }
}
