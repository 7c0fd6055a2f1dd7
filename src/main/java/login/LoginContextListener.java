/*
 * Listener that performs Hilt injection for the login activity when its context first becomes
 * available. It checks and sets the activity's injected flag, so later callbacks do nothing.
 */
package login;

import ai.raltelio.dearmate.view.onboard.login.LoginActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LoginContextListener implements OnContextAvailableListener {
  public final LoginActivityBase activity;

  public LoginContextListener(LoginActivity activity) {
    this.activity = activity;
  }

  // Injects the activity once, the first time a context becomes available.
  @Override
  public final void onContextAvailable(Context context) {
    LoginActivityBase loginActivityBase = activity;
    if (!loginActivityBase.injected) {
      // Setting the flag first means a second callback skips injection even if this attempt
      // throws.
      loginActivityBase.injected = true;
      // This may be the first call to generatedComponent, which then creates the component
      // manager.
      LoginActivityComponent component = ((LoginActivityComponent) loginActivityBase.generatedComponent());


      component.injectLoginActivity();
    }
  }
}
