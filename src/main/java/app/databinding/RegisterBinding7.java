package app.databinding;

import ai.raltelio.dearmate.util.widget.TextInputLayoutExt;
import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base binding for the registration layout: five checked options, four labels, one text input with
 * its layout, and a submit button.
 */
public abstract class RegisterBinding7 extends ViewDataBinding {
   public RegisterViewModel viewModel;
   public final Button submitButton;
   public final CheckedTextView firstOption;
   public final CheckedTextView secondOption;
   public final CheckedTextView thirdOption;
   public final CheckedTextView fourthOption;
   public final CheckedTextView fifthOption;
   public final TextInputEditText inputText;
   public final TextInputLayoutExt inputLayout;
   public final TextView titleView;
   public final TextView firstLabel;
   public final TextView secondLabel;
   public final TextView thirdLabel;
   public final TextView fourthLabel;

   /**
    * Parameter order differs from field order. Many parameters share a type (CheckedTextView,
    * TextView), so passing them in the wrong order still compiles and binds the wrong views.
    */
   public RegisterBinding7(Object bindingComponent, View root, Button submitButton, CheckedTextView firstOption, CheckedTextView secondOption, CheckedTextView thirdOption, CheckedTextView fourthOption, CheckedTextView fifthOption, TextInputEditText inputText, TextInputLayoutExt inputLayout, TextView titleView, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
      // One observable local field slot is available to the subclass.
      super(bindingComponent, root, 1);
      this.submitButton = submitButton;
      this.firstOption = firstOption;
      this.secondOption = secondOption;
      this.thirdOption = thirdOption;
      this.fourthOption = fourthOption;
      this.fifthOption = fifthOption;
      this.inputText = inputText;
      this.inputLayout = inputLayout;
      this.titleView = titleView;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
      this.thirdLabel = thirdLabel;
      this.fourthLabel = fourthLabel;
   }
}
