/*
 * Binds the today-question screen to a TodayDetailViewModel, which exposes a UI state flow and a
 * list flow, and manages two included child bindings for the empty and loading states. Flow
 * emissions arrive through onFieldChange, view model changes through setVariable, and
 * invalidateAll sets a full-refresh bit. executeBindings turns each bit into updates of only the
 * views that depend on it, then flushes both children. The save button and the message input call
 * back into the view model through onIndexSelected and onStringResult.
 */
package app.databinding;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.util.widget.AnimatedInsetFrameLayout;
import ai.raltelio.dearmate.view.todaydetail.SetInputText;
import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel;
import app.binding.callback.EditTextExtensionsKt;
import app.binding.callback.RecyclerViewExtensionsKt;
import app.binding.listener.IntClickListener;
import app.binding.listener.IntStringListener;
import app.todaydetail.tasks.UpdateMessageLaunch;
import app.util.AppUtils;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

// 오늘의 질문(TodayDetail) 화면의 Data Binding 클래스입니다.
public final class TodayDetailBinding2 extends TodayDetailBinding implements IntClickListener.IntAction, IntStringListener.IntStringAction {
    /**
     * The constructor reads the bindings array at indexes 0 to 12. Indexes 7 and 8 hold the
     * included "empty" and "loading" layouts, which the constructor casts to SettingsItemBinding
     * and LoadingStateBinding. The keys, indexes and casts must change together.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);

    /**
     * Maps four view ids without expressions to slots 9 to 12; slot 9 goes to the superclass as
     * the Toolbar, and slots 12 and 10 as TextViews.
     */
    public static final SparseIntArray sparseViewIds;
    public final TextView emptyText;
    public final LoadingStateBinding loadingStateBinding;
    // 갱신할 항목을 비트 플래그로 추적합니다.
    public long dirtyFlags = -1;
    // The base class's include under the name the bindings below use.
    private final SettingsItemBinding emptyStateBinding = super.extraButton;

    // 버튼 클릭 콜백입니다.
    public final IntClickListener buttonClickCallback;
    // EditText 입력 콜백 리스너 입니다.
    public final IntStringListener textChangedCallback;

