package app.databinding;

import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class PasswordOnboardBinding extends ViewDataBinding {
  public PasswordViewModel viewModel;

  public final Button btFind;

  public final EditText etCode;

  public final Button btAuthCode;

  public final Button btSendCode;

  public final EditText etEmail;

  /**
   * Views are assigned by parameter position: find (next step), confirm code, send code, the code
   * input and the e-mail input. The three Buttons and the two EditTexts share types, so a swapped
   * argument compiles and binds the wrong view.
   */
  public PasswordOnboardBinding(Object _bindingComponent, View _root, Button btFind,
      Button btAuthCode, Button btSendCode, EditText etCode, EditText etEmail) {
    super(_bindingComponent, _root, 1);
    this.btFind = btFind;
    this.btAuthCode = btAuthCode;
    this.btSendCode = btSendCode;
    this.etCode = etCode;
    this.etEmail = etEmail;
  }
}
