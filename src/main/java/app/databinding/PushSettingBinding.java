/*
 * Base binding for a push notification settings screen with a Compose view, a switch and a
 * toolbar, holding the PushSettingViewModel for subclasses.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.push.PushSettingViewModel;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class PushSettingBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public final SwitchCompat pushSwitch;

  public final Toolbar toolbar;

  public PushSettingViewModel mViewModel;

  public PushSettingBinding(Object _bindingComponent, View _root,
      ComposeView composeView, SwitchCompat pushSwitch, Toolbar toolbar) {
    // No observed-field slots, so a rebind here comes only from setting variables or invalidating.
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
    this.pushSwitch = pushSwitch;
    this.toolbar = toolbar;
  }
}
