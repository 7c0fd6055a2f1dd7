/*
 * Drives a sign-up form from a RegisterViewModel's state StateFlow and sends user input back as
 * state updates. Each pass of executeBindings reads the current State and sets the check marks,
 * the submit button, the email field with its validation message, and the birthday text. Click
 * listeners, the text-change listener and the three document-link texts are attached only when
 * invalidateAll's 0x4 bit is set. Clicks come back through onIndexSelected, which inverts one
 * State flag by callback id, and text edits come back through onStringResult. Both go through
 * updateState, whose new state reaches onFieldChange and marks the next rebind.
 */
package app.databinding;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.util.widget.TextInputLayoutExt;
import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel;
import ai.raltelio.dearmate.view.onboard.register.SetAllValidFlags;
import ai.raltelio.dearmate.view.onboard.register.SetNicknameInput;
import ai.raltelio.dearmate.view.onboard.register.SetNicknameValidFlag;
import ai.raltelio.dearmate.view.onboard.register.SetPasswordValidFlag;
import ai.raltelio.dearmate.view.onboard.register.SetTermsValidFlag;
import ai.raltelio.dearmate.view.onboard.register.UpdateSubmitEnabled;
import app.binding.callback.EditTextExtensionsKt;
import app.binding.callback.TextViewExtensionsKt;
import app.binding.listener.IntClickListener;
import app.binding.listener.IntStringListener;
import app.binding.callback.TextInputLayoutExtensionsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * 회원가입 화면의 Data Binding 클래스입니다.
 */
public final class RegisterBinding8 extends RegisterBinding7 implements IntClickListener.IntAction, IntStringListener.IntStringAction {
    /**
     * Gives view ids without binding expressions slots 13 to 17 of the 18-slot array; slot 17 is
     * also passed to the superclass as a TextView.
     */
    public static final SparseIntArray sparseViewIds;
    // 갱신할 항목을 비트 플래그로 추적합니다.
    public long dirtyFlags = -1;

    // 동의 항목 클릭 콜백입니다.
    public final IntClickListener smsCheckCallback;
    /**
     * Each callback is built in the constructor with an id; onIndexSelected handles ids 2 to 6,
     * and onStringResult receives the text callback built with id 1.
     */
    public final IntClickListener emailCheckCallback;
    public final IntClickListener ageCheckCallback;
    // 이메일 입력 콜백 리스너입니다.
    public final IntStringListener emailTextCallback;
    public final IntClickListener marketingOptionalCallback;
    public final IntClickListener thirdPartyCheckCallback;