    static {
        final String[] keys = {"empty", "loading"};
        final int[] layouts = {7, 8};
        final int[] ids     = {2131558494, 2131558610};
        // Index 1 is the slot of the containing view, the ConstraintLayout cast in the
        // constructor, inside which the empty and loading layouts sit at slots 7 and 8.
        includedLayouts.setIncludes(1, keys, layouts, ids);
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.input_layout, 9);
        sparseViewIds.put(R.id.top_bar_layout, 10);
        sparseViewIds.put(R.id.scene_root, 11);
        sparseViewIds.put(R.id.send_button2, 12);
    }

    public TodayDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The count 13 must equal the size given to includedLayouts.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includedLayouts, sparseViewIds));
    }

    private TodayDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 7 goes to the superclass as the empty-state include, and slot 8 is kept below as
        // loadingStateBinding.
        super(bindingComponent, view, (ConstraintLayout) bindings[4], (Button) bindings[6], (SettingsItemBinding) bindings[7], (EditText) bindings[5], (RecyclerView) bindings[3], (Toolbar) bindings[9], (TextView) bindings[12], (TextView) bindings[10]);

        layout.setTag(null);

        saveButton.setTag(null);

        // emptyStateBinding is set from super.extraButton by its field initializer, which runs
        // after super returns, so here it already holds slot 7; setContainedBinding ties the
        // include to this binding.
        ViewDataBinding binding = emptyStateBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }

        contentInput.setTag(null);

        ((AnimatedInsetFrameLayout) bindings[0]).setTag(null);

        ((ConstraintLayout) bindings[1]).setTag(null);

        loadingStateBinding = (LoadingStateBinding) bindings[8];
        if (loadingStateBinding != null) {
            setContainedBinding(loadingStateBinding);
        }
        emptyText = (TextView) bindings[2];
        emptyText.setTag(null);

        itemList.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // listeners
        buttonClickCallback = new IntClickListener(this, 2);
        textChangedCallback = new IntStringListener(this, 1);

        // Runs after the callbacks exist; it also invalidates both child bindings.
        invalidateAll();
    }

    /**
     * ViewModel 의 데이터를 읽고, 바인딩된 뷰에 반영합니다.
     */
    @Override
    public final void executeBindings() {
        // 변경된 변수만 반영됩니다.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        //----- 데이터 준비부 -----//
        final TodayDetailViewModel.UiState uiStateValue;
        final List itemsValue;
        boolean itemsValueEmpty = false;
        boolean itemsValueNotEmpty = false;
        boolean err = false;
        String errStr = null;
        String title = null;
        boolean loading = false;
        final TodayDetailViewModel vm = viewModel;

        // uiState 데이터 처리
        if ((dirtyFlags & 0x19L) != 0L) {
            final kotlinx.coroutines.flow.StateFlow vmState = (vm != null) ? vm.state : null;
            // Local field 0 is the state flow; onFieldChange routes it to isUserMessageChanged.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmState);
            uiStateValue = (vmState != null) ? (TodayDetailViewModel.UiState) vmState.getValue() : null;
            if (uiStateValue != null) {
                err = uiStateValue.isEnableConfirm;
                errStr = uiStateValue.userMessage;
                title = uiStateValue.title;
                loading = uiStateValue.isLoading;
            }
        }
        else {
            uiStateValue = null;
        }

        // 목록 데이터 처리
        if ((dirtyFlags & 0x1aL) != 0L) {
            final kotlinx.coroutines.flow.StateFlow vmStateFlow = (vm != null) ? vm.stateFlow : null;
            // Local field 1 is the list flow, routed by onFieldChange to isZoneChanged.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmStateFlow);
            itemsValue = (vmStateFlow != null) ? (List) vmStateFlow.getValue() : null;
            if ((itemsValue != null)) {
                itemsValueEmpty = itemsValue.isEmpty();
            }
            // A null list counts as not empty: itemsValueEmpty stays false, so the content layout
            // shows and the empty state hides. An empty list gives the reverse.
            itemsValueNotEmpty = !itemsValueEmpty;
        }
        else {
            itemsValue = null;
        }
        //----- 데이터 변경부 -----//
        if ((dirtyFlags & 0x1aL) != 0L) {
            // Content and empty state are toggled from opposite flags computed from the same list.
            AppUtils.setVisibleOrGone(layout, itemsValueNotEmpty);
            AppUtils.setVisibleOrGone(emptyStateBinding.getRoot(), itemsValueEmpty);
            RecyclerViewExtensionsKt.submitListWithoutAnimation(itemList, itemsValue);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // The save button's enabled state follows isEnableConfirm, and the input text follows
            // userMessage.
            saveButton.setEnabled(err);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(contentInput, errStr);
            AppUtils.setVisibleOrGone(loadingStateBinding.getRoot(), loading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(emptyText, title);
        }
        // One-time setup on full invalidation: the listeners read viewModel when they fire, so a
        // new view model needs no re-attachment.
        if ((dirtyFlags & 0x10L) != 0L) {
            saveButton.setOnClickListener(buttonClickCallback);
            emptyStateBinding.setSubtitle("오늘의 질문이 없어요.");
            EditTextExtensionsKt.addTextChangeListener(contentInput, textChangedCallback);
        }
        // Children are flushed after the parent's updates so their pending changes, such as the
        // subtitle set above, apply in this same pass.
        executeBindingsOn(emptyStateBinding);
        executeBindingsOn(loadingStateBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {

            if(dirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in either include count as pending for the whole screen.
        if (emptyStateBinding.hasPendingBindings()) return true;
        if (loadingStateBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x10, which all three masks in executeBindings accept.
            dirtyFlags = 0x10L;
        }
        emptyStateBinding.invalidateAll();
        loadingStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same lifecycle owner, so their lifecycle-aware observations follow this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
        loadingStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 바인딩 변수를 설정합니다.
     * - variableId: 설정할 변수의 ID
     * - variable: 설정할 변수 instance
     *
     * @return 해당 변수가 이 바인딩의 변수이면 true
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 20 is the view model; bit 0x8 re-runs both flow blocks so the observers move
        // to the new view model's flows.
        if (20 == variableId) {

            viewModel = (TodayDetailViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(20);

            this.requestRebind();

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * @param errGroupCallId 클릭 콜백의 ID 입니다.
     */
    @Override
    public final void onIndexSelected(int errGroupCallId) {
        final TodayDetailViewModel vm = viewModel;
        // Any click id leads here; with no view model the click is ignored.
        if (vm != null) {
            // 뷰모델 스코프에서 작업을 시작합니다.
            vm.sendAnswer();
        }
    }

    /**
     *  @param message 사용자가 메시지 입력 칸에 입력한 메시지 입니다.
     */
    @Override
    public final void onStringResult(int editCallId, String message) {
        final TodayDetailViewModel vm = viewModel;
        // Text typed before a view model is set is dropped.
        if (vm != null) {
            // 입력 텍스트 설정
            vm.updateState(new SetInputText(message));
        }
    }

    @Override
    public final boolean onFieldChange(int uiState, Object errMsg, int err) {
        // uiState carries the local field id, errMsg the observed object and err the property id;
        // ids 0 and 1 are the two flows, and 2 is a SettingsItemBinding.
        switch(uiState) {
            case 0:
                return isUserMessageChanged((kotlinx.coroutines.flow.StateFlow) errMsg, err);
            case 1:
                return isZoneChanged((kotlinx.coroutines.flow.StateFlow) errMsg, err);
            case 2:
                return android((SettingsItemBinding) errMsg, err);
        }
        return false;
    }

    /**
     * 관찰 중인 필드가 갱신되었을 때 갱신 플래그를 설정합니다.
     *
     * @param vNow 갱신된 필드 인스턴스
     * @param compareInt 갱신된 속성 ID. 0 이면 전체 갱신입니다.
     */
    private boolean isUserMessageChanged(kotlinx.coroutines.flow.StateFlow vNow, int compareInt) {
        if (compareInt == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean isZoneChanged(kotlinx.coroutines.flow.StateFlow vNow, int compareInt) {
        // Sets the list bit 0x2, which only the 0x1a mask reads.
        if (compareInt == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean android(SettingsItemBinding vNow, int compareInt) {
        // Bit 0x4 appears in no mask of executeBindings, so it only keeps hasPendingBindings true
        // until the next pass clears it.
        if (compareInt == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
