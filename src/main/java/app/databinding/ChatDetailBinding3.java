/*
 * Binds the chat detail screen to a ChatDetailViewModel. The constructor maps the inflated views
 * into slots and hands them to the base class, and setVariable stores the view model.
 * executeBindings then reads three StateFlows from the model and pushes their values into list
 * adapters, enabled states and visibilities. Each source owns one bit of mDirtyFlags, and change
 * callbacks only set bits and request a rebind, so all view work happens later in one
 * executeBindings pass. The included loading layout is a child binding that follows this binding's
 * invalidation, lifecycle owner and bind passes.
 */
package app.databinding;

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.callback.RecyclerViewExtensionsKt;
import app.model.ChatRoomDetailInfo;
import app.util.AppUtils;

import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.flow.StateFlow;

import java.util.List;

public final class ChatDetailBinding3 extends ChatDetailBinding2 {
  /**
   * Describes includes for 20 binding slots. The static block registers one include, whose binding
   * lands in slot 6.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);

  /**
   * Maps view resource ids to slots 7 to 19, which mapBindings uses to place those views in the
   * array.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 is the notices flow, 0x2 the state, 0x4 the messages flow, 0x8 the view model and 0x10
   * a full rebind. It starts with every bit set until the constructor's invalidateAll replaces
   * that with 0x10.
   */
  public long mDirtyFlags = -1L;

  /**
   * Child binding of the included loading layout, taken from slot 6. Its root view is shown or
   * hidden by the state's loading flag.
   */
  public final LoadingStateBinding loadingBinding;

