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
public final class ChatDetailBinding9 extends ChatDetailBindingBase {
    /**
     * The bindings array has indexes 0 to 3. The constructor casts index 2 to the ConstraintLayout
     * and index 1 to the message list.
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
            androidx.databinding.c_2 bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.g0(bindingComponent, root, 4 /* numBindings*/, null /*includes*/, sparseViewIds));
    }

    private ChatDetailBinding9(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[2], (RecyclerView) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.messageList.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only 0x4, so the first pass submits the list once.
        e0();
    }

    @Override
    public final void Y() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final List emojis;
        // 현재 뷰 모델을 취득합니다.
        final ChatDetailViewModel vm = viewModel;
        //----- 데이터 준비부 -----//
        if ((dirtyFlags & 0x7L) != 0L) {
            final fs.r0_2 vmEmojisFlow = (vm != null) ? vm.emojisFlow : null;
            androidx.databinding.h_2.a(this, 0, vmEmojisFlow);
            // With no view model or no flow, the list submitted is null.
            emojis = (vmEmojisFlow != null) ? (List) vmEmojisFlow.getValue() : null;
        }
        else {
            emojis = null;
        }
        //----- 데이터 변경부입니다. -----//
        if ((dirtyFlags & 0x7L) != 0L) {
            RecyclerViewExtensionsKt.submitListWithoutAnimation(this.messageList, emojis);
        }
    }

    @Override
    public final boolean d0() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e0() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        j0();
    }

    @Override
    public final boolean h0(Object object, int localFieldId, int fieldId) {
        // Index 0 must match the index given with emojisFlow in Y. Other indexes are ignored.
        switch(localFieldId) {
            case 0:
                return isEmojisChanged((fs.e1_2) object, fieldId);
        }
        return false;
    }
    private boolean isEmojisChanged(fs.e1_2 vNow, int compareInt) {
        if (compareInt == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean m0(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 20 is handled, through setViewModel.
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
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 makes the next pass re-read emojisFlow from the new view model.
            dirtyFlags |= 0x2L;
        }
        N(20);
        j0();
    }
}
