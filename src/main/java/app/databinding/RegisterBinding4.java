/*
 * Binds a sign-up form to RegisterViewModel's state flow and routes user input back into it. The
 * form has email, password and confirmation fields with their layouts, five agreement checkboxes,
 * an email button, a next button, and notice and document texts. Eight listener objects carry an
 * index: text changes arrive in onStringResult and checkbox clicks in onIndexSelected, and each is
 * turned into an action passed to the view model's updateState. executeBindings reads the state,
 * writes every field and check state, and derives the next button's enabled state through a chain
 * of checks. Listeners and document texts are attached only on a full invalidation.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.TextInputLayoutExt;
import ai.raltelio.dearmate.view.onboard.register.UpdateSubmitEnabled;
import ai.raltelio.dearmate.view.onboard.register.SetAllValidFlags;
import ai.raltelio.dearmate.view.onboard.register.SetNicknameInput;
import ai.raltelio.dearmate.view.onboard.register.SetPasswordValidFlag;
import ai.raltelio.dearmate.view.onboard.register.SetNicknameValidFlag;
import ai.raltelio.dearmate.view.onboard.register.ValidatePasswordInput;
import ai.raltelio.dearmate.view.onboard.register.CheckPasswordMatch;
import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel;
import ai.raltelio.dearmate.view.onboard.register.SetTermsValidFlag;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;

import com.google.android.material.textfield.TextInputEditText;

import app.binding.callback.EditTextExtensionsKt;
import app.binding.callback.TextViewExtensionsKt;
import app.ui.base.BaseViewModel;
import app.binding.listener.IntClickListener;
import app.binding.listener.IntStringListener;
import app.binding.callback.TextInputLayoutExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class RegisterBinding4 extends RegisterBinding3 implements IntStringListener.IntStringAction, IntClickListener.IntAction {

    /**
     * Maps six layout ids to slots 18 to 23, so mapBindings also collects those views.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the state flow emitted, bit 2 means the view model was set, and bit 4 means a
     * full invalidation. Higher bits are set during executeBindings to record the branch each
     * check took.
     */
    public long mDirtyFlags;
    /**
     * Each listener holds the index it passes back to onStringResult or onIndexSelected. The field
     * numbers differ from those indices, so the constructor is where each listener's index is set.
     */
    public final IntStringListener mCallback6;
    public final IntClickListener mCallback7;
    public final IntStringListener mCallback8;
    public final IntClickListener mCallback9;
    public final IntStringListener mCallback10;
    public final IntClickListener mCallback11;
    public final IntClickListener mCallback12;
    public final IntClickListener mCallback13;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(2131362202, 18);
        sViewsWithIds.put(2131362200, 19);
        sViewsWithIds.put(2131362657, 20);
        sViewsWithIds.put(2131362710, 21);
        sViewsWithIds.put(2131362711, 22);
        sViewsWithIds.put(2131362637, 23);
    }

    public RegisterBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: 0 is the scroll root, 1 to 17 are the bound views, and 18 to 23 are views
        // mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }

    private RegisterBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[3], (Button) bindings[17], (CheckedTextView) bindings[10], (CheckedTextView) bindings[9], (CheckedTextView) bindings[15], (CheckedTextView) bindings[13], (CheckedTextView) bindings[11], (TextInputEditText) bindings[2], (TextInputEditText) bindings[5], (TextInputEditText) bindings[7], (TextInputLayoutExt) bindings[1], (TextInputLayoutExt) bindings[4], (TextInputLayoutExt) bindings[6], (TextView) bindings[8], (TextView) bindings[16], (TextView) bindings[14], (TextView) bindings[12]);
        this.mDirtyFlags = -1L;
        this.emailButton.setTag((Object) null);
        this.nextButton.setTag((Object) null);
        this.ageAgreeCheck.setTag((Object) null);
        this.allAgreeCheck.setTag((Object) null);
        this.marketingAgreeCheck.setTag((Object) null);
        this.privacyAgreeCheck.setTag((Object) null);
        this.serviceAgreeCheck.setTag((Object) null);
        this.emailInput.setTag((Object) null);
        this.passwordInput.setTag((Object) null);
        this.passwordConfirmInput.setTag((Object) null);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        this.emailLayout.setTag((Object) null);
        this.passwordLayout.setTag((Object) null);
        this.passwordConfirmLayout.setTag((Object) null);
        this.noticeText.setTag((Object) null);
        this.marketingDocText.setTag((Object) null);
        this.privacyDocText.setTag((Object) null);
        this.serviceDocText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Indices 1 to 3 are text listeners and 4 to 8 are click listeners; the assignments in
        // executeBindings decide which view raises which index.
        this.mCallback6 = new IntStringListener(this, 1);
        this.mCallback7 = new IntClickListener(this, 4);
        this.mCallback8 = new IntStringListener(this, 2);
        this.mCallback9 = new IntClickListener(this, 5);
        this.mCallback10 = new IntStringListener(this, 3);
        this.mCallback11 = new IntClickListener(this, 6);
        this.mCallback12 = new IntClickListener(this, 8);
        this.mCallback13 = new IntClickListener(this, 7);
        // Runs after all eight listeners exist, because the first pass it triggers attaches them
        // to the views.
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 20 is handled; other ids return false.
        if (20 != variableId) {
            return false;
        }
        this.viewModel = (RegisterViewModel) variable;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the state flow registered in executeBindings. Only field id 0 marks bit
        // 1 and reports a change.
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
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change during the pass sets new bits
            // and causes another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.viewModel;
        long stateDirty = dirtyFlags & 7L;
        RegisterViewModel.State state;
        Boolean emailValid;
        String pwd;
        boolean privacyAgreed;
        String pwdConfirm;
        boolean marketingAgreed;
        String email;
        boolean serviceAgreed;
        boolean isEmailValid;
        boolean ageAgreed;
        String notice;
        Boolean pwdConfirmValid;
        boolean emailButtonEnabled;
        Boolean pwdValid;
        boolean allAgreed;
        String emailError;
        if (stateDirty != 0L) {
            StateFlow _state = viewModel != null ? viewModel.state : null;
            // Registering on each pass points the observation at the current view model's flow, or
            // removes it when either is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, _state);
            state = _state != null ? (RegisterViewModel.State) _state.getValue() : null;
            if (state != null) {
                emailValid = state.isValidCheckEmail();
                ageAgreed = state.isAge();
                allAgreed = state.isAgreeAll();
                pwd = state.getPwd();
                privacyAgreed = state.isPrivacy();
                email = state.getEmail();
                marketingAgreed = state.isMarketing();
                pwdValid = state.isValidPwd();
                pwdConfirmValid = state.isValidPwdConfirm();
                pwdConfirm = state.getPwdConfirm();
                emailError = state.getEmailError();
                emailButtonEnabled = state.isEnableDuplicate();
                notice = state.getBirth();
                serviceAgreed = state.isService();
            } else {
                // With no state, every value falls back to null or false, so the fields are
                // cleared, the checks unchecked and both buttons disabled.
                pwdValid = null;
                serviceAgreed = false;
                pwdConfirmValid = null;
                email = null;
                marketingAgreed = false;
                pwdConfirm = null;
                emailError = null;
                privacyAgreed = false;
                pwd = null;
                emailValid = null;
                ageAgreed = false;
                emailButtonEnabled = false;
                notice = null;
                allAgreed = false;
            }
            // safeUnbox turns a null email check into false.
            isEmailValid = ViewDataBinding.safeUnbox(emailValid);
            if (stateDirty != 0L) {
                if (isEmailValid) {
                    // Bit 0x400 records that the email is valid and gates the password read below;
                    // 0x200 marks the invalid branch.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            state = null;
            allAgreed = false;
            serviceAgreed = false;
            emailButtonEnabled = false;
            email = null;
            ageAgreed = false;
            marketingAgreed = false;
            pwdConfirm = null;
            emailError = null;
            privacyAgreed = false;
            pwd = null;
            isEmailValid = false;
            emailValid = null;
            pwdConfirmValid = null;
            pwdValid = null;
            notice = null;
        }
        // The next button is enabled only when every required input is valid and every required term is checked.
        boolean pwdOk;
        // The password flag is read from the state only when the email-valid bit is set; otherwise
        // pwdOk starts false.
        if ((dirtyFlags & 0x400L) != 0L) {
            pwdOk = ViewDataBinding.safeUnbox(state != null ? state.isValidPwd() : null);
        } else {
            pwdOk = false;
        }
        long pwdDirty = dirtyFlags & 7L;
        if (pwdDirty != 0L) {
            // Forcing false when the email is invalid means each link of the chain holds only if
            // all earlier links hold.
            if (!isEmailValid) {
                pwdOk = false;
            }
            if (pwdDirty != 0L) {
                if (pwdOk) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            pwdOk = false;
        }
        boolean pwdConfirmOk;
        // The confirmation flag is read only when the password branch bit 0x40 was set, continuing
        // the chain.
        if ((dirtyFlags & 0x40L) != 0L) {
            pwdConfirmOk = ViewDataBinding.safeUnbox(state != null ? state.isValidPwdConfirm() : null);
        } else {
            pwdConfirmOk = false;
        }
        long pwdConfirmDirty = dirtyFlags & 7L;
        if (pwdConfirmDirty != 0L) {
            // A failed password check cancels the confirmation result, whatever the state says.
            if (!pwdOk) {
                pwdConfirmOk = false;
            }
            if (pwdConfirmDirty != 0L) {
                dirtyFlags |= pwdConfirmOk ? 16L : 8L;
            }
        } else {
            pwdConfirmOk = false;
        }
        long serviceDirty = dirtyFlags & 7L;
        boolean serviceOk;
        if (serviceDirty != 0L) {
            // The service agreement counts only after email, password and confirmation all passed.
            if (pwdConfirmOk) {
                serviceOk = serviceAgreed;
            } else {
                serviceOk = false;
            }
            if (serviceDirty != 0L) {
                dirtyFlags |= serviceOk ? 4096L : 2048L;
            }
        } else {
            serviceOk = false;
        }
        long privacyDirty = dirtyFlags & 7L;
        boolean privacyOk;
        if (privacyDirty != 0L) {
            // The privacy agreement counts only when the service link passed.
            if (serviceOk) {
                privacyOk = privacyAgreed;
            } else {
                privacyOk = false;
            }
            if (privacyDirty != 0L) {
                dirtyFlags |= privacyOk ? 256L : 128L;
            }
        } else {
            privacyOk = false;
        }
        long bindDirty = dirtyFlags & 7L;
        // Example: if email, password, confirmation, service and privacy are all true, the result
        // equals ageAgreed. If privacy is unchecked, privacyOk is false and the next button stays
        // disabled whatever age says. The marketing and all-agree flags take no part in this
        // chain.
        boolean nextEnabled = bindDirty != 0L && privacyOk ? ageAgreed : false;
        if (bindDirty != 0L) {
            // The email button's enabled state comes straight from the state's isEnableDuplicate,
            // independent of the chain.
            this.emailButton.setEnabled(emailButtonEnabled);
            this.nextButton.setEnabled(nextEnabled);
            this.ageAgreeCheck.setChecked(ageAgreed);
            this.allAgreeCheck.setChecked(allAgreed);
            this.marketingAgreeCheck.setChecked(marketingAgreed);
            this.privacyAgreeCheck.setChecked(privacyAgreed);
            this.serviceAgreeCheck.setChecked(serviceAgreed);
            TextViewBindingAdapter.setText(this.emailInput, email);
            TextViewBindingAdapter.setText(this.passwordInput, pwd);
            TextViewBindingAdapter.setText(this.passwordConfirmInput, pwdConfirm);
            // Each layout gets a nullable validity flag, an error text and a success text. The
            // email error text comes from the state, the other texts are fixed literals, and the
            // confirmation layout has no success text.
            TextInputLayoutExtensionsKt.setValidationState(this.emailLayout, emailValid, emailError, "사용가능한 이메일입니다.");
            TextInputLayoutExtensionsKt.setValidationState(this.passwordLayout, pwdValid, "영문, 숫자, 특수기호를 포함한 최소 8자 이상 입력해주세요.", "사용 가능한 비밀번호입니다.");
            TextInputLayoutExtensionsKt.setValidationState(this.passwordConfirmLayout, pwdConfirmValid, "비밀번호가 일치하지 않습니다.", null);
            // The notice text shows the value of the state's getBirth.
            TextViewBindingAdapter.setText(this.noticeText, notice);
        }
        // Bit 4 is set only by invalidateAll, so listeners and document texts are attached on the
        // first pass and after full invalidations, not on ordinary state changes.
        if ((dirtyFlags & 4L) != 0L) {
            this.ageAgreeCheck.setOnClickListener(this.mCallback9);
            this.allAgreeCheck.setOnClickListener(this.mCallback7);
            this.marketingAgreeCheck.setOnClickListener(this.mCallback12);
            this.privacyAgreeCheck.setOnClickListener(this.mCallback13);
            this.serviceAgreeCheck.setOnClickListener(this.mCallback11);
            EditTextExtensionsKt.addTextChangeListener(this.emailInput, this.mCallback6);
            EditTextExtensionsKt.addTextChangeListener(this.passwordInput, this.mCallback8);
            EditTextExtensionsKt.addTextChangeListener(this.passwordConfirmInput, this.mCallback10);
            TextView marketingDocText = this.marketingDocText;
            // Formats one string resource with a fixed argument and shows the result as HTML in
            // each of the three document texts.
            TextViewExtensionsKt.setHtmlText(marketingDocText, marketingDocText.getResources().getString(2131886336, "문서보기"));
            TextView privacyDocText = this.privacyDocText;
            TextViewExtensionsKt.setHtmlText(privacyDocText, privacyDocText.getResources().getString(2131886336, "문서보기"));
            TextView serviceDocText = this.serviceDocText;
            TextViewExtensionsKt.setHtmlText(serviceDocText, serviceDocText.getResources().getString(2131886336, "문서보기"));
        }
    }

    @Override
    public final void onIndexSelected(int index) {
        // Each case reads the current state and sends an action built from the negated flag, so a
        // click toggles based on the state rather than on the checkbox's own checked value. A null
        // view model, flow or state makes the click do nothing.
        switch (index) {
            // Index 4 comes from the all-agree checkbox and negates isAgreeAll.
            case 4: {
                RegisterViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    StateFlow _state = viewModel.state;
                    if (_state != null) {
                        RegisterViewModel.State state = (RegisterViewModel.State) _state.getValue();
                        if (state != null) {
                            viewModel.updateState(new SetAllValidFlags(!state.isAgreeAll()));
                        }
                    }
                }
                return;
            }
            // Index 5 comes from the age checkbox and negates isAge.
            case 5: {
                RegisterViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    StateFlow _state = viewModel2.state;
                    if (_state != null) {
                        RegisterViewModel.State state = (RegisterViewModel.State) _state.getValue();
                        if (state != null) {
                            viewModel2.updateState(new UpdateSubmitEnabled(!state.isAge()));
                        }
                    }
                }
                return;
            }
            // Index 6 comes from the service checkbox and negates isService.
            case 6: {
                RegisterViewModel register = this.viewModel;
                if (register != null) {
                    StateFlow _state = register.state;
                    if (_state != null) {
                        RegisterViewModel.State state = (RegisterViewModel.State) _state.getValue();
                        if (state != null) {
                            register.updateState(new SetTermsValidFlag(!state.isService()));
                        }
                    }
                }
                return;
            }
            // Index 7 comes from the privacy checkbox and negates isPrivacy.
            case 7: {
                RegisterViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    StateFlow _state = viewModel3.state;
                    if (_state != null) {
                        RegisterViewModel.State state = (RegisterViewModel.State) _state.getValue();
                        if (state != null) {
                            viewModel3.updateState(new SetNicknameValidFlag(!state.isPrivacy()));
                        }
                    }
                }
                return;
            }
            // Index 8 comes from the marketing checkbox and negates isMarketing.
            case 8: {
                RegisterViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    StateFlow _state = viewModel4.state;
                    if (_state != null) {
                        RegisterViewModel.State state = (RegisterViewModel.State) _state.getValue();
                        if (state != null) {
                            viewModel4.updateState(new SetPasswordValidFlag(!state.isMarketing()));
                        }
                    }
                }
                return;
            }
            // Any other index does nothing.
            default:
                return;
        }
    }

    @Override
    public final void onStringResult(int index, @Nullable String onOnStringResult) {
        // Index 1 comes from the email input, 2 from the password input and 3 from the
        // confirmation input. Each passes the new text, which may be null, inside an action to
        // updateState. Other indices and a null view model are ignored.
        if (index == 1) {
            RegisterViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.updateState(new SetNicknameInput(onOnStringResult));
            }
        } else if (index == 2) {
            RegisterViewModel password = this.viewModel;
            if (password != null) {
                password.updateState(new ValidatePasswordInput(onOnStringResult));
            }
        } else if (index == 3) {
            RegisterViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                // The confirmation action also receives the view model itself, unlike the other
                // two text actions.
                viewModel2.updateState(new CheckPasswordMatch(viewModel2, onOnStringResult));
            }
        }
    }
}
