/*
 * Binds a chat-detail screen to a ChatDetailViewModel. The view model's state flow chooses the
 * texts of the send and cancel buttons, the input hint and the title, while the cancel button and
 * edits in the input field call back into the view model. setVariable stores the model and
 * requests a rebind, executeBindings later reads the state and writes the views, and onFieldChange
 * marks the state dirty when the registered flow emits. The dirty bits are 0x1 (state emitted),
 * 0x2 (view model set) and 0x4 (full invalidate), and all are shared under this object's lock.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ai.raltelio.dearmate.view.chat.ChatDetailViewModel;
import ai.raltelio.dearmate.view.chat.TextStateUpdate;
import app.binding.callback.EditTextExtensionsKt;
import app.binding.listener.IntClickListener;
import app.binding.listener.IntStringListener;
import app.chat3.FeedbackSubmitCoroutine;
import app.model.ChatBot;
import app.ui.base.BaseViewModel;
import app.util.CoroutineScopes;
import kotlinx.coroutines.flow.StateFlow;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.databinding.library.baseAdapters.BR;

public final class ChatDetailBinding5 extends ChatDetailBinding4
    implements IntClickListener.IntAction, IntStringListener.IntStringAction {
  // The base class's views and view model under the names the bindings below use.
  private ChatDetailViewModel mViewModel;
  /**
   * Views without binding expressions are located by these ids and put at the given index of the
   * bindings array. The constructor then passes index 6 on as the RecyclerView and index 5 as a
   * TextView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131362652, 5);
    sViewsWithIds.put(2131362483, 6);
    sViewsWithIds.put(2131362746, 7);
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll call replaces this with 0x4
   * before any pass runs.
   */
  public long mDirtyFlags = -1L;

  /**
   * Both listeners wrap this binding with a fixed id (1 for text, 2 for the click). Neither
   * onStringResult nor onIndexSelected reads that id.
   */
  public final IntStringListener textWatcher;

  public final IntClickListener mCallback6;

  public ChatDetailBinding5(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a change that arrives during this pass sets
    // fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String sendButtonStringSendButtonAndroidStringAppendedRo = null;
    String cancelButtonStringCancelButtonAndroidStringAppendedRo = null;
    String titleViewStringSampleNameRoAndroidStringAppendedRo = null;
    ChatBot.BasicChatBot chatState = null;
    String inputFieldStringInputPlaceholderRoAndroidStringAppendedRo = null;
    boolean vmStateChatState = false;
    BaseViewModel viewModel = this.mViewModel;
    ChatDetailViewModel.ChatState vmState = null;

    // Any of the three bits reruns the state-driven part, since a new view model, a new emission
    // or a full invalidate can each change the state value.
    if ((dirtyFlags & 0x7L) != 0) {
      StateFlow state = viewModel != null ? viewModel.state : null;
      {
        // Registers the current flow at local slot 0, which is why onFieldChange routes slot 0 to
        // onChangeVmState.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
      }
      if (state != null) {
        vmState = ((ChatDetailViewModel.ChatState) state.getValue());
      }
      if (vmState != null) {
        // read vmState.chatBot
        chatState = vmState.chatBot;
      }
      if (chatState != null) {
        // read vmState.chatBot.isDefaultLanguage()
        vmStateChatState = chatState.isDefaultLanguage();
      }
      if ((dirtyFlags & 0x7L) != 0) {
        if (vmStateChatState) {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 8L;
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
          dirtyFlags |= 0x200L;
        }
      }
      // Each of the four views takes the first of its two strings when isDefaultLanguage is true
      // and the second otherwise. A missing view model, state value or chatBot leaves the flag
      // false, so the second strings are shown.
      sendButtonStringSendButtonAndroidStringAppendedRo = sendButton.getResources().getString(vmStateChatState ? 2131886358 : 2131886357);
      cancelButtonStringCancelButtonAndroidStringAppendedRo = cancelButton.getResources().getString(vmStateChatState ? 2131886363 : 2131886362);
      inputFieldStringInputPlaceholderRoAndroidStringAppendedRo = inputField.getResources().getString(vmStateChatState ? 2131886235 : 2131886234);
      titleViewStringSampleNameRoAndroidStringAppendedRo = titleView.getResources().getString(vmStateChatState ? 2131886393 : 2131886392);
    }
    // The four texts are written whenever any bit is set, including on the first pass after
    // construction, where the 0x4 bit from invalidateAll counts.
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.sendButton, sendButtonStringSendButtonAndroidStringAppendedRo);
      TextViewBindingAdapter.setText(this.cancelButton, cancelButtonStringCancelButtonAndroidStringAppendedRo);
      this.inputField.setHint(inputFieldStringInputPlaceholderRoAndroidStringAppendedRo);
      TextViewBindingAdapter.setText(this.titleView, titleViewStringSampleNameRoAndroidStringAppendedRo);
    }
    // Only a full invalidate attaches the click and text listeners. Setting a view model or a
    // state emission therefore does not add the text listener a second time.
    if ((dirtyFlags & 0x4L) != 0) {
      this.cancelButton.setOnClickListener(mCallback6);
      EditTextExtensionsKt.addTextChangeListener(this.inputField, textWatcher);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reports pending work while any dirty bit remains, that is, until executeBindings has taken
    // and cleared them.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so earlier bits are dropped; 0x4 alone still enters every block
      // of executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmState((StateFlow) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmState(StateFlow StateFlow, int fieldId) {
    // Only an all-fields notification marks bit 0x1 and returns true. Any other field id is
    // ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 20 is accepted, and the value is stored both here and in the base class's
    // viewModel. A value of another type throws ClassCastException, and any other id returns false
    // so the caller knows this layout has no such variable.
    if (20 == variableId) {
      this.mViewModel = (ChatDetailViewModel) variable;
      this.viewModel = this.mViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(20);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void onIndexSelected(int viewId) {
    // IntAction callback, whose view id argument is not read. With a view model set, it launches a
    // FeedbackSubmitCoroutine in the view model's scope with its error handler; without one it
    // does nothing.
    ChatDetailViewModel viewModel = ((ChatDetailViewModel) this.mViewModel);
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      app.coroutine.CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.errorHandler, 0,
          (scope, continuation) -> new FeedbackSubmitCoroutine(viewModel).run(continuation), 2);
    }
  }

  @Override
  public void onStringResult(int sourceId, String str) {
    // IntStringAction callback: the new text is wrapped in a TextStateUpdate and passed to
    // updateState. sourceId is not read, and nothing happens before a view model is set.
    ChatDetailViewModel viewModel = ((ChatDetailViewModel) this.mViewModel);
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.updateState(new TextStateUpdate(str));
    }
  }
  private ChatDetailBinding5(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices 1 to 4 come from views tagged in the layout and 5 to 7 from sViewsWithIds; index 0
    // is the root FrameLayout. Each cast must match the layout's view type, or construction throws
    // ClassCastException.
    super(bindingComponent, root, (android.widget.Button) bindings[3]
      , (android.widget.Button) bindings[4]
      , (android.widget.EditText) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[1]
      );
    View divider = (View) bindings[7];

    // The listeners are built once here; executeBindings only attaches them.
    textWatcher = new IntStringListener(this, 1);
    this.mCallback6 = new IntClickListener(this, 2);
    // Clearing the tags removes the markers used to locate these views, now that they are held in
    // fields.
    this.sendButton.setTag(null);
    this.cancelButton.setTag(null);
    this.inputField.setTag(null);
    final FrameLayout bindingRetVal = (FrameLayout) bindings[0];
    bindingRetVal.setTag(null);
    this.titleView.setTag(null);

    // Storing the binding under R.id.dataBinding on the root lets it be found again from the view.
    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x4 and schedules the first pass, which fills all four texts and attaches both
    // listeners.
    invalidateAll();
  }

}
