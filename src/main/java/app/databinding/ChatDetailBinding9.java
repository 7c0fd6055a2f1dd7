/*
 * Binds a chat list RecyclerView to the emoji StateFlow of a ChatDetailViewModel. Three events set
 * a bit in dirtyFlags and request a rebind: setViewModel, a flow emission reported through
 * onFieldChange, and invalidateAll. executeBindings then takes and clears those bits under the
 * object lock, re-registers the flow observer and submits the flow's current list. All three bits
 * fall inside the single 0x7 mask, so any change resubmits the whole list.
 */
package app.databinding;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.chat.ChatDetailViewModel;
import app.binding.callback.RecyclerViewExtensionsKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** 챗 디테일 (채팅방) 화면의 Data Binding 클래스입니다. */
public final class ChatDetailBinding9 extends ChatDetailBinding10 {
    /**
     * Maps view ids to slots 2 and 3 of the four-slot array that mapBindings fills; slot 2, from
     * add_emojis, is the ConstraintLayout handed to the superclass.
     */
    public static final SparseIntArray sparseViewIds;

    static {
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.add_emojis, 2);
        sparseViewIds.put(R.id.item_list, 3);
    }

    /**
     * 갱신할 항목을 비트 플래그로 추적합니다.
     */
    public long dirtyFlags = -1;

    public ChatDetailBinding9(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4 /* numBindings*/, null /*includes*/, sparseViewIds));
    }

    private ChatDetailBinding9(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (RecyclerView) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.chatList.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 from the field initializer with the 0x4 bit alone, which is enough for
        // the first pass to run every update.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and clear happen under one lock, so a change arriving while binding sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final List emojis;
        // 현재 뷰 모델을 취득합니다.
        final ChatDetailViewModel vm = mViewModel;
        //----- 데이터 준비부 -----//
        if ((dirtyFlags & 0x7L) != 0L) {
            final kotlinx.coroutines.flow.StateFlow vmEmojisFlow = (vm != null) ? vm.emojis : null;
            // Registers the current flow as local field 0, the id onFieldChange routes to
            // isEmojisChanged; doing it on each pass keeps the observer on whichever view model is
            // set now.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmEmojisFlow);
            emojis = (vmEmojisFlow != null) ? (List) vmEmojisFlow.getValue() : null;
        }
        else {
            // emojis is only used under the same mask, so this null is never submitted.
            emojis = null;
        }
        //----- 데이터 변경부입니다. -----//
        if ((dirtyFlags & 0x7L) != 0L) {
            // For example, after setViewModel and a flow emission the bits are 0x3, and 0x3 & 0x7
            // is nonzero, so the list is resubmitted.
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.chatList, emojis);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone already selects every update in
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return isEmojisChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean isEmojisChanged(kotlinx.coroutines.flow.StateFlow vNow, int compareInt) {
        // Only property id 0 marks the list dirty and returns true; any other id returns false.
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
        // Variable id 20 is the only one this binding accepts; any other id returns false.
        if (20 == variableId) {
            setViewModel((ChatDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void setViewModel(ChatDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 records the view model change; requestRebind below schedules executeBindings
            // to apply it.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
