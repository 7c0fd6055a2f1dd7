/*
 * Binds an EvnoTroViewModel to the EvnoTro layout and its included loading layout. The view
 * model's answer-list and UI-state StateFlows are observed. Their changes, a new view model, or
 * invalidateAll set bits in dirtyFlags, and executeBindings then reads and clears those bits and
 * updates only the views those bits cover. Clicks on the send button and divider, and edits in the
 * message input, come back through IntClickListener and IntStringListener callbacks keyed by id
 * and become view-model calls.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.AnimatedInsetFrameLayout;
import ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel;
import ai.raltelio.dearmate.view.evnotro.UpdateInputText;

import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.base.BaseViewModel;
import app.binding.listener.IntClickListener;
import app.binding.listener.IntStringListener;
import coroutines.CoroutineLauncher;
import app.binding.callback.EditTextExtensionsKt;
import app.binding.callback.RecyclerViewExtensionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.util.AppUtils;
import app.util.CoroutineScopes;

public final class EvnoTroBindingImpl extends EvnoTroBinding implements IntStringListener.IntStringAction, IntClickListener.IntAction {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding indexes 9 to 12 for mapBindings; of these, only index 9, the
     * toolbar, is passed on to a field.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits are 1 for the answers flow, 2 for the state flow, 4 for the view model and 8 for
     * a full invalidate. The field is read and written under synchronized(this), and the
     * constructor's invalidateAll replaces the initial -1 with 8.
     */
    public long dirtyFlags = -1;
    public final LoadingBinding loadingBinding;
    public final TextView answerEmptyTitleText;
    public final Group answerEmptyGroup;
    public final IntStringListener editTextaddTextChangeListener;
    public final IntClickListener viewsOnClickListener1;
    public final IntClickListener viewFOnClickListener;

    static {
        ViewDataBinding.IncludedLayouts bindings = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = bindings;
        // The view at index 1 hosts the included loading layout, whose binding is stored at index
        // 8 of the 13 slots.
        bindings.setIncludes(1, new String[]{"loading"}, new int[]{8}, new int[]{2131558610});

        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362619, 9);
        sViewsWithIds.put(2131362714, 10);
        sViewsWithIds.put(2131362217, 11);
        sViewsWithIds.put(ai.raltelio.dearmate.R.id.bottom, 12);
    }

    public EvnoTroBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private EvnoTroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These slot indexes must match the layout: 7 is the send button, 6 the input, 4 the
        // divider, 3 the answer list and 9 the toolbar.
        super(
                bindingComponent,
                root,
                (Button) bindings[7],
                (EditText) bindings[6],
                (View) bindings[4],
                (RecyclerView) bindings[3],
                (Toolbar) bindings[9]
        );
        sendButton.setTag(null);
        messageInput.setTag(null);
        divider.setTag(null);
        ((AnimatedInsetFrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        loadingBinding = (LoadingBinding) bindings[8];
        // Registers the included loading binding as contained in this one.
        if (loadingBinding != null) {
            setContainedBinding(loadingBinding);
        }
        answerEmptyTitleText = (TextView) bindings[2];
        answerEmptyTitleText.setTag(null);
        answerEmptyGroup = (Group) bindings[5];
        answerEmptyGroup.setTag(null);
        answerList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 2, 3 and 1 come back as the index in onStringResult and onIndexSelected.
        // Creating the listeners before invalidateAll lets the first bind attach them.
        editTextaddTextChangeListener = new IntStringListener(this, 2);
        viewsOnClickListener1 = new IntClickListener(this, 3);
        viewFOnClickListener = new IntClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs the value 8, which every mask in executeBindings includes, so
            // the next pass redoes all views and listeners; the loading binding is invalidated
            // alongside.
            dirtyFlags = 8;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loading binding also counts, because executeBindings runs it last.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 20 returns false and leaves viewModel unchanged.
        if (20 != variableId) {
            return false;
        }
        viewModel = (EvnoTroViewModel) variable;
        synchronized (this) {
            // Bit 4 is in both masks 13 and 14, so a new view model causes both flows to be
            // re-read and re-registered.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(20);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the registration slots from executeBindings: 0 is listItems and 1 is
        // state. Only field id 0 marks a bit, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAnswers(fieldId);
            case 1:
                return onChangeViewModelState(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAnswers(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelState(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void onStringResult(int index, String chars) {
        BaseViewModel viewModel8 = viewModel;
        boolean viewModelNotNull = viewModel8 != null;
        if (viewModelNotNull) {
            viewModel8.updateState(new UpdateInputText(chars));
        }
    }

    @Override
    public final void onIndexSelected(int index) {
        int viewModelNotNull = 0;
        // Index 1 comes from the divider listener and index 3 from the send button; any other
        // index does nothing.
        if (index != 1) {
            if (index == 3) {
                EvnoTroViewModel viewModel6 = viewModel;
                if (viewModel6 != null) {
                    viewModelNotNull = 1;
                }
                if (viewModelNotNull != 0) {
                    viewModel6.updateMessage();
                }
            }
        } else {
            BaseViewModel viewModel2 = viewModel;
            if (viewModel2 != null) {
                viewModelNotNull = 1;
            }
            if (viewModelNotNull != 0) {
                try {
                    // On a divider tap, the state is copied with its loading, title, message,
                    // confirm, answer id, question and comments values kept, and with false and
                    // null passed as the last two copy arguments.
                    MutableStateFlow stateFlow = viewModel2.mutableState;
                    Object oldValue;
                    BaseViewModel.ViewState newState;
                    // Retry until the state update is applied atomically
                    do {
                        oldValue = stateFlow.getValue();
                        EvnoTroViewModel.UiState old = (EvnoTroViewModel.UiState) oldValue; newState = old.copy(old.isLoading, old.title, old.userMessage, old.isEnableConfirm, old.getAnswerId(), old.getQuestion(), old.getComments(), false, null);
                    } while (!stateFlow.compareAndSet(oldValue, newState));
                    // Once the swap succeeds, the new state's saved form, when it is non-null, is
                    // put in savedStateHandle under "keyState".
                    Parcelable state = newState.getSavedState();
                    if (state != null) {
                        viewModel2.savedStateHandle.set("keyState", state);
                    }
                } catch (Exception exception) {
                    // Any exception, such as a failed UiState cast, is printed and swallowed.
                    exception.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        // Copying and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits for another pass rather than being lost.
        synchronized (this) {
            dirtyFlags2 = dirtyFlags;
            dirtyFlags = 0;
        }
        EvnoTroViewModel viewModel6 = viewModel;
        boolean sendEnabled = false;
        String userMessage = null;
        List answers;
        String title;
        boolean loading;
        boolean empty;
        // The masks are 13 = 1|4|8 for the answers and 14 = 2|4|8 for the state. For example, a
        // state emission alone gives flags 2, so 2 & 13 = 0 skips the list while 2 & 14 = 2
        // refreshes the state views.
        if ((dirtyFlags2 & 15) != 0) {
            if ((dirtyFlags2 & 13) != 0) {
                StateFlow answersFlow = viewModel6 != null ? viewModel6.listItems : null;
                // Moves registration slot 0 to the current view model's flow; a null flow leaves
                // nothing observed in that slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, answersFlow);
                if (answersFlow != null) {
                    answers = (List) answersFlow.getValue();
                } else {
                    answers = null;
                }
            } else {
                answers = null;
            }
            if ((dirtyFlags2 & 14) != 0) {
                StateFlow stateFlow = viewModel6 != null ? viewModel6.state : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateFlow);
                EvnoTroViewModel.UiState uiState = stateFlow != null ? (EvnoTroViewModel.UiState) stateFlow.getValue() : null;
                if (uiState != null) {
                    sendEnabled = uiState.isEnableConfirm;
                    userMessage = uiState.userMessage;
                    title = uiState.title;
                    loading = uiState.isLoading;
                    // The empty group is shown only when the state has no answer id.
                    empty = uiState.getAnswerId() == null;
                } else {
                    // Without a state value, send is disabled, the texts are null, and false is
                    // used for both loading and the empty group.
                    empty = false;
                    loading = false;
                    title = null;
                }
            } else {
                empty = false;
                loading = false;
                title = null;
            }
        } else {
            empty = false;
            loading = false;
            answers = null;
            title = null;
        }
        if ((dirtyFlags2 & 14) != 0) {
            sendButton.setEnabled(sendEnabled);
            // TextViewBindingAdapter.setText leaves the view untouched when its contents already
            // equal userMessage.
            TextViewBindingAdapter.setText(messageInput, userMessage);
            AppUtils.setVisibleOrGone(loadingBinding.getRoot(), loading);
            TextViewBindingAdapter.setText(answerEmptyTitleText, title);
            AppUtils.setVisibleOrGone(answerEmptyGroup, empty);
        }
        // Bit 8 comes only from invalidateAll, so listeners are attached on the first pass and
        // after full invalidations, not on every state change.
        if ((dirtyFlags2 & 8) != 0) {
            sendButton.setOnClickListener(viewsOnClickListener1);
            EditTextExtensionsKt.addTextChangeListener(messageInput, editTextaddTextChangeListener);
            divider.setOnClickListener(viewFOnClickListener);
        }
        if ((dirtyFlags2 & 13) != 0) {
            // answers is null when there is no view model or no flow.
            RecyclerViewExtensionsKt.submitListWithoutAnimation(answerList, answers);
        }
        executeBindingsOn(loadingBinding);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included loading binding gets the same lifecycle owner as this one.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }
}
