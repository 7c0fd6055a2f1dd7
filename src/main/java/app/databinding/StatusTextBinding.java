/*
 * Shows an EmojiMenuUiModel's key as the text of a single TextView that is also the layout root.
 * setVariable stores the item and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes
 * the bits under the lock and rewrites the text when either is present.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat4.EmojiMenuUiModel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class StatusTextBinding extends SettingsItemBinding2 {
  // The base class's views and view model under the names the bindings below use.
  private EmojiMenuUiModel mItem;
  public long mDirtyFlags = -1L;

  public final TextView statusText;

  public StatusTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock lets a change during this pass leave bits for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EmojiMenuUiModel item = this.mItem;
    String itemKey = null;

    // A null item leaves the key null, and null is what setText receives.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.key
        itemKey = item.key;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.statusText, itemKey);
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
      // Replaces the bits with 0x2 alone, which still passes the 0x3 mask in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 9 is accepted, and the item is kept both here and in the base class's itemView. A
    // value of another type throws ClassCastException, and any other id returns false.
    if (9 == variableId) {
      this.mItem = (EmojiMenuUiModel) variable;
      this.itemView = this.mItem;
      synchronized(this) {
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

  private StatusTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    // With one slot, index 0 is the root itself, so statusText and root are the same view.
    final TextView bindingRetVal = (TextView) bindings[0];
    this.statusText = bindingRetVal;
    this.statusText.setTag(null);

    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

}
