/*
 * Binds a BlockViewModel to a title, a RecyclerView and a toolbar. It watches the view model's
 * blocks StateFlow and pushes the current list into the RecyclerView, and it passes whether that
 * list is empty to AppUtils.setVisibleOrGone for the title. setVariable, onFieldChange and
 * invalidateAll set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings then takes and clears those bits before it reads the view model.
 */
package app.databinding;

import ai.raltelio.dearmate.R;
import ai.raltelio.dearmate.view.setting.block.BlockViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.callback.RecyclerViewExtensionsKt;
import app.util.AppUtils;

import java.util.List;

public final class BlockListBinding extends ToolbarListBinding {
  /**
   * Maps the toolbar's view id to slot 3 of the array that mapBindings fills, so the private
   * constructor can cast that slot to Toolbar.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
  }

  public BlockListBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root ConstraintLayout, 1 and 2 are the tagged RecyclerView and title,
    // and 3 is the toolbar found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private BlockListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (RecyclerView) bindings[1]
        , (Toolbar) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clearing the tags makes the views' tags free for other use once they have been matched to
    // slots.
    this.title.setTag(null);
    this.recyclerView.setTag(null);
    // Stores this binding on the root view under the library's data binding key, so the binding
    // can later be looked up from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs after all view fields are set, so the first scheduled executeBindings can touch every
    // view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 2 is the initial flag. It falls inside the 0x7 mask that executeBindings tests, so a
        // full rebind follows even with no view model set.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the all-ones start value of mDirtyFlags, counts as pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 20 is the id of the viewModel variable
    if (20 == variableId) {
      // A null or replaced view model is picked up on the next executeBindings, which reregisters
      // slot 0 on the new flow.
      this.viewModel = (BlockViewModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      // Variable id 20 here matches the id that setVariable tests for.
      notifyPropertyChanged(20);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the slot that executeBindings registers the blocks StateFlow under, so
        // changes to that flow arrive here.
        return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow viewModelState, int fieldId) {
    // 0 stands for a change of all properties
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means changes that land during the rebind
    // set fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List childDomesticDestinationsUiModelViewModelStateBlock = null;
    boolean viewModelStateBlockIsEmpty = false;
    BlockViewModel viewModel = this.viewModel;
    kotlinx.coroutines.flow.StateFlow viewModelState = null;

    // Any of the three bits (blocks, viewModel, initial) triggers one pass that reads the whole
    // chain again.
    if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.blocks
                    viewModelState = viewModel.blocks;
                }
        // Registration happens before the value is read, so a change emitted right after this read
        // still reaches onFieldChange.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.blocks.value
                    childDomesticDestinationsUiModelViewModelStateBlock = (List) viewModelState.getValue();
                }

                // With no view model, or a null value, the list stays null and the empty flag
                // stays false.
                if (childDomesticDestinationsUiModelViewModelStateBlock != null) {
                    // read viewModel.blocks.value.isEmpty()
                    viewModelStateBlockIsEmpty = childDomesticDestinationsUiModelViewModelStateBlock.isEmpty();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // A view model whose blocks value is an empty list passes true here, and the same null
        // list passes false.
        AppUtils.setVisibleOrGone(this.title, viewModelStateBlockIsEmpty);
        RecyclerViewExtensionsKt.submitListWithoutAnimation(this.recyclerView, childDomesticDestinationsUiModelViewModelStateBlock);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.blocks
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
  flag mapping end*/
}
