/*
 * Abstract holder for a row's button, icon and message views plus a FollowerUiModel field. The
 * constructor stores the three views once, and subclasses fill mViewModel.
 */
package app.databinding;

import ui.model.FollowerUiModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionItemBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final ImageView iconView;

  public final TextView messageText;

  public FollowerUiModel mViewModel;

  public ActionItemBinding(Object _bindingComponent, View _root,
      Button confirmButton, ImageView iconView, TextView messageText) {
    // Reserves no observed-field slots, so changes to fields never call back into this binding.
    super(_bindingComponent, _root, 0);
    this.confirmButton = confirmButton;
    this.iconView = iconView;
    this.messageText = messageText;
  }
}
