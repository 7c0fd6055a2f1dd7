/*
 * Binds the profile-edit screen's views to an EditProfileViewModel. A StateFlow of State values
 * drives the save button, two text fields, the avatar image, the nickname validation layout, the
 * description error text and an included loading view. A new flow value marks 0x1 through
 * onFieldChange, setVariable marks 0x2, and invalidateAll sets 0x4. executeBindings takes and
 * clears these bits under the lock, then pushes the current State into the views. User input comes
 * back through two listeners: text changes call updateDescription and save-button clicks call
 * save, each only while a view model is set.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.TextInputLayoutExt;
import ai.raltelio.dearmate.view.setting.profile.EditProfileViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;

import app.binding.callback.EditTextExtensionsKt;
import app.binding.callback.ImageLoader;
import app.binding.listener.IntClickListener;
import app.binding.listener.IntStringListener;
import app.profile2.EditProfileSaveSuspendLambda;
import app.profile2.UpdateDescriptionSuspendLambda;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.AppUtils;
import app.util.CoroutineScopes;
import app.binding.callback.TextInputLayoutExtensionsKt;

public final class EditProfileBinding2 extends EditProfileBinding implements IntStringListener.IntStringAction, IntClickListener.IntAction {
    // The base class's views and view model under the names the bindings below use.
    private final EditText descriptionEdit = super.nameEdit;
    /**
     * These initializers run after the base constructor returns, so each one reads a view the base
     * class has already stored.
     */
    private final TextInputEditText nicknameEdit = super.bioEdit;
    private final ImageView profileImage = super.avatarView;
    private final TextInputLayoutExt nicknameLayout = super.nameLayout;
    private final TextView descriptionErrorText = super.titleText;
    /**
     * Set only by setVariable. executeBindings and both listener callbacks copy it to a local once
     * and do nothing with it while it is null.
     */
    private EditProfileViewModel mViewModel;

    //region generated declarations and methods
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both static tables are filled once in the static block and handed to mapBindings for every
     * instance.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Binding for the included loading layout. It is invalidated, checked for pending work, given
     * the lifecycle owner and executed together with this binding.
     */
    public final LoadingStateBinding loadingBinding;
    public final IntClickListener duplicateCheckListener;
    public final IntStringListener nicknameChangedListener;
    /**
     * Bits are 0x1 for a changed uiState value, 0x2 for a newly set view model and 0x4 for full
     * invalidation, always changed under synchronized(this). The -1 start value is replaced by 0x4
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;


    static {
        // There are fourteen slots in all: 0 is the root, 1 to 6 are the bound views, 7 is the
        // included loading binding, and 8 to 13 are the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The layout in slot 0 holds one include tagged loading, and its binding goes into slot 7.
        sIncludes.setIncludes(0, new String[]{"loading"}, new int[]{7}, new int[]{2131558610});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362202, 8);
        sViewsWithIds.put(2131362200, 9);
        sViewsWithIds.put(2131362619, 10);
        sViewsWithIds.put(2131362707, 11);
        sViewsWithIds.put(2131362695, 12);
        sViewsWithIds.put(2131362652, 13);
    }

    public EditProfileBinding2(DataBindingComponent bindingComponent, View root) {
        // The view array is built before the private constructor runs, because the super call
        // needs its entries as arguments.
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private EditProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[6],
            (EditText) bindings[4],
            (TextInputEditText) bindings[3],
            (ImageView) bindings[1],
            (TextInputLayoutExt) bindings[2],
            (Toolbar) bindings[10],
            (TextView) bindings[5],
            (TextView) bindings[11]);
        // views with ids that take no part in the bindings
        Guideline guideline = (Guideline) bindings[9];
        Guideline guideline1 = (Guideline) bindings[8];
        TextView textView = (TextView) bindings[13];
        TextView textView1 = (TextView) bindings[12];
        // Clearing the tags removes the markers mapBindings used to find the bound views. The root
        // then gets this binding under R.id.dataBinding so the binding can be looked up from the
        // view.
        this.saveButton.setTag(null);
        this.descriptionEdit.setTag(null);
        this.nicknameEdit.setTag(null);
        this.profileImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingBinding = (LoadingStateBinding) bindings[7];
        // Registering the include as a contained binding routes its rebind requests through this
        // parent.
        setContainedBinding(this.loadingBinding);
        this.nicknameLayout.setTag(null);
        this.descriptionErrorText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The ints 1 and 2 are the ids handed to the two listeners; onStringResult and
        // onIndexSelected here do not branch on them.
        nicknameChangedListener = new IntStringListener(this, 1);
        duplicateCheckListener = new IntClickListener(this, 2);
        // Starts with only the 0x4 bit, so the first pass both reads the state and attaches the
        // listeners.
        invalidateAll();
    }

    private static Object[] bindings(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        EditProfileViewModel viewModel = mViewModel;
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModelUiStateValueUiStateValueIsValid = false;
        String viewModelUiStateValueNickname = null;
        boolean viewModelUiStateValueIsDescriptionValid = false;
        String viewModelUiStateValueDescription = null;
        boolean viewModelUiStateValueIsNicknameValid = false;
        String viewModelUiStateValueProfileImage = null;
        String viewModelUiStateValueNicknameError = null;
        boolean viewModelUiStateValueIsDescriptionValidNot = false;
        Object viewModelUiStateValue
                = null;
        boolean viewModelUiStateValueIsLoading = false;
        Boolean viewModelUiStateValueIsValid = null;
        kotlinx.coroutines.flow.StateFlow viewModelUiState
                = null;

        // Every bit in 0x7 leads here, so any change rereads the whole State. With no view model,
        // viewModelUiState stays null, nothing is observed in slot 0, and every field keeps its
        // default below.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                // read viewModel.uiState
                viewModelUiState = viewModel.state;
            }
            // observe uiState
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState);


            if (viewModelUiState != null) {
                // read viewModel.uiState.getValue()
                viewModelUiStateValue = viewModelUiState.getValue();
            }

            // A null State leaves every field at its default: null texts, false flags and a null
            // isValid.
            if (viewModelUiStateValue != null) {

                // read viewModel.uiState.getValue().isNicknameValid
                viewModelUiStateValueIsNicknameValid = ((EditProfileViewModel.State) viewModelUiStateValue).isNicknameValid;
                // read viewModel.uiState.getValue().profileImage
                viewModelUiStateValueProfileImage = ((EditProfileViewModel.State) viewModelUiStateValue).profileImage;
                // read viewModel.uiState.getValue().description
                viewModelUiStateValueDescription = ((EditProfileViewModel.State) viewModelUiStateValue).description;
                // read viewModel.uiState.getValue().isDescriptionValid
                viewModelUiStateValueIsDescriptionValid = ((EditProfileViewModel.State) viewModelUiStateValue).isDescriptionValid;
                // read viewModel.uiState.getValue().nickname
                viewModelUiStateValueNickname = ((EditProfileViewModel.State) viewModelUiStateValue).nickname;
                // read viewModel.uiState.getValue().nicknameError
                viewModelUiStateValueNicknameError = ((EditProfileViewModel.State) viewModelUiStateValue).nicknameError;
                // read viewModel.uiState.getValue().isLoading
                viewModelUiStateValueIsLoading = ((EditProfileViewModel.State) viewModelUiStateValue).isLoading;
                // read viewModel.uiState.getValue().isValid
                viewModelUiStateValueIsValid = ((EditProfileViewModel.State) viewModelUiStateValue).isValid;
            }


            // read !viewModel.uiState.getValue().isDescriptionValid
            viewModelUiStateValueIsDescriptionValidNot = !viewModelUiStateValueIsDescriptionValid;
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.uiState.getValue().isValid)
            androidXDatabindingViewDataBindingSafeUnboxViewModelUiStateValueUiStateValueIsValid = ViewDataBinding.safeUnbox(viewModelUiStateValueIsValid);
        }
        if ((dirtyFlags & 7) != 0) {
            this.saveButton.setEnabled(androidXDatabindingViewDataBindingSafeUnboxViewModelUiStateValueUiStateValueIsValid);
            // Each text field receives its value twice: first through the selection-keeping
            // helper, then through the standard TextView adapter.
            EditTextExtensionsKt.setTextKeepingSelection(this.descriptionEdit, viewModelUiStateValueDescription);
            TextViewBindingAdapter.setText(this.descriptionEdit, viewModelUiStateValueDescription);
            EditTextExtensionsKt.setTextKeepingSelection(this.nicknameEdit, viewModelUiStateValueNickname);
            TextViewBindingAdapter.setText(this.nicknameEdit, viewModelUiStateValueNickname);
            // The placeholder drawable is resolved from the image view's own context and passed
            // along with the image string; the remaining arguments are fixed values.
            ImageLoader.loadImageInternal(this.profileImage, viewModelUiStateValueProfileImage,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImage.getContext(), 2131230874), true, null, null, false, null, null);
            // Shows or hides the whole included loading layout according to isLoading.
            AppUtils.setVisibleOrGone(this.loadingBinding.getRoot(), viewModelUiStateValueIsLoading);
            // The nickname layout receives the validity flag, the error text from State and a
            // fixed message string.
            TextInputLayoutExtensionsKt.setValidationState(this.nicknameLayout, viewModelUiStateValueIsNicknameValid, viewModelUiStateValueNicknameError,
                    "사용가능한 닉네임 입니다.");
            AppUtils.setVisibleOrGone(this.descriptionErrorText, viewModelUiStateValueIsDescriptionValidNot);
        }
        // Listeners are attached only on the 0x4 bit, that is after invalidateAll. Setting a view
        // model or receiving a new State value therefore does not add another text-change
        // listener.
        if ((dirtyFlags & 4) != 0) {
            this.saveButton.setOnClickListener(this.duplicateCheckListener);
            EditTextExtensionsKt.addTextChangeListener(this.descriptionEdit, this.nicknameChangedListener);
        }
        // Runs the loading binding's pending work in the same pass.
        executeBindingsOn(loadingBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work when either this binding or the included loading binding has
            // dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a full invalidation replaces any partial bits; 0x4 alone
            // already makes every block run.
            mDirtyFlags = 4;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object localFieldObject, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the uiState flow registered in executeBindings; no other id is
                // observed, so every other id returns false.
                return onChangeViewModelUiState((kotlinx.coroutines.flow.StateFlow) localFieldObject, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelUiState(
            kotlinx.coroutines.flow.StateFlow ViewModelUiState, int fieldId) {
        // A fieldId of 0 means the observed value as a whole changed, and returning true tells the
        // base class to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included loading binding is kept on the same lifecycle owner as this one.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted. The view model is stored here and in the base class's
        // viewModel field, flag 0x2 is set and a rebind is requested; any other id returns false.
        if (20 == variableId) {
            mViewModel = (EditProfileViewModel) variable;
            this.viewModel = this.mViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(20);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Text changes from descriptionEdit arrive here through nicknameChangedListener. The index is
     * ignored, and the text goes to updateDescription only while a view model is set.
     */
    @Override
    public final void onStringResult(int index, String result) {
        // viewModel
        EditProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean androidXDatabindingViewDataBindingSafeUnboxViewModel = (viewModel != null) ? true : false;

        if (androidXDatabindingViewDataBindingSafeUnboxViewModel) {
            viewModel.updateDescription(result);
        }
    }

    /**
     * Clicks on the save button arrive here through duplicateCheckListener and call save only
     * while a view model is set. The index is not used.
     */
    @Override
    public final void onIndexSelected(int index) {
        EditProfileViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null) ? true : false;
        if (viewModelJavaLangObjectNull) {

            viewModel.save();
        }
    }
    //endregion
}
