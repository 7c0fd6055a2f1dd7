package app.databinding;

import ai.raltelio.dearmate.util.widget.TextInputLayoutExt;
import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class RegisterBinding3 extends ViewDataBinding {

    public RegisterViewModel viewModel;

    public final Button nextButton;
    public final Button backButton;
    public final CheckedTextView genderCheck;
    public final CheckedTextView ageCheck;
    public final CheckedTextView regionCheck;
    public final CheckedTextView jobCheck;
    public final CheckedTextView interestCheck;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputLayoutExt nameLayout;
    public final TextInputLayoutExt emailLayout;
    public final TextInputLayoutExt passwordLayout;
    public final TextView nameError;
    public final TextView emailError;
    public final TextView passwordError;
    public final TextView termsText;

    /**
     * Parameters are grouped by widget type. The implementation must pass them in this exact
     * order, since swapping two of the same type still compiles but wires the wrong view.
     */
    public RegisterBinding3(Object obj, View view, Button button, Button button2, CheckedTextView checkedTextView, CheckedTextView checkedTextView2, CheckedTextView checkedTextView3, CheckedTextView checkedTextView4, CheckedTextView checkedTextView5, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, TextInputLayoutExt textInputLayoutExt, TextInputLayoutExt textInputLayoutExt2, TextInputLayoutExt textInputLayoutExt3, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // One observable local field slot is reserved.
        super(obj, view, 1);
        this.nextButton = button;
        this.backButton = button2;
        this.genderCheck = checkedTextView;
        this.ageCheck = checkedTextView2;
        this.regionCheck = checkedTextView3;
        this.jobCheck = checkedTextView4;
        this.interestCheck = checkedTextView5;
        this.nameInput = textInputEditText;
        this.emailInput = textInputEditText2;
        this.passwordInput = textInputEditText3;
        this.nameLayout = textInputLayoutExt;
        this.emailLayout = textInputLayoutExt2;
        this.passwordLayout = textInputLayoutExt3;
        this.nameError = textView;
        this.emailError = textView2;
        this.passwordError = textView3;
        this.termsText = textView4;
    }
}
