/*
 * Declares the registration form's views: email, password and password-confirm inputs with their
 * TextInputLayoutExt wrappers, five agreement check items, email and next buttons, a notice text,
 * three document texts, and the RegisterViewModel that a subclass binds to them.
 */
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

    /**
     * Public and mutable; nothing in this class assigns it.
     */
    public RegisterViewModel viewModel;

    public final Button emailButton;
    public final Button nextButton;
    public final CheckedTextView ageAgreeCheck;
    public final CheckedTextView allAgreeCheck;
    public final CheckedTextView marketingAgreeCheck;
    public final CheckedTextView privacyAgreeCheck;
    public final CheckedTextView serviceAgreeCheck;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText passwordConfirmInput;
    public final TextInputLayoutExt emailLayout;
    public final TextInputLayoutExt passwordLayout;
    public final TextInputLayoutExt passwordConfirmLayout;
    public final TextView noticeText;
    public final TextView marketingDocText;
    public final TextView privacyDocText;
    public final TextView serviceDocText;

    /**
     * The seventeen view arguments map positionally onto the fields, grouped by type: two buttons,
     * then the five CheckedTextViews in the order age, all, marketing, privacy, service, then
     * three inputs, three layouts and four texts. Changing the order of the arguments changes
     * which view each field holds.
     */
    public RegisterBinding3(Object obj, View view, Button button, Button button2, CheckedTextView checkedTextView, CheckedTextView checkedTextView2, CheckedTextView checkedTextView3, CheckedTextView checkedTextView4, CheckedTextView checkedTextView5, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, TextInputEditText textInputEditText3, TextInputLayoutExt textInputLayoutExt, TextInputLayoutExt textInputLayoutExt2, TextInputLayoutExt textInputLayoutExt3, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        // One local field slot is left for the subclass to register an observable.
        super(obj, view, 1);
        this.emailButton = button;
        this.nextButton = button2;
        this.ageAgreeCheck = checkedTextView;
        this.allAgreeCheck = checkedTextView2;
        this.marketingAgreeCheck = checkedTextView3;
        this.privacyAgreeCheck = checkedTextView4;
        this.serviceAgreeCheck = checkedTextView5;
        this.emailInput = textInputEditText;
        this.passwordInput = textInputEditText2;
        this.passwordConfirmInput = textInputEditText3;
        this.emailLayout = textInputLayoutExt;
        this.passwordLayout = textInputLayoutExt2;
        this.passwordConfirmLayout = textInputLayoutExt3;
        this.noticeText = textView;
        this.marketingDocText = textView2;
        this.privacyDocText = textView3;
        this.serviceDocText = textView4;
    }
}
