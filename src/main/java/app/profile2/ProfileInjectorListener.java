/*
 * Listener that runs Hilt injection for a ProfileBaseActivity the first time the activity reports
 * an available context. It sets the activity's injected flag, casts the generated component to
 * ProfileActivityComponent and calls inject, so repeated callbacks do nothing.
 */
package app.profile2;

import ai.raltelio.dearmate.view.setting.profile.EditProfileActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ProfileInjectorListener implements OnContextAvailableListener {
  /**
   * Typed as the base class so the injected flag and generatedComponent are reachable, although
   * the constructor accepts only EditProfileActivity.
   */
  public final ProfileBaseActivity component;

  public ProfileInjectorListener(EditProfileActivity profileBaseActivity) {
    this.component = profileBaseActivity;
  }

  @Override // androidx.activity.contextaware.OnContextAvailableListener
  public final void onContextAvailable(Context context) {
    ProfileBaseActivity profileBaseActivity = this.component;
    // Inject only once, as soon as a context is available
    if (!profileBaseActivity.injected) {
      profileBaseActivity.injected = true;
      // Throws ClassCastException if the generated component does not implement
      // ProfileActivityComponent.
      ProfileActivityComponent profileActivityComponent = (ProfileActivityComponent) profileBaseActivity.generatedComponent();
      EditProfileActivity editProfileActivity = (EditProfileActivity) profileBaseActivity;
      profileActivityComponent.inject();
    }
  }
}
