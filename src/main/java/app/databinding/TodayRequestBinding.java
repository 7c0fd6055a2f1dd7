/*
 * Binds a request screen: the view model's state StateFlow sets the send button's enabled state,
 * the input text and an included loading overlay, and its history StateFlow fills a RecyclerView.
 * Edits to the input flow back through onStringResult, which rewrites the view model's mutable
 * state, and send clicks go through onIndexSelected to submit. The dirty bits are 1 for a state
 * emission, 2 for a history emission, 4 for a new view model and 8 for a full invalidation, and
 * each group of views updates only when a bit it depends on is set. The included loading binding
 * follows this one for lifecycle owner, invalidation, pending status and execution.
 */
package app.databinding;

import ai.raltelio.dearmate.util.widget.AnimatedInsetFrameLayout;
import ai.raltelio.dearmate.view.todayrequest.TodayRequestViewModel;

import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.callback.EditTextExtensionsKt;
import app.binding.callback.RecyclerViewExtensionsKt;
import app.ui.base.BaseViewModel;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.binding.listener.IntClickListener;
import app.binding.listener.IntStringListener;
import app.util.AppUtils;
import app.util.CoroutineScopes;

public final class TodayRequestBinding extends TodayRequestBinding2 implements IntStringListener.IntStringAction, IntClickListener.IntAction {
    // The base class's views and view model under the names the bindings below use.
    private final EditText inputText = super.chatInput;
    private final RecyclerView requestList = super.list;
    // The base class's views and view model under the names the bindings below use.
    private TodayRequestViewModel viewModel;
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final LoadingBinding loadingBinding;

    public final IntStringListener questionWatcher;

    public final IntClickListener sendClickListener;

