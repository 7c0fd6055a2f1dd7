/*
 * Binds a chat-detail view model to a RecyclerView by reading the list held in the model's menus
 * StateFlow and submitting it without animation. Three dirty bits drive rebinding: 1 when the
 * observed flow emits, 2 when a view model is set, and 4 from invalidateAll. Any of them makes
 * executeBindings register the flow again in observer slot 0 and resubmit the list. Flags change
 * only under the instance lock, and executeBindings takes a snapshot of them and clears them
 * before it reads the model.
 */
package app.databinding;

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.callback.RecyclerViewExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;

public final class ChatDetailBinding extends ChatDetailBinding8 {
    /**
     * Gives two view ids binding indexes 2 and 3, so mapBindings records those views even though
     * no expression binds them.
     */
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362329, 2);
        sViewsWithIds.put(2131362274, 3);
    }

    public ChatDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: index 0 is the root coordinator layout, 1 the message
        // list, and 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ChatDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((ConstraintLayout) bindings[2]), ((RecyclerView) bindings[1]));

        // invalidateAll replaces this at once, because it assigns the flags rather than ORing into
        // them.
        this.dirtyFlags = -1;

        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.messageList.setTag(null);

        // Lets this binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long _flag;
        synchronized(this) {
            // Reading and clearing together under the lock means a flow emission during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            _flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StateFlow chatFlow = null;

        ChatDetailViewModel model = this.viewModel;
        long changed = _flag & 7;
        List messages = null;
        if(changed != 0) {
            if(model !=  null) {
                chatFlow = model.menus;
            }

            // Points observer slot 0 at the current flow, so a later emission reaches
            // onFieldChange with localFieldId 0; with no model the flow is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, chatFlow);

            if(chatFlow !=  null) {
                messages = (List) chatFlow.getValue();
            }
        }
        if(changed != 0) {
            // messages stays null when there is no model or no flow, and that null is still passed
            // on.
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.messageList, messages);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeChatBots((StateFlow) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChatBots(StateFlow chatBots, int fieldId) {
        // Field id 0 means the flow value itself changed; returning true asks the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ChatDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns bit 4 alone and drops pending bits 1 and 2, but mask 7 still covers bit 4,
            // so the next pass rebinds everything.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if(20 == variableId) {
            setViewModel((ChatDetailViewModel) variable);
            return handled;
        }
        return false;
    }
}