  static {
    String[] layouts = {"loading"};
    sIncludes.setIncludes(0, layouts, new int[]{6}, new int[]{2131558610});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361998, 7);
    sViewsWithIds.put(2131362018, 8);
    sViewsWithIds.put(2131362445, 9);
    sViewsWithIds.put(2131362387, 10);
    sViewsWithIds.put(2131362386, 11);
    sViewsWithIds.put(2131362655, 12);
    sViewsWithIds.put(2131362331, 13);
    sViewsWithIds.put(2131362233, 14);
    sViewsWithIds.put(2131362224, 15);
    sViewsWithIds.put(2131361912, 16);
    sViewsWithIds.put(2131362166, 17);
    sViewsWithIds.put(2131362424, 18);
    sViewsWithIds.put(2131362422, 19);
  }

  public ChatDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns a 20-entry array indexed by slot, which
    // the private constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private ChatDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (View) bindings[16], (ConstraintLayout) bindings[3],
        (ImageView) bindings[7], (ComposeView) bindings[8], (ConstraintLayout) bindings[0],
        (EditText) bindings[5], (ConstraintLayout) bindings[17], (ImageButton) bindings[15],
        (ImageView) bindings[4], (ImageView) bindings[14], (TextView) bindings[13],
        (TextView) bindings[11], (TextView) bindings[10], (TabLayout) bindings[19],
        (ViewPager2) bindings[18], (RecyclerView) bindings[1], (RecyclerView) bindings[2],
        (TextView) bindings[12]);
    // the view at index 9 is only type-checked, it is not passed on
    ConstraintLayout contentLayout = (ConstraintLayout) bindings[9];
    // Views found through a binding tag have that tag cleared, now that each one sits in its
    // field.
    this.actionView.setTag(null);
    this.chatLayout.setTag(null);
    this.messageInput.setTag(null);
    this.sendButton.setTag(null);
    // Registered as a contained binding only when the include was actually found in slot 6.
    this.loadingBinding = (LoadingStateBinding) bindings[6];
    if (this.loadingBinding != null) {
      setContainedBinding(this.loadingBinding);
    }
    this.noticeList.setTag(null);
    this.messageList.setTag(null);
    // Lets code that holds only the root view look this binding up through the dataBinding tag.
    root.setTag(R.id.dataBinding, this);
    // Marks everything dirty and schedules the first bind pass.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x10 alone is enough, because every mask tested in executeBindings includes it, so all
        // three sources are re-read and re-registered.
        mDirtyFlags = 16L;
    }
    // The child is invalidated too, so its first pass happens together with this one.
    loadingBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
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
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarded so the loading child's flows are observed under the same lifecycle as this
    // binding.
    super.setLifecycleOwner(lifecycleOwner);
    loadingBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 20 is the id of the view model variable
    if (20 == variableId) {
      // Only stores the reference; the flows are read and observed on the next executeBindings.
      mViewModel = (ChatDetailViewModel) variable;
      synchronized(this) {
          // 0x8 falls in all three masks, so a new view model makes the next pass re-read and
          // re-register every flow.
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(20);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateStateFlowRegistration: 0 is notices, 1 is state and
    // 2 is messages.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMateNoticesFlow((StateFlow) object, fieldId);
      case 1 :
        return onChangeViewModelState((StateFlow) object, fieldId);
      case 2 :
        return onChangeViewModelMessagesFlow((StateFlow) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelMateNoticesFlow(
      StateFlow ViewModelMateNoticesFlow, int fieldId) {
    // Field id 0 marks a change of the flow's value; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelState(
      StateFlow StateFlow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelMessagesFlow(
      StateFlow ViewModelMessagesFlow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so a flow change arriving during this pass sets a fresh
      // bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass works with one view model even if setVariable runs
    // meanwhile.
    ChatDetailViewModel viewModel = mViewModel;
    boolean viewModelStateIsLoading;
    boolean inputEnabled;
    boolean viewModelStateIsUserActionActive;
    List viewModelMessagesFlowValue;
    List viewModelMateNoticesFlowValue;
    boolean viewModelStateIsVisibleQuick;

    // 0x1f is the union of all bits. When none is set, nothing is read and every output defaults
    // to null or false.
    if ((dirtyFlags & 0x1fL) != 0) {
        // 0x19 covers a full rebind, a new view model or a notices change. For example, a state
        // change alone (0x2) skips this block.
        if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.mateNoticesFlow
                StateFlow viewModelMateNoticesFlow = ((viewModel != null) ? viewModel.mateNoticesFlow : null);
                // Points observation slot 0 at the current flow. With a null view model, null is
                // passed and nothing is observed in that slot.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMateNoticesFlow);
                // read viewModel.mateNoticesFlow.getValue()
                viewModelMateNoticesFlowValue = ((viewModelMateNoticesFlow != null) ? (List) viewModelMateNoticesFlow.getValue() : null);
        }
        else {
                viewModelMateNoticesFlowValue = null;
        }
        // 0x1a covers a full rebind, a new view model or a state change (0x2).
        if ((dirtyFlags & 0x1aL) != 0) {
                // read viewModel.state
                StateFlow viewModelState = ((viewModel != null) ? viewModel.state : null);
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelState);
                // read viewModel.state.getValue()
                ChatDetailViewModel.ChatState viewModelStateGetValue = ((viewModelState != null) ? (ChatDetailViewModel.ChatState) viewModelState.getValue() : null);
                ChatRoomDetailInfo viewModelStateChatRoomDetailInfo;
                // A null state value leaves every flag false, which hides the action view, the
                // loading view and the message list.
                if (viewModelStateGetValue != null) {
                        viewModelStateIsVisibleQuick = viewModelStateGetValue.isVisibleQuick;
                        viewModelStateChatRoomDetailInfo = viewModelStateGetValue.chatRoomDetailInfo;
                        viewModelStateIsUserActionActive = viewModelStateGetValue.isUserActionActive;
                        viewModelStateIsLoading = viewModelStateGetValue.isLoading;
                }
                else {
                        // With no state value the room info is null, so the input and send button
                        // end up enabled while every flag stays false.
                        viewModelStateChatRoomDetailInfo = null;
                        viewModelStateIsUserActionActive = false;
                        viewModelStateIsVisibleQuick = false;
                        viewModelStateIsLoading = false;
                }
                // input stays enabled unless the chat room is frozen
                inputEnabled = ((viewModelStateChatRoomDetailInfo != null) ? !viewModelStateChatRoomDetailInfo.isChatFreeze : true);
        }
        else {
                // These defaults never reach the views, because the 0x1a block below runs only
                // when this branch did not.
                inputEnabled = false;
                viewModelStateIsUserActionActive = false;
                viewModelStateIsLoading = false;
                viewModelStateIsVisibleQuick = false;
        }
        // 0x1c covers a full rebind, a new view model or a messages change (0x4).
        if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.messagesFlow
                StateFlow viewModelMessagesFlow = ((viewModel != null) ? viewModel.messagesFlow : null);
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelMessagesFlow);
                // read viewModel.messagesFlow.getValue()
                viewModelMessagesFlowValue = ((viewModelMessagesFlow != null) ? (List) viewModelMessagesFlow.getValue() : null);
        }
        else {
                viewModelMessagesFlowValue = null;
        }
    }
    else {
        viewModelMessagesFlowValue = null;
        viewModelStateIsVisibleQuick = false;
        inputEnabled = false;
        viewModelMateNoticesFlowValue = null;
        viewModelStateIsUserActionActive = false;
        viewModelStateIsLoading = false;
    }
    // Uses the same mask as the state read above, so these views change only when fresh state
    // values were read.
    if ((dirtyFlags & 0x1aL) != 0) {
        AppUtils.setVisibleOrGone(this.actionView, viewModelStateIsUserActionActive);
        this.messageInput.setEnabled(inputEnabled);
        this.sendButton.setEnabled(inputEnabled);
        AppUtils.setVisibleOrGone(this.loadingBinding.getRoot(), viewModelStateIsLoading);
        AppUtils.setVisibleOrGone(this.messageList, viewModelStateIsVisibleQuick);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // Submits the notices, which may be null, without item animation. A notices change alone
        // (0x1) touches only this list.
        RecyclerViewExtensionsKt.submitListWithoutAnimation(this.noticeList, viewModelMateNoticesFlowValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        RecyclerViewExtensionsKt.submitListWithoutAnimation(this.messageList, viewModelMessagesFlowValue);
    }
    // Runs the loading child's own pending bindings after its root visibility has been set here.
    executeBindingsOn(loadingBinding);
  }
}
