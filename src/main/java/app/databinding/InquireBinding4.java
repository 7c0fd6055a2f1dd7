/*
 * Binds an inquiry form to an InquireViewModel. The name of the selected inquiry type becomes the
 * title text and the state's validity enables the submit button. A click on the button calls
 * submit, and edits in the text field reach updateState as a ContentUpdater. The view model
 * arrives through setVariable, its state flow is registered in executeBindings, and emissions
 * return through onFieldChange as dirty bit 0x1. Bit 0x2 marks a new view model and 0x4 a full
 * invalidate, and all the bits are guarded by this object's lock.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ai.raltelio.dearmate.view.setting.inquire.ContentUpdater;
import ai.raltelio.dearmate.view.setting.inquire.InquireViewModel;
import app.binding.callback.EditTextExtensionsKt;
import app.binding.listener.IntClickListener;
import app.binding.listener.IntStringListener;
import app.model.InquiryType;
import app.ui.base.BaseViewModel;
import kotlinx.coroutines.flow.StateFlow;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.databinding.library.baseAdapters.BR;

public final class InquireBinding4 extends InquireBinding3
    implements IntClickListener.IntAction, IntStringListener.IntStringAction {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Five views without binding expressions are found by these ids and placed at indices 4 to 8.
    // Only index 6, passed on as the Toolbar, is kept past the constructor.
    sViewsWithIds.put(2131362202, 4);
    sViewsWithIds.put(2131362200, 5);
    sViewsWithIds.put(2131362619, 6);
    sViewsWithIds.put(2131362728, 7);
    sViewsWithIds.put(2131362726, 8);
  }

  public long mDirtyFlags = -1L;

  public final IntStringListener inputListener;

  public final IntClickListener mCallback3;

  public InquireBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Swapping the flags out under the lock means any change during this pass leaves bits set for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String inquireName = null;
    boolean submitButtonIsValid = false;
    BaseViewModel viewModel = this.viewModel;
    InquireViewModel.State vmState = null;
    InquiryType vmStateSelectedType = null;
    Boolean vmStateIsValid = null;

    if ((dirtyFlags & 0x7L) != 0) {
      StateFlow state = viewModel != null ? viewModel.state : null;
      {
        // Registers the flow at local slot 0, the slot onFieldChange maps to onChangeVmState.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, state);
      }
      if (state != null) {
        vmState = ((InquireViewModel.State) state.getValue());
      }
      if (vmState != null) {
        // read vmState.selectedType
        vmStateSelectedType = vmState.selectedType;
        // read vmState.isValid
        vmStateIsValid = vmState.isValid;
      }
      // With no type selected, the title text is set to null.
      if (vmStateSelectedType != null) {
        // read vmState.selectedType.name
        inquireName = vmStateSelectedType.getName();
      }
      // read ViewDataBinding.safeUnbox(vmState.isValid)
      submitButtonIsValid = ViewDataBinding.safeUnbox(vmStateIsValid);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.button.setEnabled(submitButtonIsValid);
      TextViewBindingAdapter.setText(this.titleView, inquireName);
    }
    // Only a full invalidate attaches the click and text listeners, so a new view model or a state
    // emission does not add the text listener a second time.
    if ((dirtyFlags & 0x4L) != 0) {
      this.button.setOnClickListener(mCallback3);
      EditTextExtensionsKt.addTextChangeListener(this.editText, inputListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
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
      // Replaces all bits with 0x4, which still enters every block of executeBindings.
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
    // Only an all-fields notification from the flow marks bit 0x1 and returns true; other field
    // ids are ignored.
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
    // Only id 20 is accepted. A value that is not an InquireViewModel throws ClassCastException,
    // and any other id returns false.
    if (20 == variableId) {
      this.viewModel = (InquireViewModel) variable;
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
    // IntAction callback: viewId is not read, and submit runs only once a view model is set.
    InquireViewModel viewModel = ((InquireViewModel) this.viewModel);
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.submit();
    }
  }

  @Override
  public void onStringResult(int inquireEditText2Viewid, String inquireEditText2String) {
    // IntStringAction callback: the text is wrapped in a ContentUpdater for updateState. The view
    // id is not read, and nothing happens without a view model.
    InquireViewModel viewModel = ((InquireViewModel) this.viewModel);
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.updateState(new ContentUpdater(inquireEditText2String));
    }
  }
  private InquireBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 3 is the Button, 2 the EditText, 6 the Toolbar and 1 the title TextView; index 0 is
    // the root ConstraintLayout.
    super(bindingComponent, root, (android.widget.Button) bindings[3]
      , (android.widget.EditText) bindings[2]
      , (androidx.appcompat.widget.Toolbar) bindings[6]
      , (android.widget.TextView) bindings[1]
      );
    Guideline firstGuideline = (Guideline) bindings[5];
    Guideline secondGuideline = (Guideline) bindings[4];
    TextView headerText = (TextView) bindings[8];
    TextView subheaderText = (TextView) bindings[7];

    // The listeners are built once here; executeBindings only attaches them.
    inputListener = new IntStringListener(this, 1);
    this.mCallback3 = new IntClickListener(this, 2);
    this.button.setTag(null);
    this.editText.setTag(null);
    final ConstraintLayout bindingRetVal = (ConstraintLayout) bindings[0];
    bindingRetVal.setTag(null);
    this.titleView.setTag(null);

    root.setTag(R.id.dataBinding, this);
    // Sets bit 0x4 and schedules the first pass, which writes the title and button state and
    // attaches both listeners.
    invalidateAll();
  }

}
