/*
 * Listener that runs Hilt injection for a WebviewBaseActivity the first time the activity reports
 * an available context. It sets the activity's injected flag, casts the generated component to
 * WebviewActivityComponent and calls its inject method, so repeated callbacks do nothing.
 */
package app.shorts;

import ai.raltelio.dearmate.view.common.WebviewActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WebviewInjectorListener implements OnContextAvailableListener {
  /**
   * Typed as the base class so the injected flag and generatedComponent are reachable, although
   * the constructor accepts only WebviewActivity.
   */
  public final WebviewBaseActivity component;

  public WebviewInjectorListener(WebviewActivity webviewBaseActivity) {
    this.component = webviewBaseActivity;
  }

  @Override // androidx.activity.contextaware.OnContextAvailableListener
  public final void onContextAvailable(Context context) {
    WebviewBaseActivity webviewBaseActivity = this.component;
    // Inject only once, as soon as a context is available
    if (!webviewBaseActivity.injected) {
      webviewBaseActivity.injected = true;
      // Throws ClassCastException if the generated component does not implement
      // WebviewActivityComponent.
      WebviewActivityComponent webviewActivityComponent = (WebviewActivityComponent) webviewBaseActivity.generatedComponent();
      WebviewActivity webviewActivity = (WebviewActivity) webviewBaseActivity;
      webviewActivityComponent.injectWebviewActivity();
    }
  }
}