    public long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Binding index 1 includes one layout named "loading", whose binding lands at index 5 of
        // the mapped array.
        sIncludes.setIncludes(1, new String[] { "loading" }, new int[] { 5 }, new int[] { 2131558610 });
        sViewsWithIds = new SparseIntArray();
        // Gives five more views indexes 6 to 10; of these only index 6, the toolbar, is passed to
        // the base class.
        sViewsWithIds.put(2131362619, 6);
        sViewsWithIds.put(2131362202, 7);
        sViewsWithIds.put(2131362200, 8);
        sViewsWithIds.put(2131362726, 9);
        sViewsWithIds.put(2131362691, 10);
    }

    public TodayRequestBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TodayRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root inset frame, 1 the inner layout, 2 the input, 3 the list, 4 the send
        // button, 5 the loading binding and 6 the toolbar.
        super(bindingComponent, root, ((Button)bindings[4]), ((EditText)bindings[2]), ((RecyclerView)bindings[3]), ((Toolbar)bindings[6]));

        this.dirtyFlags = -1;

        this.sendButton.setTag(null);
        this.inputText.setTag(null);
        ((AnimatedInsetFrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);

        this.loadingBinding = ((LoadingBinding) bindings[5]);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.loadingBinding);
        this.requestList.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Source ids 1 and 2 are handed back to onStringResult and onIndexSelected, and both of
        // those ignore them.
        this.questionWatcher = new IntStringListener(this, 1);
        this.sendClickListener = new IntClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long _flag;
        synchronized(this) {
            _flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        TodayRequestViewModel model = this.viewModel;
        boolean isEnable = false;
        List historyItems = null;

        String question = null;
        boolean isLoading = false;
        // 0xf covers all four bits. Inside, mask 0xd (bits 1, 4 and 8) picks the state flow and
        // 0xe (bits 2, 4 and 8) the history flow. After a history emission the flags are 2, and 2
        // & 0xd is 0, so only the list is resubmitted. After setVariable the flags are 4, so both
        // flows are read again.
        if((0xfL & _flag) != 0) {
            if((_flag & 0xdL) != 0) {
                StateFlow stateFlow = model !=  null ? model.state : null;
                // Slot 0 tracks state and slot 1 tracks history, matching the cases in
                // onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow);
                TodayRequestViewModel.State state = null;
                if(stateFlow !=  null) {
                    state = (TodayRequestViewModel.State) stateFlow.getValue();
                }

                // With no model or no state value, the button stays disabled, the text is null and
                // the loading view is hidden.
                if(state !=  null) {
                    isEnable = state.isEnable;
                    question = state.question;
                    isLoading = state.isLoading;
                }
            }
            if((_flag & 0xeL) != 0) {
                StateFlow historyFlow = model !=  null ? model.history : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, historyFlow);

                if(historyFlow !=  null) {
                    historyItems = (List) historyFlow.getValue();
                }
            }
        }
        if((_flag & 0xdL) != 0) {
            this.sendButton.setEnabled(isEnable);
            TextViewBindingAdapter.setText(this.inputText, question);
            AppUtils.setVisibleOrGone(this.loadingBinding.loadingView, isLoading);
        }
        // Bit 8 comes only from invalidateAll, so the click listener and text watcher are attached
        // on a full invalidation, not on every state change.
        if((_flag & 8L) != 0) {
            this.sendButton.setOnClickListener(this.sendClickListener);
            EditTextExtensionsKt.addTextChangeListener(this.inputText, this.questionWatcher);
        }
        if((_flag & 0xeL) != 0) {
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.requestList, historyItems);
        }
        // Runs the loading include's pending bindings on every pass, even when this binding had no
        // bits set.
        executeBindingsOn(this.loadingBinding);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        if (20 == variableId) {
            this.viewModel = (TodayRequestViewModel) variable;
            this.mViewModel = this.viewModel;
            synchronized(this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(20);
            requestRebind();
            handled = true;
        }
        return handled;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner, so its observation follows this binding's lifecycle.
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeState((StateFlow) object, fieldId);
            case 1 :
                return onChangeHistory((StateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onChangeState(StateFlow state, int fieldId) {
        switch(fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeHistory(StateFlow history, int fieldId) {
        switch(fieldId) {
            case 0 :
                synchronized(this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onIndexSelected(int sourceId) {
        TodayRequestViewModel model = this.viewModel;
        // Does nothing when no view model is set.
        if((model !=  null ? 1 : 0) != 0) {
            model.submit();
        }
    }

    @Override
    public final void onStringResult(int sourceId, String question) {
        BaseViewModel model = this.viewModel;
        if((model !=  null ? 1 : 0) != 0) {
            try {
                MutableStateFlow state = model.mutableState;
                Object savedUiState;
                BaseViewModel.ViewState nextState;

                // Retry until the new state is published atomically.
                do {
                    savedUiState = state.getValue();
                    // Keeps loading and mates, stores the new text, and enables sending only for
                    // non-empty text: "hi" gives isEnable true and "" gives false. If another
                    // writer changed the state after the read, compareAndSet fails and the copy is
                    // rebuilt from the fresh value.
                    TodayRequestViewModel.State old = (TodayRequestViewModel.State) savedUiState; nextState = old.copy(old.isLoading, question, old.getMates(), question.length() > 0);
                } while (!state.compareAndSet(savedUiState, nextState));

                // Only a non-null saved-state Parcelable is written to savedStateHandle, under
                // "keyState".
                Parcelable parcelable = nextState.getSavedState();
                if (parcelable != null) {
                    String key = "keyState";

                    model.savedStateHandle.set(key, parcelable);
                }
            } catch (Exception e) {
                // Any exception, such as a cast failure when the state is not this screen's State
                // type, is printed and swallowed, so it never reaches the caller of the text
                // watcher.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work still pending in the loading include.
        return loadingBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns bit 8 alone; all three masks in executeBindings include it, so the next pass
            // rebuilds every view.
            dirtyFlags = 8;
        }
        this.loadingBinding.invalidateAll();

        requestRebind();
    }
}