    static {
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.ageSelect1, 13);
        sparseViewIds.put(R.id.ageSelect2, 14);
        sparseViewIds.put(R.id.marketingAlias, 15);
        sparseViewIds.put(R.id.marketingOptional, 16);
        sparseViewIds.put(R.id.smsAlias, 17);
    }

    public RegisterBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18 /*numBindings*/, null /*includes*/, sparseViewIds));
    }

    private RegisterBinding8(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the NestedScrollView root; the order of these casts must match the superclass
        // constructor's parameters and the layout's views.
        super(bindingComponent, root, (Button) bindings[12], (CheckedTextView) bindings[5], (CheckedTextView) bindings[4], (CheckedTextView) bindings[10], (CheckedTextView) bindings[8], (CheckedTextView) bindings[6], (TextInputEditText) bindings[2], (TextInputLayoutExt) bindings[1], (TextView) bindings[3], (TextView) bindings[17], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[7]);

        submitButton.setTag(null);

        this.ageField.setTag(null);
        this.agreementField.setTag(null);
        this.marketingAgreementField.setTag(null);
        this.marketingOptionalField.setTag(null);
        this.smsField.setTag(null);
        this.nickname.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.nicknameLayout.setTag(null);

        tvBirthday.setTag(null);

        this.tvMarketingAgreements.setTag(null);
        this.tvMarketingOptions.setTag(null);
        this.tvSmsAgreements.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
// listeners
        marketingOptionalCallback = new IntClickListener(this, 6);
        ageCheckCallback = new IntClickListener(this, 4);
        emailCheckCallback = new IntClickListener(this, 2);
        thirdPartyCheckCallback = new IntClickListener(this, 5);
        smsCheckCallback = new IntClickListener(this, 3);
        emailTextCallback = new IntStringListener(this, 1);
        // Runs after the callbacks are assigned and replaces the initial -1 with 0x4, so the first
        // pass attaches every listener.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Bits set by another thread during this pass are kept for the next one, because the
        // snapshot and the clear share one lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // ----- 데이터 준비부 ----- //
        boolean enableValue = false;
        boolean checkEmailValue = false;
        Boolean validEmailValue = null;
        boolean userChoiceValueEnabled = false;
        boolean userChoiceValueCheck = false;
        String birthTxt = null;
        boolean checkVisibleValue = false;
        String emailErrValue = null;
        String emailTxt = null;
        boolean checkEmailValueValue = false;
        boolean submitEnabled = false;
        final RegisterViewModel vm = viewModel;
        // Bits: 0x1 is a state emission, 0x2 a new view model, 0x4 a full invalidation; any of
        // them refreshes the state-driven views.
        if ((dirtyFlags & 0x7L) != 0L) {
            final kotlinx.coroutines.flow.StateFlow vmState = (vm != null) ? vm.state : null;
            // Registers the state flow as local field 0, which onFieldChange routes to
            // isEmailChanged; re-registering on 0x2 moves the observer to a new view model's flow.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmState);
            final RegisterViewModel.State uiStateValue = (vmState != null) ? (RegisterViewModel.State) vmState.getValue() : null;
            // With no view model or no state, every value keeps its default above: all boxes
            // unchecked, null texts, null validity and submit disabled.
            if (uiStateValue != null) {
                validEmailValue = uiStateValue.isValidEmail();
                emailErrValue = uiStateValue.getEmailError();
                checkVisibleValue = uiStateValue.isAge();
                enableValue = uiStateValue.isAgreeAll();
                checkEmailValue = uiStateValue.isPrivacy();
                emailTxt = uiStateValue.getEmail();
                userChoiceValueCheck = uiStateValue.isMarketing();
                birthTxt = uiStateValue.getBirth();
                userChoiceValueEnabled = uiStateValue.isService();
            }
            // 필수 동의 항목이 모두 체크된 경우에만 제출 버튼을 활성화합니다.
            if (userChoiceValueEnabled) {
                checkEmailValueValue = checkEmailValue;
            }
            if (checkEmailValueValue) {
                submitEnabled = checkVisibleValue;
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            submitButton.setEnabled(submitEnabled);
            ageField.setChecked(checkVisibleValue);
            agreementField.setChecked(enableValue);
            marketingAgreementField.setChecked(userChoiceValueCheck);
            marketingOptionalField.setChecked(checkEmailValue);
            smsField.setChecked(userChoiceValueEnabled);
            // The email goes into the nickname field; TextViewBindingAdapter.setText leaves a view
            // alone when its text already matches, so echoing the user's own input back does not
            // rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nickname, emailTxt);
            // validEmailValue stays null when there is no state; it is passed with the state's
            // error text and a fixed success message.
            TextInputLayoutExtensionsKt.setValidationState(nicknameLayout, validEmailValue, emailErrValue, "사용가능한 이메일입니다.");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvBirthday, birthTxt);
        }
        // 클릭 콜백과 입력 리스너를 설정합니다.
        if ((dirtyFlags & 0x4L) != 0L) {
            ageField.setOnClickListener(smsCheckCallback);
            agreementField.setOnClickListener(emailCheckCallback);
            marketingAgreementField.setOnClickListener(marketingOptionalCallback);
            marketingOptionalField.setOnClickListener(thirdPartyCheckCallback);
            smsField.setOnClickListener(ageCheckCallback);
            EditTextExtensionsKt.addTextChangeListener(nickname, emailTextCallback);
            // All three agreement texts use the same string resource, formatted with the same
            // argument and rendered through setHtmlText.
            TextViewExtensionsKt.setHtmlText(tvMarketingAgreements, tvMarketingAgreements.getResources().getString(2131886336, "문서보기"));
            TextViewExtensionsKt.setHtmlText(tvMarketingOptions, tvMarketingOptions.getResources().getString(2131886336, "문서보기"));
            TextViewExtensionsKt.setHtmlText(tvSmsAgreements, tvSmsAgreements.getResources().getString(2131886336, "문서보기"));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x4, which both masks in executeBindings accept.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the state flow registered in executeBindings.
                return isEmailChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }

    private boolean isEmailChanged(kotlinx.coroutines.flow.StateFlow vNow, int compareInt) {
        // Only property id 0 counts as a change, setting bit 0x1; other ids return false.
        if (compareInt == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 20 is the view model; bit 0x2 makes the next pass re-read and re-observe the
        // new view model's state.
        if (20 == variableId) {
            viewModel = (RegisterViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(20);
            this.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // 체크 항목 클릭 시 해당 항목을 반전시킵니다.
    @Override
    public final void onIndexSelected(int errGroupCallId) {
        final RegisterViewModel vm = viewModel;
        kotlinx.coroutines.flow.StateFlow vmState;
        RegisterViewModel.State uiStateValue;
        // Each case reads the state at click time and sends its inverted flag: id 2 agree-all, 4
        // service, 6 marketing, 5 privacy, 3 age. A null view model, flow or state, or an id
        // outside 2 to 6, does nothing.
        switch(errGroupCallId) {
            case 2:
                if (vm != null) {
                    vmState = vm.state;
                    if (vmState != null) {
                        uiStateValue = (RegisterViewModel.State) vmState.getValue();
                        if (uiStateValue != null) {
                            // For example, with isAgreeAll false a click on the agreement field
                            // sends SetAllValidFlags(true); the resulting emission then rechecks
                            // the box on the next pass.
                            vm.updateState(new SetAllValidFlags(!uiStateValue.isAgreeAll()));
                        }
                    }
                }
                break;
            case 4:
                if (vm != null) {
                    vmState = vm.state;
                    if (vmState != null) {
                        uiStateValue = (RegisterViewModel.State) vmState.getValue();
                        if (uiStateValue != null) {
                            vm.updateState(new SetTermsValidFlag(!uiStateValue.isService()));
                        }
                    }
                }
                break;
            case 6:
                if (vm != null) {
                    vmState = vm.state;
                    if (vmState != null) {
                        uiStateValue = (RegisterViewModel.State) vmState.getValue();
                        if (uiStateValue != null) {
                            vm.updateState(new SetPasswordValidFlag(!uiStateValue.isMarketing()));
                        }
                    }
                }
                break;
            case 5:
                if (vm != null) {
                    vmState = vm.state;
                    if (vmState != null) {
                        uiStateValue = (RegisterViewModel.State) vmState.getValue();
                        if (uiStateValue != null) {
                            vm.updateState(new SetNicknameValidFlag(!uiStateValue.isPrivacy()));
                        }
                    }
                }
                break;
            case 3:
                if (vm != null) {
                    vmState = vm.state;
                    if (vmState != null) {
                        uiStateValue = (RegisterViewModel.State) vmState.getValue();
                        if (uiStateValue != null) {
                            vm.updateState(new UpdateSubmitEnabled(!uiStateValue.isAge()));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onStringResult(int errGroupCallId, String email) {
        final RegisterViewModel vm = viewModel;
        // With no view model the typed text is dropped; otherwise it reaches the state through
        // SetNicknameInput and returns to the field on the next pass.
        if (vm != null) {
            // 이메일 입력값 설정
            vm.updateState(new SetNicknameInput(email));
        }
    }
}
