/*
 * Binds a TypeUiModel to a single TextView: the item's name becomes the text, and its selected
 * flag picks between two colour resources. The root view is the TextView, found in slot 0 of a
 * one-slot mapBindings array. setVariable marks bit 0, invalidateAll marks bit 1, and
 * executeBindings applies both values together under the 0x3 mask.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.typeselect.TypeUiModel;

public final class TextColorBinding extends TextBinding {
  public final TextView textView;

  public TextColorBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private TextColorBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        );
    // Assigned here rather than through the superclass, because TextBinding takes no views.
    this.textView = (TextView) bindings[0];
    this.textView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the initial flag, so the first pass runs and sets colour and text even with no
        // item.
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
      this.mItem = (TypeUiModel) variable;
      synchronized(this) {
        // Marks bit 0, the item flag read under the 0x3 mask.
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
    return false;
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    TypeUiModel item = mItem;
    boolean itemIsSelected = false;
    int itemIsSelectedTextViewGetAndroidColorGreenColorTransparentTextViewGetAndroidColorBlackValue = 0;

    if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                    // read item.isSelected
                    itemIsSelected = item.isSelected;
                }
        // The 0x8 and 0x4 bits go only into the local copy and do not touch mDirtyFlags.
        if((dirtyFlags & 0x3L) != 0) {
            if(itemIsSelected) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

                // text color depends on the selected state
                itemIsSelectedTextViewGetAndroidColorGreenColorTransparentTextViewGetAndroidColorBlackValue = getColorFromResource(textView, itemIsSelected ? 2131100346 : 2131100354);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null item, the name is null and isSelected is false, so the text is cleared and
        // the unselected colour resource is used.
        TextViewBindingAdapter.setText(this.textView, itemName);
        this.textView.setTextColor(itemIsSelectedTextViewGetAndroidColorGreenColorTransparentTextViewGetAndroidColorBlackValue);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
