package app.databinding;

import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class PasswordOnboardBinding extends ViewDataBinding {
  public PasswordViewModel mViewModel;

  public final Button nextButton;

  public final EditText passwordInput;

  public final Button submitButton;

  public final Button backButton;

  public final EditText checkPasswordText;

  /**
   * Views are assigned by parameter position. The three Buttons and the two EditTexts share types,
   * so a swapped argument compiles and binds the wrong view.
   */
  public PasswordOnboardBinding(Object _bindingComponent, View _root, Button nextButton,
      Button submitButton, Button backButton, EditText passwordInput, EditText checkPasswordText) {
    super(_bindingComponent, _root, 1);
    this.nextButton = nextButton;
    this.submitButton = submitButton;
    this.backButton = backButton;
    this.passwordInput = passwordInput;
    this.checkPasswordText = checkPasswordText;
  }
}
