/*
 * Abstract data binding base that holds the views of a registration form and a public
 * RegisterViewModel field for subclasses to bind from.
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

/**
 * Base binding for the social registration layout: the five consent checks with their document
 * links, the e-mail input with its layout, the birth date, the close text and the submit button.
 */
public abstract class RegisterBinding7 extends ViewDataBinding {
   public RegisterViewModel viewModel;
   public final Button submitButton;
   public final CheckedTextView ageField;
   public final CheckedTextView agreementField;
   public final CheckedTextView marketingAgreementField;
   public final CheckedTextView marketingOptionalField;
   public final CheckedTextView smsField;
   public final TextInputEditText nickname;
   public final TextInputLayoutExt nicknameLayout;
   public final TextView tvBirthday;
   public final TextView smsAlias;
   public final TextView tvMarketingAgreements;
   public final TextView tvMarketingOptions;
   public final TextView tvSmsAgreements;

   /**
    * Parameters follow the field declarations from submitButton to tvSmsAgreements; the view model
    * is not passed and stays null here.
    */
   public RegisterBinding7(Object bindingComponent, View root, Button submitButton, CheckedTextView ageField, CheckedTextView agreementField, CheckedTextView marketingAgreementField, CheckedTextView marketingOptionalField, CheckedTextView smsField, TextInputEditText nickname, TextInputLayoutExt nicknameLayout, TextView tvBirthday, TextView smsAlias, TextView tvMarketingAgreements, TextView tvMarketingOptions, TextView tvSmsAgreements) {
      // Reserves one local field slot, id 0, for a subclass to observe.
      super(bindingComponent, root, 1);
      this.submitButton = submitButton;
      this.ageField = ageField;
      this.agreementField = agreementField;
      this.marketingAgreementField = marketingAgreementField;
      this.marketingOptionalField = marketingOptionalField;
      this.smsField = smsField;
      this.nickname = nickname;
      this.nicknameLayout = nicknameLayout;
      this.tvBirthday = tvBirthday;
      this.smsAlias = smsAlias;
      this.tvMarketingAgreements = tvMarketingAgreements;
      this.tvMarketingOptions = tvMarketingOptions;
      this.tvSmsAgreements = tvSmsAgreements;
   }
}
