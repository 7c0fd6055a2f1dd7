/*
 * Binds the change-password screen to a ChangePasswordViewModel. It reads the view model's state
 * flow into three password fields, their layouts' validation messages and the save button's
 * enabled flag, and it sends typed text and save clicks back to the view model. A call to
 * setVariable or a new state-flow value sets bits in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only what they mark.
 * Text and click listeners are attached only on the full rebind that invalidateAll requests, while
 * values are rewritten on every rebind.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.TextInputLayoutExt;
import ai.raltelio.dearmate.view.setting.password.ChangePasswordViewModel;
import ai.raltelio.dearmate.view.setting.password.PasswordConfirmPatternUpdate;
import ai.raltelio.dearmate.view.setting.password.PasswordMatchUpdate;
import ai.raltelio.dearmate.view.setting.password.PasswordPatternUpdate;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;

import app.binding.callback.EditTextExtensionsKt;
import app.binding.listener.IntClickListener;
import app.binding.listener.IntStringListener;
import app.binding.callback.TextInputLayoutExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;

public final class ChangePasswordBinding2 extends ChangePasswordBinding implements IntStringListener.IntStringAction, IntClickListener.IntAction {

    /**
     * Maps layout view ids to slots 8 to 13 of the array that mapBindings fills; slots 0 to 7 are
     * the tagged views that the constructor casts and whose tags it clears.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();
    static {
        viewIdIndexMap.put(2131362202, 8);
        viewIdIndexMap.put(2131362200, 9);
        viewIdIndexMap.put(2131362619, 10);
        viewIdIndexMap.put(2131362650, 11);
        viewIdIndexMap.put(2131362710, 12);
        viewIdIndexMap.put(2131362711, 13);
    }

    // bit 0: ui state flow changed, bit 1: view model set, bit 2: first binding (listeners)
    public long dirtyFlags;

    public final IntStringListener confirmPasswordChangedCallback;

    public final IntStringListener newPasswordChangedCallback;

    public final IntClickListener saveClickCallback;

    public final IntStringListener currentPasswordChangedCallback;

    public ChangePasswordBinding2(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover every tagged or id-mapped view, and the private constructor casts
        // each slot it needs to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdIndexMap));
    }

    private ChangePasswordBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (Button) bindings[7],
              (TextInputEditText) bindings[2],
              (TextInputEditText) bindings[4],
              (TextInputEditText) bindings[6],
              (TextInputLayoutExt) bindings[1],
              (TextInputLayoutExt) bindings[3],
              (TextInputLayoutExt) bindings[5],
              (Toolbar) bindings[10]);
        // All bits are set here until invalidateAll below narrows the flags to the first-binding
        // bit.
        this.dirtyFlags = -1L;
        this.saveButton.setTag(null);
        this.currentPasswordInput.setTag(null);
        this.newPasswordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.currentPasswordLayout.setTag(null);
        this.newPasswordLayout.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        // Storing the binding under the library's dataBinding tag lets the library find this
        // binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // Each listener gets a source number: 1 to 3 match the branches of onStringResult for the
        // current, new and confirm fields, and 4 is the save click that onIndexSelected handles.
        this.confirmPasswordChangedCallback = new IntStringListener(this, 3);
        this.currentPasswordChangedCallback = new IntStringListener(this, 1);
        this.saveClickCallback = new IntClickListener(this, 4);
        this.newPasswordChangedCallback = new IntStringListener(this, 2);
        // Sets the first-binding bit and schedules the first executeBindings, which attaches these
        // listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are read and zeroed in one locked step, so a change that arrives during the
        // rest of this method sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChangePasswordViewModel viewModel = this.mViewModel;
        ChangePasswordViewModel.State uiState;
        String pwdConfirm;
        String pwd;
        String current;
        Boolean isValidCurrent;
        Boolean isValidPwd;
        Boolean isValidPwdConfirm;
        boolean currentValid;
        // Mask 7 matches a state change, a new view model or the first binding, and each of these
        // needs the state read again.
        if ((flags & 7L) != 0L) {
            kotlinx.coroutines.flow.StateFlow uiStateFlow = viewModel != null ? viewModel.state : null;
            // Registers the current flow as local field 0, so its new values come back through
            // onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiStateFlow);
            if (uiStateFlow != null) {
                uiState = (ChangePasswordViewModel.State) uiStateFlow.getValue();
            } else {
                uiState = null;
            }
            if (uiState != null) {
                isValidCurrent = uiState.isValidCurrent;
                pwdConfirm = uiState.pwdConfirm;
                pwd = uiState.pwd;
                current = uiState.current;
                isValidPwd = uiState.isValidPwd;
                isValidPwdConfirm = uiState.isValidPwdConfirm;
            } else {
                isValidCurrent = null;
                pwdConfirm = null;
                pwd = null;
                current = null;
                isValidPwd = null;
                isValidPwdConfirm = null;
            }
            // safeUnbox turns a null Boolean into false, so a missing state counts as invalid.
            currentValid = ViewDataBinding.safeUnbox(isValidCurrent);
            // Bit 16 records a valid current password and bit 8 an invalid one; bit 16 decides
            // below whether the new password's validity is read at all.
            flags |= currentValid ? 16L : 8L;
        } else {
            uiState = null;
            isValidCurrent = null;
            pwdConfirm = null;
            pwd = null;
            current = null;
            isValidPwd = null;
            isValidPwdConfirm = null;
            currentValid = false;
        }
        boolean pwdValid;
        // The new password matters only once the current one is valid, so its flag is read only
        // when bit 16 is set.
        if ((flags & 16L) != 0L) {
            pwdValid = ViewDataBinding.safeUnbox(uiState != null ? uiState.isValidPwd : null);
        } else {
            pwdValid = false;
        }
        if ((flags & 7L) != 0L) {
            // Forces pwdValid to false whenever the current password is invalid, then records the
            // result in bit 64 (valid) or bit 32.
            if (!currentValid) {
                pwdValid = false;
            }
            flags |= pwdValid ? 64L : 32L;
        } else {
            pwdValid = false;
        }
        // Confirmation validity is read only when bit 64 says the new password passed, so the
        // current, new and confirm checks must all hold.
        boolean pwdConfirmValid = (flags & 64L) != 0L
                ? ViewDataBinding.safeUnbox(uiState != null ? uiState.isValidPwdConfirm : null)
                : false;
        if ((flags & 7L) != 0L) {
            // Example: current true, new true and confirm null give pwdValid true but
            // pwdConfirmValid false after safeUnbox, so the button stays disabled; all three true
            // enables it.
            boolean saveEnabled = pwdValid ? pwdConfirmValid : false;
            Button button = this.saveButton;
            button.setEnabled(saveEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPasswordInput, current);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, pwd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInput, pwdConfirm);
            // Each layout receives the raw, possibly null, Boolean rather than the unboxed value,
            // along with its invalid message and, except for the current-password layout, a valid
            // message.
            TextInputLayoutExtensionsKt.setValidationState(this.currentPasswordLayout, isValidCurrent, "올바른 비밀번호를 입력해주세요.", null);
            TextInputLayoutExtensionsKt.setValidationState(this.newPasswordLayout, isValidPwd, "영문, 숫자, 특수기호를 포함한 최소 8자 이상 입력해주세요.", "사용 가능한 비밀번호입니다.");
            TextInputLayoutExtensionsKt.setValidationState(this.confirmPasswordLayout, isValidPwdConfirm, "비밀번호가 일치하지 않습니다.", "비밀번호가 일치합니다.");
        }
        // Only invalidateAll sets bit 4, so listeners are attached on the full rebind and not
        // again on each state update.
        if ((4L & flags) != 0L) {
            Button button2 = this.saveButton;
            button2.setOnClickListener(this.saveClickCallback);
            EditTextExtensionsKt.addTextChangeListener(this.currentPasswordInput, this.currentPasswordChangedCallback);
            EditTextExtensionsKt.addTextChangeListener(this.newPasswordInput, this.newPasswordChangedCallback);
            EditTextExtensionsKt.addTextChangeListener(this.confirmPasswordInput, this.confirmPasswordChangedCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them; bit 4 alone still passes the mask-7
            // check, so the next executeBindings reads the whole state again and attaches the
            // listeners.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the state flow registered in executeBindings, is observed.
        if (localFieldId != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow uiStateFlow = (kotlinx.coroutines.flow.StateFlow) object;
        // Field id 0 marks a change to the whole value; it sets bit 1, and returning true lets the
        // library schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 20 is handled; returning false for any other id tells the caller that
        // the variable does not belong to this layout.
        if (20 != variableId) {
            return false;
        }
        this.mViewModel = (ChangePasswordViewModel) variable;
        synchronized (this) {
            // Bit 2 makes the next executeBindings read the state from the new view model and
            // register its flow.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }

    @Override
    public final void onStringResult(int sourceId, String value) {
        // Each branch ignores input while no view model is set, and otherwise wraps the text in an
        // update passed to updateState; checkNotNullParameter throws if the text is null.
        if (sourceId == 1) {
            ChangePasswordViewModel model = this.mViewModel;
            if (model != null) {
                Intrinsics.checkNotNullParameter(value, "current");
                model.updateState(new PasswordPatternUpdate(value));
            }
        } else if (sourceId == 2) {
            ChangePasswordViewModel model = this.mViewModel;
            if (model != null) {
                Intrinsics.checkNotNullParameter(value, "pwd");
                model.updateState(new PasswordConfirmPatternUpdate(value));
            }
        } else if (sourceId == 3) {
            ChangePasswordViewModel model = this.mViewModel;
            if (model != null) {
                Intrinsics.checkNotNullParameter(value, "pwdConfirm");
                // The match update also receives the view model itself.
                model.updateState(new PasswordMatchUpdate(model, value));
            }
        }
    }

    @Override
    public final void onIndexSelected(int sourceId) {
        // The source number is not checked, because the save button's listener is the only click
        // listener routed here.
        ChangePasswordViewModel model = this.mViewModel;
        if (model != null) {
            model.changePassword();
        }
    }
}
