/*
 * Holds typed references to a reset button, two password inputs with their layouts and a status
 * text, plus a public view model slot for the onboarding password screen.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.TextInputLayoutExt;
import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class PasswordBinding3 extends ViewDataBinding {
    public final Button btReset;
    public final TextInputLayoutExt passwordConfirmLayout;
    public final TextInputEditText passwordConfirmInput;
    public final TextInputLayoutExt passwordLayout;
    public final TextInputEditText passwordInput;
    public final TextView statusText;
    public PasswordViewModel viewModel;

    public PasswordBinding3(Object obj, View view, Button button, TextInputEditText textInputEditText,
                            TextInputEditText textInputEditText2, TextInputLayoutExt textInputLayoutExt, TextInputLayoutExt textInputLayoutExt2, TextView textView) {
        // One local field is passed to the base class, which reserves a single slot for one
        // observed value.
        super(obj, view, 1);
        this.btReset = button;
        // The arguments come in a different order from the fields: the inputs first, then their
        // layouts.
        this.passwordInput = textInputEditText;
        this.passwordConfirmInput = textInputEditText2;
        this.passwordLayout = textInputLayoutExt;
        this.passwordConfirmLayout = textInputLayoutExt2;
        this.statusText = textView;
    }
}
