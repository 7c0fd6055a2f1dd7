/*
 * Binds a settings form for a RainbowPuppySettingViewModel in both directions. Two StateFlows are
 * observed. state (local field 0, dirty bit 1) drives the name validation errors. puppyInfo (local
 * field 1, bit 2) fills the description, name and user-name fields, the preview image, the length
 * counter and the nickname layout. setViewModel sets bit 4 and invalidateAll sets bit 8.
 * executeBindings uses mask 13 (bits 1, 4, 8) and mask 14 (bits 2, 4, 8) to choose which flow to
 * re-read. Text typed in the three fields returns through IntStringListener callbacks to
 * onStringResult, which wraps it in an update for viewModel.updateState.
 */
package app.databinding;

import ai.raltelio.dearmate.view.mate.RainbowPuppySettingViewModel;
import ai.raltelio.dearmate.view.mate.SetDescUpdate;
import ai.raltelio.dearmate.view.mate.SetRainbowPuppyNameUpdate;
import ai.raltelio.dearmate.view.mate.RainbowPuppyValueUpdate;

import app.binding.callback.EditTextExtensionsKt;
import app.binding.callback.ImageLoader;
import app.binding.listener.IntStringListener;
import app.binding.callback.TextInputLayoutExtensionsKt;
import app.chatbot.ui.ChatBotUiModel;
import app.chatbot.ui.UserNameUiModel;
import app.util.AppUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class RainbowPuppySettingBinding4 extends RainbowPuppySettingBinding3 implements IntStringListener.IntStringAction {

    // The base class's views and view model under the names the bindings below use.

    private final TextView errorView2 = super.errorView;

    /**
     * Each listener is built with the source id that onStringResult branches on: 2 for
     * descCallback, 3 for nameCallback, 1 for tagCallback.
     */
    public final IntStringListener descCallback;
    public final IntStringListener nameCallback;
    public final IntStringListener tagCallback;
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 8.
     */
    public long dirtyFlags = -1L;
    /**
     * mapBindings reads the keys as view ids and the values as slots in the nineteen-entry
     * bindings array.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362202, 9);
        viewIdMap.put(2131362200, 10);
        viewIdMap.put(2131362378, 11);
        viewIdMap.put(2131362680, 12);
        viewIdMap.put(2131362682, 13);
        viewIdMap.put(2131362681, 14);
        viewIdMap.put(2131362683, 15);
        viewIdMap.put(2131362020, 16);
        viewIdMap.put(2131362685, 17);
        viewIdMap.put(2131362708, 18);
    }

    public RainbowPuppySettingBinding4(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots; slots 9 to 18 are filled from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIdMap));
    }

    private RainbowPuppySettingBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ComposeView) bindings[16], (EditText) bindings[5], (TextInputEditText) bindings[8],
                (TextInputEditText) bindings[3], (ImageView) bindings[1], (ImageView) bindings[11],
                (ConstraintLayout) bindings[0], (TextInputLayout) bindings[7], (TextInputLayout) bindings[2],
                (TextView) bindings[6], (TextView) bindings[4]);
        // Clears the tags mapBindings used to locate these views.
        this.nameInput.setTag(null);
        this.titleEdit.setTag(null);
        this.contentEdit.setTag(null);
        this.previewImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.counterView.setTag(null);
        this.errorView2.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Built before invalidateAll, so the callbacks already exist when the first pass attaches
        // them.
        this.descCallback = new IntStringListener(this, 2);
        this.nameCallback = new IntStringListener(this, 3);
        this.tagCallback = new IntStringListener(this, 1);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits that onFieldChange sets during this pass wait
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String chatBotImg = null;
        boolean invalidUserName = false;
        ChatBotUiModel ai2 = null;
        String nameErrorText = null;
        boolean invalidPuppyName = false;
        String chatBotDesc = null;
        boolean nicknameVisible = false;
        String aiUserName = null;
        String descLength = null;
        float descErrorTextSize = 0;
        String userNameErrorText = null;
        String defaultPuppyName = null;
        RainbowPuppySettingViewModel rainbowPuppySettingViewModel = this.viewModel;
        String aiName = null;

        if ((dirtyFlags & 15L) != 0) {

                // Bits 1, 4 or 8: re-read the state flow and the default name used as error text.
                if ((dirtyFlags & 13L) != 0) {

                    kotlinx.coroutines.flow.StateFlow stateField = null;
                    if (rainbowPuppySettingViewModel != null) {
                        defaultPuppyName = rainbowPuppySettingViewModel.defaultPuppyName;
                        stateField = rainbowPuppySettingViewModel.state;
                    }

                    // Keeps local field 0 observing the current view model's state flow, so its
                    // emissions reach onFieldChange case 0.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateField);
                    RainbowPuppySettingViewModel.State state = null;
                    if (stateField != null) {
                        state = (RainbowPuppySettingViewModel.State) stateField.getValue();
                    }

                    if (state != null) {
                        invalidUserName = state.invalidUserName;
                        invalidPuppyName = state.invalidPuppyName;
                    }
                    dirtyFlags |= invalidUserName ? 512L : 256L;
                    dirtyFlags |= invalidPuppyName ? 128L : 64L;
                }

                // Bits 2, 4 or 8: re-read puppyInfo and every value derived from it.
                if ((dirtyFlags & 14L) != 0) {

                    kotlinx.coroutines.flow.StateFlow puppyInfo = null;
                    if (rainbowPuppySettingViewModel != null) {
                        puppyInfo = rainbowPuppySettingViewModel.puppyInfo;
                    }

                    // Keeps local field 1 observing puppyInfo, so its emissions reach
                    // onFieldChange case 1.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, puppyInfo);
                    if (puppyInfo != null) {
                        ai2 = (ChatBotUiModel) puppyInfo.getValue();
                    }

                    if (ai2 != null) {
                        chatBotImg = ai2.chatBotImg;
                        chatBotDesc = ai2.desc;
                        aiUserName = ai2.userName;
                        aiName = ai2.name;
                    }

                    if (rainbowPuppySettingViewModel != null) {
                        // counts the selected nicknames equal to the view model's default user name
                        int values = 0;
                        for (UserNameUiModel item : ai2.selectableNicknames) {
                            if (ai2.userName != null && Objects.equals(item.name, rainbowPuppySettingViewModel.defaultUserName) && item.selected) {
                                // The count would wrap negative past Int.MAX_VALUE, so the Kotlin
                                // helper throws instead of returning a negative count.
                                if (++values < 0) {
                                    kotlin.collections.CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }

                        // Example: a single selected item named like defaultUserName gives values
                        // 1, so the nickname layout is shown; no match, or a null ai2.userName,
                        // leaves 0 and false.
                        nicknameVisible = values > 0;
                    }
                    dirtyFlags |= nicknameVisible ? 32L : 16L;

                    // Picks one of two dimension resources by nicknameVisible; the result is later
                    // applied as errorView2's top margin.
                    descErrorTextSize = this.errorView2.getResources().getDimension(nicknameVisible ? 2131165835 : 2131165836);

                    int desc = 0;
                    if (chatBotDesc != null) {
                        desc = chatBotDesc.length();
                    }

                    // Example: a 37-character description gives "37/100", and a null one gives
                    // "0/100".
                    descLength = desc + "/100";
                }
        }

        // The error text is the default puppy name only for a field flagged invalid; a valid field
        // keeps null.
        if ((dirtyFlags & 13L) != 0) {
                if (invalidUserName) {
                    userNameErrorText = defaultPuppyName;
                }
                if (invalidPuppyName) {
                    nameErrorText = defaultPuppyName;
                }
            }

        if ((dirtyFlags & 14L) != 0) {
                // The text fields take puppyInfo's values: nameInput the description, titleEdit
                // the name, contentEdit the user name.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, chatBotDesc);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, aiName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, aiUserName);

                ImageView previewImage = this.previewImage;
                // chatBotImg is null when puppyInfo has no value, so the loader is passed a null
                // path together with the fallback drawable.
                ImageLoader.loadImageInternal(previewImage, chatBotImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(previewImage.getContext(), 2131230876), true, null, null, false, null, null);
                // contentLayout is shown or gone according to nicknameVisible, and it also gets
                // the user-name validation below.
                AppUtils.setVisibleOrGone(this.contentLayout, nicknameVisible);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.counterView, descLength);
                AppUtils.setMarginTop(this.errorView2, descErrorTextSize);

        }
        // Only invalidateAll sets bit 8, so the text listeners are attached on a full
        // invalidation, not on view model or flow changes.
        if ((dirtyFlags & 8L) != 0) {

                // Each field's listener feeds onStringResult: nameInput with id 2, titleEdit with
                // 3, contentEdit with 1.
                EditTextExtensionsKt.addTextChangeListener(this.nameInput, descCallback);
                EditTextExtensionsKt.addTextChangeListener(this.titleEdit, nameCallback);
                EditTextExtensionsKt.addTextChangeListener(this.contentEdit, tagCallback);
        }

        if ((dirtyFlags & 13L) != 0) {


                // Valid means not flagged invalid; for example, invalidPuppyName true passes false
                // with defaultPuppyName as the error text.
                TextInputLayoutExtensionsKt.setValidationState(this.titleLayout, !invalidPuppyName, nameErrorText, defaultPuppyName);

                TextInputLayoutExtensionsKt.setValidationState(this.contentLayout, !invalidUserName, userNameErrorText, defaultPuppyName);
            }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 8 falls inside every mask executeBindings tests, so every section runs,
                // including listener attachment.
                dirtyFlags = 8;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object aiName, int fieldId) {
        // aiName is the changed observable here; the local field ids match the registrations in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                kotlinx.coroutines.flow.StateFlow viewModelState = (kotlinx.coroutines.flow.StateFlow) aiName;
                        // Only field id 0 counts as a value change; other ids are ignored.
                        if (fieldId != 0) {
                            return false;
                        }
                        synchronized(this) {
                            // Bit 1 re-runs only the validation section.
                            dirtyFlags |= 1;
                        }
                        return true;
            case 1 :
                kotlinx.coroutines.flow.StateFlow viewModelPuppyInfo = (kotlinx.coroutines.flow.StateFlow) aiName;
                        if (fieldId != 0) {
                            return false;
                        }
                        synchronized(this) {
                            // Bit 2 re-runs only the puppyInfo section, not the validation
                            // section.
                            dirtyFlags |= 2;
                        }
                        return true;
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
            if (20 == variableId) {
                // Routes through setViewModel so both paths set the same dirty bit.
                setViewModel((RainbowPuppySettingViewModel) viewModel);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setViewModel(RainbowPuppySettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 is in both mask 13 and mask 14, so both flows are re-read and re-registered
            // against the new view model.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
    @Override
    public final void onStringResult(int sourceId, String aiName) {
        // Read once; with no view model, the typed text is dropped.
        RainbowPuppySettingViewModel viewModel = this.viewModel;

        // Each source id chooses the update type, and the text is passed on unchanged.
        if (sourceId == 1) {
                if (viewModel != null) {
                    viewModel.updateState(new RainbowPuppyValueUpdate(aiName));
                }
        }
        else if (sourceId == 2) {
                if (viewModel != null) {
                    viewModel.updateState(new SetDescUpdate(aiName));
                }
        }
        else if (sourceId == 3) {
                if (viewModel != null) {
                    viewModel.updateState(new SetRainbowPuppyNameUpdate(aiName));
                }
        }
    }
}
