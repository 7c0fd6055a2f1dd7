/*
 * Shows a DateUiModel's name in a single TextView, coloured by whether the item is selected.
 * setVariable stores the item and sets bit 1, and invalidateAll sets bit 2. executeBindings takes
 * both bits under the lock and rewrites the text and colour when either is present.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.calendar.ui.DateUiModel;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

public final class ColoredStatusBinding extends ChatStatusBinding {
  public long dirtyFlags;

  public final TextView statusText;

  public ColoredStatusBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ColoredStatusBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root);
    // The all-ones value is overwritten by invalidateAll below, leaving only bit 2 for the first
    // pass.
    dirtyFlags = -1L;
    statusText = (TextView)bindings[0];
    statusText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags under the lock lets a change that arrives during this pass
      // set bits for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    int statusTextColor = 0;
    boolean controllerSetSelected = false;
    String statusItemName = null;
    DateUiModel statusItem = this.item;
    if ((dirtyFlags & 3L) != 0) {
      if (statusItem != null) {
        statusItemName = statusItem.name;
        controllerSetSelected = statusItem.isSelected;
      }
      if ((dirtyFlags & 3L) != 0) {
        if (controllerSetSelected) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }
      // A selected item takes the first colour resource and anything else takes the second. A null
      // item leaves the text null and the flag false, so the unselected colour is used.
      statusTextColor = getColorFromResource(statusText, controllerSetSelected ? 2131100346 : 2131100354);
    }
    // With neither bit set, the text and colour are left as they are.
    if (!((dirtyFlags & 3L) != 0)) return;
    TextViewBindingAdapter.setText(statusText, statusItemName);
    statusText.setTextColor(statusTextColor);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) return true;
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object obj) {
    // Only variable id 9 is accepted; a value of another type throws ClassCastException, and any
    // other id returns false.
    if (9 == variableId) {
      this.item = (DateUiModel) obj;
      synchronized(this) {
        dirtyFlags |= 1L;
      }
      notifyPropertyChanged(9);
      super.requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so there are no field changes to handle.
    return false;
  }
}
