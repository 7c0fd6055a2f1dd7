/*
 * Binds a chat detail screen's two buttons, message input hint and status text to the chat view
 * model's state flow. For each of the four, it picks one of two string resources depending on
 * whether the state's chat bot reports the default language. Setting the view model, a state
 * emission or a full invalidation each sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-registers the flow and writes all four
 * texts. The constructor calls invalidateAll last, so the first pass runs with the
 * full-invalidation bit set.
 */
package app.databinding;

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;

import app.ui.base.BaseViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.model.ChatBot;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ChatDetailBinding7 extends ChatDetailBinding6 {

    // The base class's views and view model under the names the bindings below use.

    private final Button primaryButton = super.sendButton;

    private final Button secondaryButton = super.cancelButton;

    private final EditText inputEdit = super.messageInput;

    private final TextView titleText = super.statusText;

    // The base class's views and view model under the names the bindings below use.

    private ChatDetailViewModel mViewModel;

    /**
     * Maps a layout id to binding slot 5, so mapBindings also collects that view.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the observed state flow emitted, bit 2 means the view model variable was set,
     * and bit 4 means a full invalidation. It starts at -1, so every bit is set until
     * invalidateAll narrows it to 4.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(2131362746, 5);
    }

    public ChatDetailBinding7(@NonNull DataBindingComponent fragmentBindingComponent, @NonNull View root) {
        // Six slots: 0 is the root frame, 1 to 4 are the text, input and button views, and 5 is
        // the view mapped by id.
        this(fragmentBindingComponent, root, ViewDataBinding.mapBindings(fragmentBindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChatDetailBinding7(DataBindingComponent fragmentBindingComponent, View root, Object[] bindings) {
        super(fragmentBindingComponent, root, (Button) bindings[3], (Button) bindings[4], (EditText) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.primaryButton.setTag((Object) null);
        this.secondaryButton.setTag((Object) null);
        this.inputEdit.setTag((Object) null);
        ((FrameLayout) bindings[0]).setTag((Object) null);
        this.titleText.setTag((Object) null);
        // Tagging the root with this binding lets the data binding library find the binding from
        // the view.
        root.setTag(R.id.dataBinding, this);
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
        // Only variable id 20, the view model, is accepted; any other id returns false so the
        // caller knows it was not handled.
        if (20 != variableId) {
            return false;
        }
        this.mViewModel = (ChatDetailViewModel) variable;
        // Mirrors the value into the base class's viewModel field as well.
        this.viewModel = this.mViewModel;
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
        // Local field 0 is the state flow registered in executeBindings. A field id of 0 marks bit
        // 1 and reports a change; any other field id is ignored.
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
            // Flags are read and cleared under the lock, so a change arriving during a pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseViewModel viewModel = this.mViewModel;
        long stateDirty = dirtyFlags & 7L;
        ChatBot.BasicChatBot chatBot = null;
        String primaryButtonText = null;
        String secondaryButtonText;
        String inputHint;
        String title;
        if (stateDirty != 0L) {
            StateFlow _state = viewModel != null ? viewModel.state : null;
            boolean isDefault = false;
            // Registering on each pass points the observation at the current view model's flow, or
            // removes it when the view model or its flow is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, _state);
            ChatDetailViewModel.ChatState state = _state != null ? (ChatDetailViewModel.ChatState) _state.getValue() : null;
            if (state != null) {
                chatBot = state.chatBot;
            }
            if (chatBot != null) {
                // A null state or null chat bot leaves isDefault false, so the non-default string
                // of each pair is shown.
                isDefault = chatBot.isDefaultLanguage();
            }
            if (stateDirty != 0L) {
                if (isDefault) {
                    // These branch bits record which string set was chosen; the writes below only
                    // test the low three bits.
                    dirtyFlags = dirtyFlags | 16L | 64L | 256L | 1024L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 32L | 128L | 512L;
                }
            }
            // Each line picks from a pair of resource ids: isDefault true takes the first id,
            // false the second.
            inputHint = this.inputEdit.getResources().getString(isDefault ? 2131886252 : 2131886251);
            title = this.titleText.getResources().getString(isDefault ? 2131886245 : 2131886244);
            primaryButtonText = this.primaryButton.getResources().getString(isDefault ? 2131886355 : 2131886354);
            secondaryButtonText = this.secondaryButton.getResources().getString(isDefault ? 2131886365 : 2131886364);
        } else {
            inputHint = null;
            title = null;
            secondaryButtonText = null;
        }
        // Texts are written only when one of the three low bits is set; otherwise all four views
        // keep their current text.
        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonText);
            this.inputEdit.setHint(inputHint);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
