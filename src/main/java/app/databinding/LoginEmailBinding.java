package app.databinding;

import ai.raltelio.dearmate.view.onboard.email.LoginEmailViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base for the email login screen. It passes 1 as the local field count, so one observable field
 * is tracked.
 */
public abstract class LoginEmailBinding extends ViewDataBinding {

    public final EditText emailEdit;
    public final TextInputEditText passwordEdit;

    public final Button loginButton;
    public final Button signupButton;
    public final TextView errorView;

    public final Toolbar toolbar;

    public LoginEmailViewModel viewModel;

    /**
     * Parameter order differs from field order: the two buttons come first, then the two inputs,
     * the toolbar and errorView.
     */
    public LoginEmailBinding(Object obj, View view, Button loginButton, Button signupButton, EditText emailEdit, TextInputEditText passwordEdit, Toolbar toolbar, TextView errorView) {
        super(obj, view, 1);
        this.loginButton = loginButton;
        this.signupButton = signupButton;
        this.emailEdit = emailEdit;
        this.passwordEdit = passwordEdit;
        this.toolbar = toolbar;
        this.errorView = errorView;
    }
}
