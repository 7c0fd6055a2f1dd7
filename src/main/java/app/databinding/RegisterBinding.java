/*
 * Abstract holder for the register screen's social icon, toolbar and title text, plus a public
 * RegisterViewModel field that subclasses set.
 */
package app.databinding;

import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class RegisterBinding extends ViewDataBinding {
  public final ImageView ivSocial;

  public final Toolbar toolbar;

  public final TextView tvRegister;

  public RegisterViewModel viewModel;

  public RegisterBinding(Object _bindingComponent, View _root,
      ImageView ivSocial, Toolbar toolbar, TextView tvRegister) {
    // Reserves one observed-field slot for change tracking.
    super(_bindingComponent, _root, 1);
    this.ivSocial = ivSocial;
    this.toolbar = toolbar;
    this.tvRegister = tvRegister;
  }
}
