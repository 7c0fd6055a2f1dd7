package app.databinding;

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * binding for the register screen holding a RegisterViewModel, null until assigned
 */
public abstract class RegisterBinding extends ViewDataBinding {
  public final ImageView logoView;

  public final Toolbar toolbar;

  public final TextView titleText;

  public RegisterViewModel mViewModel;

  public RegisterBinding(Object _bindingComponent, View _root,
      ImageView logoView, Toolbar toolbar, TextView titleText) {
    // one local field slot is reserved, id 0
    super(_bindingComponent, _root, 1);
    this.logoView = logoView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
