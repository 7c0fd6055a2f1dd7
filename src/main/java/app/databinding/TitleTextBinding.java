/*
 * Binds a GuideUiModel to a row made of an icon and a text view. setVariable stores the model in
 * the base class's listener field and sets bit 1, and invalidateAll sets bit 2. executeBindings
 * then passes the model's drawable to ImageLoader for iconImage and its text to the text view held
 * as rootView. A null model writes a null drawable and null text.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import ui.guide.GuideUiModel;
import app.binding.callback.ImageLoader;

public final class TitleTextBinding extends SingleViewBinding {
  public long mDirtyFlags = -1L;
  public final ImageView iconImage;

  public TitleTextBinding(DataBindingComponent bindingComponent, View root) {
    // There are three slots: 0 is the root ConstraintLayout, 1 is the text view given to the base,
    // and 2 is the icon kept here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.iconImage = (ImageView) bindings[2];
    this.iconImage.setTag(null);
    ((TextView) this.rootView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final GuideUiModel listener = (GuideUiModel) this.listener;
    long listenerDirty = dirtyFlags & 3L;
    CharSequence listenerText = null;
    Drawable listenerDrawable;
    // Model members are read only when a pass is due and the model exists. Otherwise both values
    // stay null.
    if (listenerDirty != 0L && listener != null) {
      listenerText = listener.getText();
      listenerDrawable = listener.getDrawable();
    } else {
      listenerDrawable = null;
    }
    if (listenerDirty != 0L) {
      // The drawable is passed to ImageLoader as the image source, with no placeholder.
      ImageLoader.loadImageInternal(this.iconImage, listenerDrawable, null, false, null, null, false, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.rootView, listenerText);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (9 == variableId) {
      // Any other type throws ClassCastException before any flag is set.
      this.listener = (GuideUiModel) variable;
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      notifyPropertyChanged(9);
      requestRebind();
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
