package app.databinding;

import ai.raltelio.dearmate.view.onboard.login.LoginViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Local field count 1: one observable slot can mark a concrete binding dirty.
 */
public abstract class LoginBinding extends ViewDataBinding {
    public final ImageView emailIcon;

    public final Button helpButton;

    public final Button loginButton;

    public final ImageView passwordIcon;

    public final Button registerButton;

    public final TextView messageView;

    public final ImageView visibilityIcon;

    public LoginViewModel viewModel;

    /**
     * Arguments arrive in a different order from the fields: message view, login button, three
     * icons, then register and help buttons.
     */
    public LoginBinding(Object obj, View view, TextView textView, Button button, ImageView imageView, ImageView imageView2, ImageView imageView3, Button button2, Button button3) {
        super(obj, view, 1);
        this.messageView = textView;
        this.loginButton = button;
        this.emailIcon = imageView;
        this.passwordIcon = imageView2;
        this.visibilityIcon = imageView3;
        this.registerButton = button2;
        this.helpButton = button3;
    }
}
