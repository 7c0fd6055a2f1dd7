/*
 * Binds a MateUiModel to a single Button, setting its text and choosing its background drawable
 * from the item's enabled flag. The root view itself is the button, so mapBindings needs only one
 * slot. setVariable stores the item and marks bit 0. invalidateAll marks bit 1. executeBindings
 * reads both bits under the 0x3 mask and updates the button in one pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import uimodel.MateUiModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ButtonStateBinding extends ButtonBinding {
  public ButtonStateBinding(DataBindingComponent bindingComponent,
      View root) {
    // One slot and no id map: slot 0 is the root, which is the Button itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private ButtonStateBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (Button) bindings[0]
        );
    this.actionButton.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the initial flag and lies inside the 0x3 mask, so the first pass runs with no
        // item set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9 is the id of the item variable
    if (9 == variableId) {
      this.mItem = (MateUiModel) variable;
      synchronized(this) {
        // Marks bit 0, the item flag that executeBindings checks along with the initial bit.
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(9);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemText = null;
    MateUiModel item = mItem;
    boolean itemEnabled = false;
    Drawable dataBindingUtilDrawableOnEnabledRConstantDrawableOnDisabledRConstantDrawableActionButtonGetContextItemEnabled = null;
    int itemEnabledRConstantDrawableActionButtonButtonSolidItemEnabledBooleanRConstantDrawableBackgroundLightGreyValue = 0;

    // The item's text and enabled state are read together, so changing either one needs the whole
    // item to be set again through setVariable.
    if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.text
                    itemText = item.text;
                    // read item.enabled
                    itemEnabled = item.enabled;
                }
        if((dirtyFlags & 0x3L) != 0) {
            // These extra bits go only into the local copy; mDirtyFlags was already cleared above.
            if(itemEnabled) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

                // pick the background drawable for the enabled state
                itemEnabledRConstantDrawableActionButtonButtonSolidItemEnabledBooleanRConstantDrawableBackgroundLightGreyValue = itemEnabled ? 2131230853 : 2131230854;
        // With a null item, itemEnabled stays false, so the disabled-state resource is loaded and
        // the text becomes null.
        dataBindingUtilDrawableOnEnabledRConstantDrawableOnDisabledRConstantDrawableActionButtonGetContextItemEnabled = AppCompatResources.getDrawable(this.actionButton.getContext(), itemEnabledRConstantDrawableActionButtonButtonSolidItemEnabledBooleanRConstantDrawableBackgroundLightGreyValue);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Background and text are applied together, in the same pass that resolved them.
        this.actionButton.setBackground(dataBindingUtilDrawableOnEnabledRConstantDrawableOnDisabledRConstantDrawableActionButtonGetContextItemEnabled);
        TextViewBindingAdapter.setText(this.actionButton, itemText);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
