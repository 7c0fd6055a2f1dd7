/*
 * Binds the password-recovery onboarding screen to a PasswordViewModel whose StateFlow carries
 * email, code, timer and validity. setVariable stores the view model and flags a rebind.
 * executeBindings registers the flow as observed field 0, so each new state reaches onFieldChange,
 * which flags another pass. Each pass copies the state into the two EditTexts, the timer text and
 * the enabled state of three buttons. Typed text travels back through two IntStringListener
 * instances into onStringResult, which turns it into update objects for the view model.
 */
package app.databinding;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.onboard.password.PasswordViewModel;
import ai.raltelio.dearmate.view.onboard.password.UpdateInputCode;
import ai.raltelio.dearmate.view.onboard.password.ValidateEmailState;

import app.binding.callback.EditTextExtensionsKt;
import app.binding.listener.IntStringListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

public final class OnboardPasswordBinding extends PasswordOnboardBinding implements IntStringListener.IntStringAction {
    /**
     * Maps four decoration ids to slots 7 to 10 of the eleven-slot array; slots 0 to 6 are filled
     * from the layout's bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    public final IntStringListener mEmailCallback;
    public final IntStringListener mPasswordCallback;
    public long mDirtyFlags;
    public final TextView mboundView4;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.imageView22, 7);
        sparseIntArray.put(R.id.imageView20, 8);
        sparseIntArray.put(R.id.textView82, 9);
        sparseIntArray.put(R.id.group14, 10);
    }

    public OnboardPasswordBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }

    private OnboardPasswordBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order: 5 and 6 are btAuthCode and btFind, 2 is btSendCode, 3 is etCode and 1 is
        // etEmail; slot 4 is the timer TextView kept below.
        super(bindingComponent, view, (Button) bindings[5], (Button) bindings[6], (Button) bindings[2], (EditText) bindings[3], (EditText) bindings[1]);
        this.mDirtyFlags = -1;
        this.btAuthCode.setTag((Object) null);
        this.btFind.setTag((Object) null);
        this.btSendCode.setTag((Object) null);
        this.etCode.setTag((Object) null);
        this.etEmail.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        TextView textView = (TextView) bindings[4];
        this.mboundView4 = textView;
        textView.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The second constructor argument is the source id that onStringResult switches on: 2 for
        // the code field, 1 for email.
        this.mPasswordCallback = new IntStringListener(this, 2);
        this.mEmailCallback = new IntStringListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full bind, the only case in which the text listeners are attached.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only observed field 0, the view model's state flow, is tracked. fieldId 0 means the
        // whole value changed, and bit 1 then asks executeBindings to re-read the state.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Variable 20 is the view model; bit 2 records the swap and notifyPropertyChanged tells
        // registered property callbacks.
        if (20 != variableId) {
            return false;
        }
        this.viewModel = (PasswordViewModel) value;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String timer;
        String code;
        String email;
        boolean validEmail;
        boolean validAuth;
        boolean isTimer;
        boolean hasAuthedCode;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and schedules another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PasswordViewModel passwordViewModel = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4, so a new state, a new view model or a full bind all
        // re-read the state. After setVariable alone the flags are 2: 2 & 7 refreshes the views,
        // while 2 & 4 is zero and no listeners are added again.
        if ((dirtyFlags & 7) != 0) {
            kotlinx.coroutines.flow.StateFlow state = passwordViewModel != null ? passwordViewModel.state : null;
            // Registering on each pass keeps the observation pointed at the current view model's
            // flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
            PasswordViewModel.State value = state != null ? (PasswordViewModel.State) state.getValue() : null;
            Boolean isValidEmail;
            Boolean isValidAuth;
            String authedCodeToken;
            if (value != null) {
                isValidEmail = value.isValidEmail();
                authedCodeToken = value.getAuthedCodeToken();
                timer = value.getTimer();
                code = value.getCode();
                email = value.getEmail();
                isValidAuth = value.isValidAuth();
                isTimer = value.isTimer();
            } else {
                isValidEmail = null;
                authedCodeToken = null;
                timer = null;
                code = null;
                email = null;
                isValidAuth = null;
                isTimer = false;
            }
            // safeUnbox turns a null Boolean into false, so a missing state leaves all three
            // buttons disabled.
            validEmail = ViewDataBinding.safeUnbox(isValidEmail);
            hasAuthedCode = authedCodeToken != null;
            validAuth = ViewDataBinding.safeUnbox(isValidAuth);
        } else {
            hasAuthedCode = false;
            isTimer = false;
            timer = null;
            code = null;
            email = null;
            validEmail = false;
            validAuth = false;
        }
        if ((dirtyFlags & 7) != 0) {
            // Each button follows its own flag: confirming the code needs validAuth, the next step a
            // non-null authedCodeToken, and sending the code validEmail.
            this.btAuthCode.setEnabled(validAuth);
            this.btFind.setEnabled(hasAuthedCode);
            this.btSendCode.setEnabled(validEmail);
            TextViewBindingAdapter.setText(this.etCode, code);
            TextViewBindingAdapter.setText(this.etEmail, email);
            AppUtils.setVisibleOrGone(this.mboundView4, isTimer);
            TextViewBindingAdapter.setText(this.mboundView4, timer);
        }
        // Listeners are attached only on the initial full bind.
        if ((dirtyFlags & 4) != 0) {
            EditTextExtensionsKt.addTextChangeListener(this.etCode, this.mPasswordCallback);
            EditTextExtensionsKt.addTextChangeListener(this.etEmail, this.mEmailCallback);
        }
    }

    @Override
    public final void onStringResult(int sourceId, String text) {
        boolean z = false;
        if (sourceId != 1) {
            if (sourceId == 2) {
                PasswordViewModel passwordViewModel = this.viewModel;
                if (passwordViewModel != null) {
                    z = true;
                }
                if (z) {
                    Intrinsics.checkNotNullParameter(text, "code");
                    passwordViewModel.updateState(new UpdateInputCode(text));
                }
            }
        } else {
            PasswordViewModel passwordViewModel2 = this.viewModel;
            if (passwordViewModel2 != null) {
                z = true;
            }
            if (z) {
                Intrinsics.checkNotNullParameter(text, "email");
                passwordViewModel2.updateState(new ValidateEmailState(text));
            }
        }
    }
}
