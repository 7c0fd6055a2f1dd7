/*
 * Binds a sent-message row built on ItemRowBinding, with a profile image and three text views
 * under a FrameLayout root. setVariable stores a ChatMessage.SendMetaMessage both here and in the
 * base class's message field and sets bit 1, and invalidateAll sets bit 2. When either bit is set,
 * executeBindings passes no URL and a fixed drawable to ImageLoader for the image and sets all
 * three texts to null. The row's content therefore never depends on the message's values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import app.binding.callback.ImageLoader;
import app.chat4.ChatMessage;

public final class ProfileHeaderBinding3 extends ItemRowBinding {
  // The base class's views and view model under the names the bindings below use.
  private final ImageView profile = super.iconView;
  private final TextView mboundView3 = super.titleView;
  private final TextView mboundView4 = super.secondTextView;
  private final TextView name = super.thirdTextView;
  /**
   * executeBindings copies this into a local but reads none of its members.
   */
  private ChatMessage.SendMetaMessage metaMessage;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    // Slots 5 to 7 are views found by id. Slots 5 and 6 are passed to the base as its
    // ConstraintLayout and plain View.
    sViewsWithIds.put(2131362028, 5);
    sViewsWithIds.put(2131362735, 6);
    sViewsWithIds.put(2131362745, 7);
  }

  public ProfileHeaderBinding3(DataBindingComponent bindingComponent, View root) {
    // There are eight slots, with slot 0 as the root FrameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ProfileHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[5], (ImageView) bindings[1], (TextView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[2], (View) bindings[6]);
    this.profile.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.mboundView3.setTag(null);
    this.mboundView4.setTag(null);
    this.name.setTag(null);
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
    final ChatMessage.SendMetaMessage metaMessage = this.metaMessage;
    // Either bit causes a rebind, and the same values are written every time.
    if ((dirtyFlags & 3L) != 0L) {
      ImageView profileView = this.profile;
      ImageLoader.loadImageInternal(profileView, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(profileView.getContext(), 2131231123), false, null, null,
          false, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, null);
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
      this.metaMessage = (ChatMessage.SendMetaMessage) variable;
      // The base message field receives the same object, so code that reads ItemRowBinding sees
      // the current message too.
      this.message = this.metaMessage;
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
    // No observable fields are registered, so this always returns false.
    return false;
  }
}
