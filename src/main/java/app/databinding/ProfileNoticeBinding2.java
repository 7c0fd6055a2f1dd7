/*
 * Connects a notice-edit screen to its view model in both directions. The view model's state
 * supplies the edit text's content and whether the button is enabled, while typing and tapping
 * flow back into the view model. The bits are 1 for a state flow change, 2 for a new view model
 * and 4 for a full invalidation. Text changes reach onStringResult through mCallback1, which wraps
 * the text in SetContentState and updates the state. The state flow then emits, onFieldChange sets
 * bit 1, and executeBindings writes the content back. Button taps reach onIndexSelected through
 * mCallback2, which calls save.
 */
package app.databinding;

import ai.raltelio.dearmate.view.setting.profilenotice.ProfileNoticeViewModel;
import ai.raltelio.dearmate.view.setting.profilenotice.SetContentState;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.EditTextExtensionsKt;
import app.binding.listener.IntClickListener;
import app.binding.listener.IntStringListener;
import app.ui.base.BaseViewModel;
import kotlinx.coroutines.flow.StateFlow;

public final class ProfileNoticeBinding2 extends ProfileNoticeBinding
        implements IntStringListener.IntStringAction, IntClickListener.IntAction {

    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        // Maps four untagged view ids to slots 3 to 6; slot 5 is passed to the base class as the
        // toolbar.
        idToIndex.put(2131362202,3);
        idToIndex.put(2131362200,4);
        idToIndex.put(2131362619,5);
        idToIndex.put(2131362726,6);
    }

    public long dirtyFlags = -1L;

    /**
     * Created once in the constructor with source ids 1 and 2; the handlers below do not read the
     * id.
     */
    public final IntStringListener mCallback1;
    public final IntClickListener mCallback2;

    public ProfileNoticeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, idToIndex));
    }

    private ProfileNoticeBinding2(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[2],   // button
                (EditText) bindings[1], // editText
                (Toolbar) bindings[5]); // toolbar

        this.button.setTag(null);
        this.editText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Built before invalidateAll schedules the first pass, which attaches them to the views.
        this.mCallback1 = new IntStringListener(this, 1);
        this.mCallback2 = new IntClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only bit that attaches the listeners, so they are added on the first
            // pass and again on each later invalidateAll.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (20 == variableId) {
            this.viewModel = (ProfileNoticeViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyPropertyChanged(20);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the state flow registered in executeBindings; only fieldId 0 counts as
        // a change.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        Boolean isValid = null;
        String content = null;

        long dirty = 0;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        BaseViewModel vm = this.viewModel;

        // Mask 7 covers all three bits, so any change re-registers the state flow of the current
        // view model and rereads the content and validity.
        long dep = dirty & 7L;
        boolean enabled = false;
        if (dep != 0) {
            StateFlow stateValue = vm != null ? vm.state : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateValue);
            ProfileNoticeViewModel.ProfileNoticeState state = null;
            if (stateValue != null) {
                state = (ProfileNoticeViewModel.ProfileNoticeState) stateValue.getValue();
            }
            if (state != null) {
                content = state.content;
                isValid = state.isValid;
            }
            // safeUnbox turns a null Boolean into false, so with no view model or no state the
            // button is disabled.
            enabled = ViewDataBinding.safeUnbox(isValid);
        }

        if (dep != 0) {
            this.button.setEnabled(enabled);
            // TextViewBindingAdapter.setText skips the call when the text has not changed, so
            // writing back the content just typed does not reset the edit text.
            TextViewBindingAdapter.setText(this.editText, content);
        }

        if ((dirty & 4L) != 0) {
            this.button.setOnClickListener(mCallback2);

            // Listener wiring depends only on bit 4, not on the view model, because the handlers
            // read the current view model when they fire.
            EditTextExtensionsKt.addTextChangeListener(this.editText, mCallback1);
        }
    }

    @Override
    public final void onStringResult(int sourceId, String content) {
        // Reads the view model at call time; with none set, the text change is dropped.
        ProfileNoticeViewModel vm = this.viewModel;
        if (vm != null) {
            vm.updateState(new SetContentState(content));
        }
    }

    @Override
    public final void onIndexSelected(int sourceId) {
        // A tap with no view model set does nothing.
        ProfileNoticeViewModel vm = this.viewModel;
        if (vm != null) {
            // runs the notice edit on the view model's coroutine scope
            vm.save();
        }
    }
}
