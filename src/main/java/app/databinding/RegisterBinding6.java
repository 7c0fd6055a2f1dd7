/*
 * Binds a registration form to RegisterViewModel's state and sends the user's edits back. Each
 * pass re-reads the state flow and writes the nickname and description text, the next button's
 * enabled state, the profile image, the nickname field's validation state and the description
 * error's visibility. Only a full invalidation also attaches the two text listeners and sets the
 * skip text. The listeners carry ids 1 and 2 and call onStringResult, which turns a nickname edit
 * into a ValidateNicknameInput action and a description edit into a coroutine that runs
 * updateDescription. Dirty bits are 1 for a state emission, 2 for a new view model and 4 for
 * invalidateAll.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.TextInputLayoutExt;
import ai.raltelio.dearmate.view.onboard.register.RegisterViewModel;
import ai.raltelio.dearmate.view.onboard.register.ValidateNicknameInput;
import app.binding.callback.EditTextExtensionsKt;
import app.binding.callback.ImageLoader;
import app.binding.callback.TextViewExtensionsKt;
import app.binding.listener.IntStringListener;
import app.binding.callback.TextInputLayoutExtensionsKt;
import app.onboard.register.UpdateDescriptionContinuationKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.base.BaseViewModel;
import app.util.AppUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.google.android.material.textfield.TextInputEditText;

public final class RegisterBinding6 extends RegisterBinding5 implements IntStringListener.IntStringAction {
    /**
     * Slots 8 to 12 hold views with no expressions; slots 0 to 7 are the views bound below, whose
     * tags the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Listener id 2; onStringResult routes its text to updateDescription.
     */
    public final IntStringListener descriptionChangeListener;
    /**
     * Listener id 1; onStringResult routes its text to nickname validation.
     */
    public final IntStringListener nicknameChangeListener;
    /**
     * Bit 1 is a state emission, bit 2 a new view model, bit 4 a full invalidation.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(2131362202, 8);
        VIEW_IDS.put(2131362200, 9);
        VIEW_IDS.put(2131362707, 10);
        VIEW_IDS.put(2131362695, 11);
        VIEW_IDS.put(2131362652, 12);
    }

    public RegisterBinding6(androidx.databinding.DataBindingComponent component, View view) {
        // 13 slots, one for each index from 0 to 12.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, null, VIEW_IDS));
    }

    // Takes the views found in the layout so they can be handed to the super constructor.
    private RegisterBinding6(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (Button) bindings[7], (EditText) bindings[4], (TextInputEditText) bindings[3], (ImageView) bindings[1], (TextInputLayoutExt) bindings[2], (TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[6]);
        this.dirtyFlags = -1;
        // The views carrying expressions have their mapping tags cleared once they are found.
        this.nextButton.setTag((Object) null);
        this.descriptionInput.setTag((Object) null);
        this.nicknameInput.setTag((Object) null);
        this.profileImageView.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.nicknameLayout.setTag((Object) null);
        this.descriptionError.setTag((Object) null);
        this.skipText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // The ids given here are the ones onStringResult branches on.
        this.descriptionChangeListener = new IntStringListener(this, 2);
        this.nicknameChangeListener = new IntStringListener(this, 1);
        // Sets bit 4, so the first pass also attaches the listeners and sets the skip text.
        invalidateAll();
    }

    @Override
    public final void onStringResult(int listenerId, String text) {
        RegisterViewModel registerViewModel;
        // Any id other than 1 or 2 is ignored, as is any edit made while no view model is set.
        if (listenerId == 1) {
            BaseViewModel baseViewModel = this.viewModel;
            if (baseViewModel != null) {
                // Nickname edits are not stored directly; they go through updateState as a
                // validation action.
                baseViewModel.updateState(new ValidateNicknameInput(text));
            }
        } else if (listenerId == 2 && (registerViewModel = this.viewModel) != null) {
            RegisterViewModel model = registerViewModel;
            // Starts a coroutine in the view model's scope with its errorHandler and returns at
            // once, while updateDescription runs with the new text.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), model.errorHandler, CoroutineStart.DEFAULT,
                    (scope, continuation) -> UpdateDescriptionContinuationKt.updateDescription(model, text, continuation));
        }
    }

    @Override
    public final void executeBindings() {
        boolean isValidNickname;
        boolean showDescriptionError;
        boolean nicknameValid;
        long flags;
        RegisterViewModel.State state;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Taking and clearing the bits under the lock keeps bits set during this pass for the
            // next one.
            this.dirtyFlags = 0;
        }
        BaseViewModel baseViewModel = this.viewModel;
        String profileImage = null;
        String description;
        String nickname;
        String nicknameError;
        // Bits 1, 2 and 4 all lead to re-reading the state and moving observation slot 0 to the
        // current view model's state flow.
        if ((flags & 7) != 0) {
            kotlinx.coroutines.flow.StateFlow observableField = baseViewModel != null ? baseViewModel.state : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observableField);
            if (observableField != null) {
                state = (RegisterViewModel.State) observableField.getValue();
            } else {
                state = null;
            }
            boolean isDescriptionValid;
            if (state != null) {
                isValidNickname = state.isValidNickname();
                profileImage = state.getProfileImage();
                description = state.getDescription();
                isDescriptionValid = state.isDescriptionValid();
                nickname = state.getNickname();
                nicknameError = state.getNicknameError();
            } else {
                nicknameError = null;
                description = null;
                nickname = null;
                isValidNickname = false;
                isDescriptionValid = false;
            }
            // The error is shown when the description is not valid; with a null state during a
            // full pass, isDescriptionValid is false, so the error becomes visible.
            showDescriptionError = !isDescriptionValid;
            nicknameValid = isValidNickname;
        } else {
            nicknameError = null;
            description = null;
            nickname = null;
            isValidNickname = false;
            nicknameValid = false;
            showDescriptionError = false;
        }
        if ((flags & 7) != 0) {
            // The next button can be pressed only while the state reports a valid nickname.
            this.nextButton.setEnabled(isValidNickname);
            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so
            // echoing back what the user typed leaves the field as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionInput, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameInput, nickname);
            ImageView imageView = this.profileImageView;
            ImageLoader.loadImageInternal(imageView, profileImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), 2131230874), true, null, null, false, null, null);
            // Passes the valid flag, the state's error text and a fixed message literal to the
            // layout's validation helper.
            TextInputLayoutExtensionsKt.setValidationState(this.nicknameLayout, nicknameValid, nicknameError, "사용가능한 닉네임 입니다.");
            TextView textView = this.descriptionError;
            AppUtils.setVisibleOrGone(textView, showDescriptionError);
        }
        // Only bit 4 reaches this block; after setVariable alone, flags is 2 and 2 & 4 = 0, so the
        // listeners are not attached again.
        if ((flags & 4) != 0) {
            EditTextExtensionsKt.addTextChangeListener(this.descriptionInput, this.descriptionChangeListener);
            EditTextExtensionsKt.addTextChangeListener(this.nicknameInput, this.nicknameChangeListener);
            TextView textView2 = this.skipText;
            // The string resource is formatted with the literal as its argument, and the result is
            // rendered as HTML.
            TextViewExtensionsKt.setHtmlText(textView2, textView2.getResources().getString(2131886336, "건너뛰기"));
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
            // Bit 4 passes both the & 7 and the & 4 tests, so a full pass runs every block.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object observable, int fieldId) {
        // Only slot 0, the state flow, is observed; any other index or a nonzero fieldId returns
        // false.
        if (fieldIndex != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow observableField = (kotlinx.coroutines.flow.StateFlow) observable;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 marks the state dirty; returning true tells the library to schedule a rebind.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 20, the view model, is accepted.
        if (20 != variableId) {
            return false;
        }
        // A non-null value that is not a RegisterViewModel throws ClassCastException; null clears
        // the view model.
        this.viewModel = (RegisterViewModel) value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Notifies listeners of id 20, then schedules executeBindings to apply bit 2.
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }
}
