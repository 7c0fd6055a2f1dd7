/*
 * Holds the views of a password-change screen (three text fields, each inside a
 * TextInputLayoutExt, plus a save button and a toolbar) and the view model they bind to. A
 * generated subclass supplies the binding logic; this class only stores the references its
 * constructor receives.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.TextInputLayoutExt;
import ai.raltelio.dearmate.view.setting.password.ChangePasswordViewModel;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ChangePasswordBinding extends ViewDataBinding {
  public ChangePasswordViewModel mViewModel;

  public final TextInputEditText confirmPasswordInput;

  public final TextInputLayoutExt confirmPasswordLayout;

  public final TextInputEditText currentPasswordInput;

  public final TextInputLayoutExt currentPasswordLayout;

  public final TextInputEditText newPasswordInput;

  public final TextInputLayoutExt newPasswordLayout;

  public final Button saveButton;

  public final Toolbar toolbar;

  /**
   * Views are assigned by parameter position. The three input fields share a type, and so do the
   * three layouts, so a swapped argument still compiles but binds the wrong view.
   */
  public ChangePasswordBinding(Object _bindingComponent, View _root, Button saveButton,
      TextInputEditText currentPasswordInput, TextInputEditText newPasswordInput,
      TextInputEditText confirmPasswordInput, TextInputLayoutExt currentPasswordLayout,
      TextInputLayoutExt newPasswordLayout, TextInputLayoutExt confirmPasswordLayout,
      Toolbar toolbar) {
    // Passing 1 gives the binding one local observable slot (slot 0) for a subclass to register an
    // observable in.
    super(_bindingComponent, _root, 1);
    this.saveButton = saveButton;
    this.currentPasswordInput = currentPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.currentPasswordLayout = currentPasswordLayout;
    this.newPasswordLayout = newPasswordLayout;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.toolbar = toolbar;
  }
}
