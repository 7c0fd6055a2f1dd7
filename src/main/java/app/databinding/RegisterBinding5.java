package app.databinding;

import ai.raltelio.dearmate.util.widget.TextInputLayoutExt;
import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Local field count 1: one observable slot can mark a concrete binding dirty.
 */
public abstract class RegisterBinding5 extends ViewDataBinding {
    public final Button submitButton;

    public final EditText emailInput;

    public final TextInputEditText passwordInput;

    public final ImageView iconView;

    public final TextInputLayoutExt inputLayout;

    public RegisterViewModel viewModel;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    /**
     * Arguments map by position: button, email input, password input, icon and input layout, then
     * title, subtitle and footer texts in that order.
     */
    public RegisterBinding5(Object obj, View view, Button button, EditText editText, TextInputEditText textInputEditText, ImageView imageView, TextInputLayoutExt textInputLayoutExt, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, 1);
        this.submitButton = button;
        this.emailInput = editText;
        this.passwordInput = textInputEditText;
        this.iconView = imageView;
        this.inputLayout = textInputLayoutExt;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }
}
