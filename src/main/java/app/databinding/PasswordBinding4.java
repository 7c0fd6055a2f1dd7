/*
 * Binds the password-reset form to a PasswordViewModel whose StateFlow drives the two input
 * fields, their validation messages, and whether the reset button is enabled. Text typed into
 * either field reaches onStringResult through listeners that carry a source id, and onStringResult
 * turns it into a state update on the view model. A click on the button reaches onIndexSelected,
 * which launches the reset coroutine. Dirty bits are 1 for a state emission, 2 for a new view
 * model and 4 for invalidateAll; only bit 4 also attaches the listeners and the status text.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.TextInputLayoutExt;
import ai.raltelio.dearmate.view.onboard.password.CheckMatchingState;
import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel;
import ai.raltelio.dearmate.view.onboard.password.ValidatePasswordState;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.binding.callback.EditTextExtensionsKt;
import app.binding.callback.TextViewExtensionsKt;
import app.binding.callback.TextInputLayoutExtensionsKt;
import app.binding.listener.IntClickListener;
import app.binding.listener.IntStringListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import app.password.tasks.ResetPasswordLaunch;

public final class PasswordBinding4 extends PasswordBinding3 implements IntStringListener.IntStringAction, IntClickListener.IntAction {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   /**
    * Source id 2: text changes of the confirm field.
    */
   public final IntStringListener mCallback8;
   /**
    * Source id 3: clicks on the reset button.
    */
   public final IntClickListener mCallback13;
   /**
    * Source id 1: text changes of the password field.
    */
   public final IntStringListener mCallback7;

   static {
      sViewsWithIds.put(2131362202, 7);
      sViewsWithIds.put(2131362200, 8);
      sViewsWithIds.put(2131362710, 9);
      sViewsWithIds.put(2131362711, 10);
   }

   public PasswordBinding4(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
   }

   // Receives the views that mapBindings found in the layout.
   private PasswordBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 6 is the reset button, slots 2 and 4 the two inputs, slots 1 and 3 their layouts, and
      // slot 5 the status text. Slots 7 to 10 come from sViewsWithIds and bind nothing.
      super(bindingComponent, root, (Button) bindings[6], (TextInputEditText) bindings[2], (TextInputEditText) bindings[4], (TextInputLayoutExt) bindings[1], (TextInputLayoutExt) bindings[3], (TextView) bindings[5]);
      this.btReset.setTag((Object) null);
      this.passwordInput.setTag((Object) null);
      this.passwordConfirmInput.setTag((Object) null);
      ((ConstraintLayout) bindings[0]).setTag((Object) null);
      this.passwordLayout.setTag((Object) null);
      this.passwordConfirmLayout.setTag((Object) null);
      this.statusText.setTag((Object) null);
      root.setTag(R.id.dataBinding, this);
      // The listeners are built before invalidateAll, so the first pass, which runs with bit 4
      // set, has them ready to attach.
      this.mCallback8 = new IntStringListener(this, 2);
      this.mCallback13 = new IntClickListener(this, 3);
      this.mCallback7 = new IntStringListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      BaseViewModel viewModel = this.viewModel;
      // Bits 1, 2 and 4 all mean the state must be read again.
      long stateDirty = dirtyFlags & 7L;
      PasswordViewModel.State value;
      String passwordConfirm;
      String password;
      Boolean isPasswordValid;
      Boolean isPasswordMatched;
      boolean passwordValid;
      if (stateDirty != 0L) {
         StateFlow state;
         if (viewModel != null) {
            state = viewModel.state;
         } else {
            state = null;
         }
         // Registers the flow as local field 0, so each emission calls onFieldChange, which sets
         // bit 1; its true result makes the framework schedule a pass.
         ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
         if (state != null) {
            value = (PasswordViewModel.State) state.getValue();
         } else {
            value = null;
         }
         if (value != null) {
            passwordConfirm = value.getPwdConfirm();
            password = value.getPwd();
            isPasswordValid = value.isValidPwd();
            isPasswordMatched = value.isValidPwdConfirm();
         } else {
            isPasswordMatched = null;
            passwordConfirm = null;
            password = null;
            isPasswordValid = null;
         }
         // safeUnbox turns a null validity into false, so a password not yet checked counts as
         // invalid.
         passwordValid = ViewDataBinding.safeUnbox(isPasswordValid);
         if (stateDirty != 0L) {
            if (passwordValid) {
               // Bit 0x10 records a valid password and bit 8 an invalid one; the enable check
               // below reads bit 0x10.
               dirtyFlags |= 0x10L;
            } else {
               dirtyFlags |= 8L;
            }
         }
      } else {
         value = null;
         isPasswordMatched = null;
         passwordConfirm = null;
         password = null;
         isPasswordValid = null;
         passwordValid = false;
      }
      // The confirm button is enabled only when the password is valid and both entries match.
      boolean confirmEnabled = (0x10L & dirtyFlags) != 0L ? ViewDataBinding.safeUnbox(value != null ? value.isValidPwdConfirm() : null) : false;
      // When no state bit is set the flag is forced false, but the button is then left untouched
      // because the block below is skipped.
      long bindDirty = 7L & dirtyFlags;
      if (bindDirty == 0L || !passwordValid) {
         confirmEnabled = false;
      }
      if (bindDirty != 0L) {
         this.btReset.setEnabled(confirmEnabled);
         // TextViewBindingAdapter.setText leaves a view alone when its text already equals the
         // value, so echoing typed text back from the state does not reset the field.
         TextViewBindingAdapter.setText(this.passwordInput, password);
         TextViewBindingAdapter.setText(this.passwordConfirmInput, passwordConfirm);
         // The nullable validity is passed through unchanged along with two message literals; the
         // confirm layout below gets one literal and null in place of the second.
         TextInputLayoutExtensionsKt.setValidationState(this.passwordLayout, isPasswordValid,
                 "\uc601\ubb38, \uc22b\uc790, \ud2b9\uc218\uae30\ud638\ub97c \ud3ec\ud568\ud55c \ucd5c\uc18c 8\uc790 \uc774\uc0c1 \uc785\ub825\ud574\uc8fc\uc138\uc694.",
                 "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \ube44\ubc00\ubc88\ud638\uc785\ub2c8\ub2e4.");
         TextInputLayoutExtensionsKt.setValidationState(this.passwordConfirmLayout, isPasswordMatched, "\ube44\ubc00\ubc88\ud638\uac00 \uc77c\uce58\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.", null);
      }
      if ((dirtyFlags & 4L) != 0L) {
         // Runs only in the invalidateAll pass, so listeners are attached per invalidation rather
         // than on every state change.
         this.btReset.setOnClickListener(this.mCallback13);
         EditTextExtensionsKt.addTextChangeListener(this.passwordInput, this.mCallback7);
         EditTextExtensionsKt.addTextChangeListener(this.passwordConfirmInput, this.mCallback8);
         TextView cancelText = this.statusText;
         // The status text is filled from a string resource formatted with a literal argument and
         // rendered as HTML.
         TextViewExtensionsKt.setHtmlText(cancelText, cancelText.getResources().getString(2131886336, "\uc124\uc815 \ucde8\uc18c"));
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void onStringResult(int sourceId, String text) {
      // Source id 1 validates the password and id 2 checks the confirmation. Any other id is
      // ignored, and so is any text when no view model is set.
      if (sourceId != 1) {
         if (sourceId == 2) {
            PasswordViewModel model = this.viewModel;
            if (model != null) {
               // Throws if the listener passes null text.
               Intrinsics.checkNotNullParameter(text, "pwdConfirm");
               // CheckMatchingState also receives the model, unlike the password update.
               model.updateState(new CheckMatchingState(model, text));
            }
         }
      } else {
         BaseViewModel model = this.viewModel;
         if (model != null) {
            Intrinsics.checkNotNullParameter(text, "pwd");
            model.updateState(new ValidatePasswordState(text));
         }
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final void onIndexSelected(int sourceId) {
      // The source id is not read; in this class only the reset button's listener calls here.
      PasswordViewModel model = this.viewModel;
      if (model != null) {
         // Runs ResetPasswordLaunch in the view model's coroutine scope, with the model's error
         // handler receiving failures, so the work belongs to the view model rather than to the
         // view.
         BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), model.errorHandler, CoroutineStart.DEFAULT,
                 (scope, continuation) -> new ResetPasswordLaunch(model).invoke(continuation));
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0, the state flow, is observed; fieldId 0 is a whole-value change and
      // sets bit 1.
      if (localFieldId != 0) {
         return false;
      }
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Id 20 is the view model; storing it sets bit 2 and schedules a pass, and any other id
      // returns false.
      if (20 == variableId) {
         this.viewModel = (PasswordViewModel) variable;
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
         this.notifyPropertyChanged(20);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }
      return handled;
   }
}
