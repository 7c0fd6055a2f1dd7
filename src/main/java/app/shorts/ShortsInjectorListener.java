/*
 * Listener that runs Hilt injection for a ShortsBaseActivity the first time the activity reports
 * an available context. It sets the activity's injected flag, casts the generated component to
 * ShortsActivityComponent and calls its inject method, so repeated callbacks do nothing.
 */
package app.shorts;

import ai.raltelio.dearmate.view.common.ShortsWebViewActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ShortsInjectorListener implements OnContextAvailableListener {
  /**
   * Typed as the base class so the injected flag and generatedComponent are reachable, although
   * the constructor accepts only ShortsWebViewActivity.
   */
  public final ShortsBaseActivity component;

  public ShortsInjectorListener(ShortsWebViewActivity shortsBaseActivity) {
    this.component = shortsBaseActivity;
  }

  @Override // androidx.activity.contextaware.OnContextAvailableListener
  public final void onContextAvailable(Context context) {
    ShortsBaseActivity shortsBaseActivity = this.component;
    // Inject only once, as soon as a context is available
    if (!shortsBaseActivity.injected) {
      shortsBaseActivity.injected = true;
      // Throws ClassCastException if the generated component does not implement
      // ShortsActivityComponent.
      ShortsActivityComponent shortsActivityComponent = (ShortsActivityComponent) shortsBaseActivity.generatedComponent();
      ShortsWebViewActivity shortsWebViewActivity = (ShortsWebViewActivity) shortsBaseActivity;
      shortsActivityComponent.injectShortsWebViewActivity();
    }
  }
}
